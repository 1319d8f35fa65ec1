/*
 * Builds AndEngine move modifiers that slide an entity between position 0 and one full camera
 * width or height off-screen. Each method reads SCREEN.CAMERA_WIDTH or CAMERA_HEIGHT when it is
 * called, so a modifier built before setOrientation runs uses the landscape default of 720x480.
 */
package com.talvovex.maegame.effect;

import com.talvovex.maegame.constant.SCREEN;

import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;

public class ScreenTranslation {
    // Model flying in
    public final static MoveXModifier moveInFromRight(float time) {
        // Example: with the 720x480 landscape camera, moveInFromRight(0.5f) moves X from 720 to 0
        // over a duration of 0.5.
        return new MoveXModifier(time, SCREEN.CAMERA_WIDTH, 0);
    }

    public final static MoveXModifier moveOutToRight(float time) {
        return new MoveXModifier(time, 0, SCREEN.CAMERA_WIDTH);
    }

    public final static MoveXModifier moveInFromLeft(float time) {
        return new MoveXModifier(time, -SCREEN.CAMERA_WIDTH, 0);
    }

    public final static MoveXModifier moveOutToLeft(float time) {
        return new MoveXModifier(time, 0, -SCREEN.CAMERA_WIDTH);
    }

    public final static MoveYModifier moveInFromTop(float time) {
        return new MoveYModifier(time, -SCREEN.CAMERA_HEIGHT, 0);
    }

    public final static MoveYModifier moveOutToTop(float time) {
        return new MoveYModifier(time, 0, -SCREEN.CAMERA_HEIGHT);
    }

    public final static MoveYModifier moveInFromBottom(float time) {
        return new MoveYModifier(time, SCREEN.CAMERA_HEIGHT, 0);
    }

    public final static MoveYModifier moveOutToBottom(float time) {
        return new MoveYModifier(time, 0, SCREEN.CAMERA_HEIGHT);
    }
}
