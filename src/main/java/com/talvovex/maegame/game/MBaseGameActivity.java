/*
 * Base AndEngine activity that drives startup through the IMGame hooks in the engine's order.
 * onLoadEngine creates the TM and asks setInitInfo for an orientation before getCamera is passed
 * to the engine, so a setInitInfo that calls setOrientation fixes the camera sizes and scaleRatio
 * first. onLoadResources sets the asset folders and sound options, then calls loadGameTexture,
 * loadFonts and loadSounds. onLoadScene creates mMainScene before initGame and loadScene fill it.
 * Popups are shown as child scenes of mMainScene, with mSceneCancelable recording whether the
 * current one may be dismissed, and sound switches are restored on resume and saved on pause.
 */
package com.talvovex.maegame.game;

import android.graphics.Color;
import android.util.DisplayMetrics;

import com.talvovex.maegame.constant.SCREEN;
import com.talvovex.maegame.sound.MSoundManager;
import com.talvovex.maegame.sound.SndOptions;
import com.talvovex.maegame.texture.MTextureRegionFactory;
import com.talvovex.maegame.texture.TM;
import com.talvovex.maegame.ui.button.MButton;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSCounter;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

public abstract class MBaseGameActivity extends BaseGameActivity implements
        IMGame {
    // ===========================================================
    // Camera
    // ===========================================================
    public int CAMERA_WIDTH;
    public int CAMERA_HEIGHT;
    /**
     * Horizontal screen-to-camera scale divided by vertical scale, set only in setOrientation; 1
     * means the screen has the camera's aspect.
     */
    public float scaleRatio;

    // ===========================================================
    // Fields
    // ===========================================================
    protected TM myTextureManager;
    protected MSoundManager mSoundManager;
    /**
     * Stored sound and music switches; created in onLoadResources, so it is null before that,
     * which onResumeGame checks for.
     */
    protected SndOptions mOption;
    protected FPSCounter fpsCounter;
    /**
     * Set by showScene from its isCancelable argument, and reset to true by onLoadScene and
     * dismissScene.
     */
    protected boolean mSceneCancelable;
    protected Scene mMainScene;

    public ArrayList<MButton> MButtonManager;

    /** Define texture from asset */
    public TextureRegion createTextureRegion(String fileName,
            BitmapTextureAtlas mTexture) {
        // Appends .png and places the image at atlas origin (0,0); for example, fileName "bg"
        // loads bg.png.
        return MTextureRegionFactory.createFromAssetX(mTexture, this, fileName
                + ".png", 0, 0, 1);
    }

    public TiledTextureRegion createTiledTextureRegion(String fileName,
            int col, int row, BitmapTextureAtlas mTexture) {
        return MTextureRegionFactory.createTiledFromAssetX(mTexture, this,
                fileName + ".png", 0, 0, col, row, 1);
    }

    public TextureRegion createTextureRegion(String fileName,
            BuildableBitmapTextureAtlas mTexture) {
        // No position is given here: placement is left to the packer in buildTexture, so this
        // atlas must be built before it is loaded.
        return MTextureRegionFactory.createFromAssetX(mTexture, this, fileName
                + ".png", 1);
    }

    public TiledTextureRegion createTiledTextureRegion(String fileName,
            int col, int row, BuildableBitmapTextureAtlas mTexture) {
        return MTextureRegionFactory.createTiledFromAssetX(mTexture, this,
                fileName + ".png", col, row, 1);
    }

    /**
     * A build that fails throws, so buildAndLoadTexture never loads an unbuilt atlas.
     */
    protected void buildTexture(BuildableBitmapTextureAtlas texture) {
        try {
            // Packs the atlas with the BlackPawn algorithm, leaving 1 pixel of spacing between the
            // sources.
            texture.build(new BlackPawnTextureBuilder<>(
                    1));
        } catch (Exception e) {
            // Wraps the checked build exception so that callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    public void loadTexture(BitmapTextureAtlas texture) {
        // Hands the atlas to the engine's texture manager, so mEngine must already exist, which is
        // the case from onLoadEngine on.
        mEngine.getTextureManager().loadTexture(texture);
    }

    public void loadTexture(BuildableBitmapTextureAtlas texture) {
        mEngine.getTextureManager().loadTexture(texture);
    }

    protected void buildAndLoadTexture(BuildableBitmapTextureAtlas texture) {
        // The build must come before the load, because packing decides where each source sits in
        // the atlas.
        buildTexture(texture);
        mEngine.getTextureManager().loadTexture(texture);
    }

    protected TextureRegion createTextureRegion(String path, int width,
            int height) {
        // Delegates to TM, which creates the atlas and region and keeps both under the given path.
        return myTextureManager.createRegion(path, width, height);
    }

    protected TiledTextureRegion createTiledTextureRegion(String path, int col,
            int row, int width, int height) {
        return myTextureManager.createTiledRegion(path, col, row, width, height);
    }

    protected Font createFont(String fontName, int fontSize, int textureW,
            int textureH, TextureOptions options) {
        // Each font gets its own atlas; with the shorter overloads it is 512x512, with antialiased
        // white glyphs.
        BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(textureW,
                textureH, options);
        Font mFont = FontFactory.createFromAsset(textureAtlas, this, fontName,
                fontSize, true, Color.WHITE);
        // Both the atlas and the font are registered with the engine, which is needed before any
        // text using this font is drawn.
        this.loadTexture(textureAtlas);
        mEngine.getFontManager().loadFont(mFont);
        return mFont;
    }

    protected Font createFont(String fontName, int fontSize,
            TextureOptions options) {
        return createFont(fontName, fontSize, 512, 512, options);
    }

    protected Font createFont(String fontName, int fontSize) {
        // Example: createFont("a.ttf", 24) becomes createFont("a.ttf", 24, 512, 512,
        // BILINEAR_PREMULTIPLYALPHA).
        return createFont(fontName, fontSize,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    }

    protected Sound createSound(String fileName) throws Exception {
        // Uses the engine's sound manager, which is present because loadEngine enables sound, and
        // reads the file from the mfx/ base path.
        return SoundFactory.createSoundFromAsset(getSoundManager(), this,
                fileName);
    }

    protected Music createMusic(String fileName) throws Exception {
        return MusicFactory.createMusicFromAsset(getMusicManager(), this,
                fileName);
    }

    // ===========================================================
    // Operation
    // ===========================================================
    @Override
    public Engine onLoadEngine() {
        // TM is created before setInitInfo and every later hook runs, so all of them can create
        // regions through it.
        myTextureManager = new TM(this);
        ScreenOrientation orientation = this.setInitInfo();
        // setInitInfo runs before loadEngine calls getCamera, so any camera sizes it sets are
        // ready when the camera is built.
        return this.loadEngine(orientation);
    }

    protected ScreenOrientation setOrientation(
            ScreenOrientation orientation, int decreaseHeight) {
        // Any value other than LANDSCAPE, including null, selects the portrait size; both the
        // static SCREEN pair and this activity's own fields are updated.
        if (orientation == ScreenOrientation.LANDSCAPE) {
            SCREEN.CAMERA_WIDTH = SCREEN.LANSCAPE_WIDTH;
            SCREEN.CAMERA_HEIGHT = SCREEN.LANSCAPE_HEIGHT;
            CAMERA_WIDTH = SCREEN.LANSCAPE_WIDTH;
            CAMERA_HEIGHT = SCREEN.LANSCAPE_HEIGHT;
        } else {
            SCREEN.CAMERA_WIDTH = SCREEN.PORTRAIL_WIDTH;
            SCREEN.CAMERA_HEIGHT = SCREEN.PORTRAIL_HEIGHT;
            CAMERA_WIDTH = SCREEN.PORTRAIL_WIDTH;
            CAMERA_HEIGHT = SCREEN.PORTRAIL_HEIGHT;
        }
        // scaleRatio
        DisplayMetrics mDM = new DisplayMetrics();
        // Reads the current pixel size of the default display, which is already rotated to the
        // orientation in effect.
        this.getWindowManager().getDefaultDisplay().getMetrics(mDM);
        int phoneWWidth = mDM.widthPixels;
        int phoneWHeight = mDM.heightPixels;
        float density = getApplicationContext().getResources()
        .getDisplayMetrics().density;
        int width = (int) (phoneWWidth - 0 * density);
        // decreaseHeight is given in density-independent units, is turned into pixels by density,
        // and is truncated by the int cast.
        int height = (int) (phoneWHeight - decreaseHeight * density);
        float sX = (float) width / CAMERA_WIDTH;
        float sY = (float) height / CAMERA_HEIGHT;
        // Example: a 1280x720 screen with density 2 and a landscape camera gives sX = 1280/720 ≈
        // 1.78; with decreaseHeight 0, sY = 720/480 = 1.5 and scaleRatio ≈ 1.19; with
        // decreaseHeight 25, height = 670, sY ≈ 1.40 and scaleRatio ≈ 1.27.
        scaleRatio = sX / sY;

        return orientation;
    }

    private Engine loadEngine(ScreenOrientation orientation) {
        // true requests fullscreen, and FillResolutionPolicy stretches the render view over the
        // whole available area whatever its aspect.
        final EngineOptions engineOptions = new EngineOptions(true,
                orientation,
                new FillResolutionPolicy(), this.getCamera());
        // Sound and music support must be enabled here, or the factories in createSound and
        // createMusic have no manager to use.
        engineOptions.setNeedsSound(true);
        engineOptions.setNeedsMusic(true);
        return new Engine(engineOptions);
    }

    @Override
    public void onLoadResources() {
        // The base paths are set before the load hooks below, because AndEngine factories prefix
        // every asset name with them.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        FontFactory.setAssetBasePath("fonts/");
        SoundFactory.setAssetBasePath("mfx/");
        MusicFactory.setAssetBasePath("mfx/");

        // Get Option from the phone
        mOption = new SndOptions(this);

        // Init Sound Manager
        mSoundManager = new MSoundManager();
        // Set Option from the phone
        mSoundManager.setOption(mOption.isSoundOn(), mOption.isMusicOn());

        // Load Texture, Fonts, Sounds
        this.loadGameTexture();
        this.loadFonts();
        this.loadSounds();
    }

    @Override
    public Scene onLoadScene() {
        fpsCounter = new FPSCounter();
        // Registered as an update handler, so the counter is ticked on every engine update.
        mEngine.registerUpdateHandler(fpsCounter);
        mMainScene = new Scene();
        // mMainScene must exist before initGame and loadScene, which fill it; any child shown
        // later then sets its own cancel flag.
        mSceneCancelable = true;
        this.initGame();
        this.loadScene();
        return mMainScene;
    }

    // ===========================================================
    // Override Methods
    // ===========================================================
    @Override
    public void onResumeGame() {
        super.onResumeGame();
        try {
            if (mOption != null) {
                // mOption is null until onLoadResources has run, so the stored music switch is
                // only reapplied after that.
                mSoundManager.setMusicOpt(mOption.isMusicOn());
            }
            // Any exception here, for example from a sound manager not yet created, is caught and
            // ignored, so resuming continues.
            mSoundManager.playMusic();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPauseGame() {
        super.onPauseGame();
        try {
            // Saves the static switches held in MSoundManager, then pauses music; exceptions are
            // ignored in the same way as on resume.
            mOption.saveSndOpt(MSoundManager.isSoundOn,
                    MSoundManager.isMusicOn);
            mSoundManager.pauseMusic();
        } catch (Exception e) {
        }
    }

    // ===========================================================
    // Function
    // ===========================================================
    protected void setBackground(String path, int width, int height) {
        TextureRegion bgRegion = myTextureManager.createRegion(path, width,
                height);
        setBackground(bgRegion);
    }

    protected void setBackground(TextureRegion bgRegion) {
        mMainScene.setBackground(new SpriteBackground(createSmoothSprite(bgRegion)));
    }

    protected void setBackground(Sprite bg) {
        mMainScene.setBackground(new SpriteBackground(bg));
    }

    protected Sprite createSmoothSprite(TextureRegion bgRegion) {
        // Stretches the region to CAMERA_WIDTH x CAMERA_HEIGHT; both are 0 unless setOrientation
        // has run.
        return new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, bgRegion) {
            @Override
            protected void onInitDraw(GL10 pGL) {
                super.onInitDraw(pGL);
                // Turns on GL dithering when this sprite starts drawing, which reduces colour
                // banding in the stretched image.
                GLHelper.enableDither(pGL);
            }
        };
    }

    public TM getTM() {
        return myTextureManager;
    }

    protected void toggleSoundOpt() {
        // The manager is updated first, so the save reads the already flipped static value.
        mSoundManager.setSndOpt(!MSoundManager.isSoundOn);
        mOption.saveSndOpt(MSoundManager.isSoundOn);
    }

    protected void toggleMusicOpt() {
        mSoundManager.setMusicOpt(!MSoundManager.isMusicOn);
        mOption.saveMusicOpt(MSoundManager.isMusicOn);
    }

    protected Sprite createSprite(String path, int width, int height) {
        TextureRegion region = this.createTextureRegion(path, width, height);
        // Unlike createSmoothSprite, the sprite keeps the size of its region and sits at (0,0).
        return new Sprite(0, 0, region);
    }

    protected void showAScene(Scene scene, boolean isCancelable,
            boolean isUpdated) {
        showScene(scene, isCancelable, isUpdated);
    }

    protected void showASceneX(Scene scene, boolean isCancelable) {
        showAScene(scene, isCancelable, true);
    }

    protected void showScene(Scene scene, boolean isCancelable,
            boolean isUpdated) {
        mSceneCancelable = isCancelable;
        // setChildScene takes draw-, update- and touch-modal flags: the main scene always keeps
        // drawing and never receives touches while the child is shown; isUpdated true lets it keep
        // updating, false freezes it.
        if (isUpdated) {
            mMainScene.setChildScene(scene, false, false, true);
        } else {
            mMainScene.setChildScene(scene, false, true, true);
        }
    }

    protected void showScene(Scene scene, boolean isCancelable) {
        showScene(scene, isCancelable, true);
    }

    protected void showScene(final Scene scene, final boolean isCancelable,
            final boolean isUpdated, IEntityModifier modifier) {
        showScene(scene, isCancelable, isUpdated);
        // The scene's existing modifiers are cleared first, so only the new transition runs.
        // Example: showScene(popup, true, ScreenTranslation.moveInFromTop(0.3f)) slides the popup
        // from -CAMERA_HEIGHT to 0.
        scene.clearEntityModifiers();
        scene.registerEntityModifier(modifier);
    }

    protected void showScene(final Scene scene, final boolean isCancelable,
            IEntityModifier modifier) {
        showScene(scene, isCancelable, true, modifier);
    }

    protected void dismissMScene(float time) {
        dismissScene(time);
    }

    protected void dismissScene(float time) {
        mSceneCancelable = true;
        // getChildScene returns null when no child is shown, so the next line throws in that case.
        final Scene scene = mMainScene.getChildScene();
        // Clearing is put off until the DelayModifier finishes after time, so the child stays
        // visible and touch-modal while an exit animation plays.
        scene.registerEntityModifier(new DelayModifier(time,
                new IEntityModifierListener() {
                    public void onModifierStarted(IModifier<IEntity> pModifier,
                            IEntity pItem) {
                    }

                    public void onModifierFinished(IModifier<IEntity> pModifier,
                            IEntity pItem) {
                        MBaseGameActivity.this.mMainScene.clearChildScene();
                    }
                }));
    }

    protected void dismissMScene(float time, IEntityModifier modifier) {
        dismissScene(time);
        Scene scene = mMainScene.getChildScene();
        // A deep copy is registered, so the caller's modifier instance can be reused; when time
        // equals its duration, as in dismissMScene(0.3f, ScreenTranslation.moveOutToTop(0.3f)),
        // the child is cleared just as it leaves the screen.
        scene.registerEntityModifier(modifier.deepCopy());
    }
}
