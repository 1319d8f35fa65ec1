// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/** Once started, updates its handlers and scene about 60 times a second on the main looper, until stopped. */
public class Engine {
	private static final long FRAME_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			// This stub ticks on the main looper every 16 ms, unlike AndEngine, which runs updates
			// on its own update thread. Frames here happen only when the main looper runs them.
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			if (mRunning)
				mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
		mMusicManager = pEngineOptions.needsMusic() ? new MusicManager() : null;
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		if (mSoundManager == null)
			throw new IllegalStateException("Sound is not enabled in the EngineOptions");
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		if (mMusicManager == null)
			throw new IllegalStateException("Music is not enabled in the EngineOptions");
		return mMusicManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (int i = 0, count = mUpdateHandlers.size(); i < count; i++)
			mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		if (mScene != null)
			mScene.onUpdate(pSecondsElapsed);
	}

	/** A touch on a surface of pSurfaceWidth x pSurfaceHeight pixels, handed to the scene in camera coordinates. */
	public boolean onTouch(float pSurfaceX, float pSurfaceY, int pAction, int pSurfaceWidth, int pSurfaceHeight) {
		Camera camera = getCamera();
		float x = camera.getMinX() + (pSurfaceWidth > 0 ? pSurfaceX * camera.getWidth() / pSurfaceWidth : pSurfaceX);
		float y = camera.getMinY() + (pSurfaceHeight > 0 ? pSurfaceY * camera.getHeight() / pSurfaceHeight : pSurfaceY);
		// AndEngine's onTouch takes the View and the MotionEvent. This stub takes surface pixels
		// and maps them onto the camera itself.
		return mScene != null && mScene.onSceneTouchEvent(TouchEvent.obtain(x, y, pAction));
	}
}
