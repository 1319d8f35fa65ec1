/*
 * Supplies the settings AndEngine's base splash activity reads to show an asset image in portrait
 * for three seconds, then open the menu activity.
 */
package com.obtaro.splashscreen;

import android.app.Activity;

import com.obtaro.doodlebubble.MenuActivity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class Splash extends BaseSplashActivity {


	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return MenuActivity.class;
	}


	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}

	@Override
	protected float getSplashDuration() {
		// Measured in seconds; the base class waits this long before starting the follow-up
		// activity.
		return 3.0f;
	}

	@Override
	protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource() {
		// The path is resolved inside the app's assets folder, where the splash texture is loaded
		// from.
		return new AssetBitmapTextureAtlasSource(this, "gfx/splash/splash.png");
	}


}
