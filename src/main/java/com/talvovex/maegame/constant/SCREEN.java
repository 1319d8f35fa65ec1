/*
 * Holds fixed portrait and landscape camera sizes, plus the mutable CAMERA_WIDTH/CAMERA_HEIGHT
 * pair that MBaseGameActivity.setOrientation overwrites and ScreenTranslation reads.
 */
package com.talvovex.maegame.constant;

/**
 * @category to show screen properties:
 */
public class SCREEN {
    public final static int ORGIN_WIDTH = 480;
    public final static int ORGIN_HEIGHT = 720;

    public final static int PORTRAIL_WIDTH = 480;
    public final static int PORTRAIL_HEIGHT = 720;

    public final static int LANSCAPE_WIDTH = 720;
    public final static int LANSCAPE_HEIGHT = 480;

    public static int CAMERA_WIDTH = LANSCAPE_WIDTH;
    public static int CAMERA_HEIGHT = LANSCAPE_HEIGHT;

}
