/*
 * Places the render surface inside an XML layout instead of filling the window. The layout
 * game_screen and the view id game_id are looked up by name at run time, and getIdentifier returns
 * 0 for a missing name. The layout is then inflated and a new RenderSurfaceView, bound to mEngine,
 * is added and centered in that RelativeLayout.
 */
package com.talvovex.maegame.game;

import android.widget.RelativeLayout;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class XMLGame extends MBaseGameActivity {

    // ===========================================================
    // onCreate-View
    // ===========================================================

    @Override
    protected void onSetContentView() {

        final int xml = this.getResources().getIdentifier("game_screen",
                "layout", this.getPackageName());
        final int layout = this.getResources().getIdentifier("game_id", "id",
                this.getPackageName());
        super.setContentView(xml);

        final RelativeLayout relativeLayout = (RelativeLayout) this
        .findViewById(layout);

        this.mRenderSurfaceView = new RenderSurfaceView(this);

        // false asks for an EGL configuration without a depth buffer.
        this.mRenderSurfaceView.setEGLConfigChooser(false);
        this.mRenderSurfaceView.setRenderer(mEngine);

        final android.widget.RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
                super.createSurfaceViewLayoutParams());
        surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        relativeLayout.addView(this.mRenderSurfaceView,
                surfaceViewLayoutParams);
    }
}
