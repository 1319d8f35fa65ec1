/*
 * Startup hooks: setInitInfo and getCamera configure the engine, the load methods fetch resources,
 * and initGame then loadScene build the scene.
 */
package com.talvovex.maegame.game;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;

public interface IMGame {
    void loadFonts();

    void loadGameTexture();

    void loadSounds();

    Camera getCamera();

    void loadScene();

    void initGame();

    EngineOptions.ScreenOrientation setInitInfo();
}
