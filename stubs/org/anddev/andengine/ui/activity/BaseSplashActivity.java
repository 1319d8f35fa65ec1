// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** Shows the splash source over the whole camera, then after getSplashDuration seconds starts the follow-up and finishes. */
public abstract class BaseSplashActivity extends BaseGameActivity {
	private IBitmapTextureAtlasSource mSplashSource;
	private TextureRegion mSplashRegion;

	protected abstract ScreenOrientation getScreenOrientation();

	protected abstract IBitmapTextureAtlasSource onGetSplashTextureAtlasSource();

	protected abstract float getSplashDuration();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	@Override
	public Engine onLoadEngine() {
		mSplashSource = onGetSplashTextureAtlasSource();
		Camera camera = new Camera(0, 0, mSplashSource.getWidth(), mSplashSource.getHeight());
		return new Engine(new EngineOptions(true, getScreenOrientation(), new FillResolutionPolicy(), camera));
	}

	@Override
	public void onLoadResources() {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(mSplashSource.getWidth(), mSplashSource.getHeight(), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		atlas.addTextureAtlasSource(mSplashSource, 0, 0);
		mSplashRegion = new TextureRegion(atlas, 0, 0, mSplashSource.getWidth(), mSplashSource.getHeight());
		mEngine.getTextureManager().loadTexture(atlas);
	}

	@Override
	public Scene onLoadScene() {
		Scene scene = new Scene();
		scene.attachChild(new Sprite(0, 0, mSplashRegion));
		// The follow-up starts from a main-thread Handler after the delay, so it fires even while
		// the engine is stopped, unlike AndEngine, whose splash waits on a timer driven by engine
		// updates.
		new Handler(getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(BaseSplashActivity.this, getFollowUpActivity()));
				finish();
			}
		}, (long) (getSplashDuration() * 1000));
		return scene;
	}
}
