/*
 * Lets tests touch the game the way a finger would. send converts a point from camera units to
 * pixels of the first RenderSurfaceView in the activity's window, then dispatches one MotionEvent
 * to that view. tap sends a down event and then an up event at the same point.
 */
package com.obtaro.doodlebubble;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/** Touches as a finger gives them: motion events on the render view, in its pixels, for a camera point. */
final class Touches {
	static void send(Activity activity, int action, float x, float y) {
		View view = find(activity.getWindow().getDecorView());
		// The cast requires a BaseGameActivity. Example: with a camera 480 wide on a 960-pixel
		// view, x 100 becomes 200 pixels. The camera's min X is not subtracted.
		Camera camera = ((BaseGameActivity) activity).getEngine().getCamera();
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / camera.getWidth(),
				y * view.getHeight() / camera.getHeight(), 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(Activity activity, float x, float y) {
		send(activity, MotionEvent.ACTION_DOWN, x, y);
		send(activity, MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * Searches depth first, so the first surface view in child order wins. Without one the result
	 * is null, and send then fails on getWidth.
	 */
	private static View find(View view) {
		if (view instanceof RenderSurfaceView)
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}
}
