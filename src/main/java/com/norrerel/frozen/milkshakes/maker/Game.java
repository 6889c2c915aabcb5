/*
 * Runs the whole milkshake game as one AndEngine activity. It sizes a full-resolution portrait
 * camera from the device metrics, loads shared textures, music and sounds, and returns a splash
 * scene while the menu, mixture, shake and decoration scenes build their resources on a short
 * engine timer. AndEngine calls onCreateEngineOptions, onCreateResources and onCreateScene in that
 * order, so the static instance, screen size, HUD and resource manager set early are ready for the
 * later steps. Other classes reach the activity through getGameInstance for its HUD, cached
 * scenes, preferences, audio and the sprite and particle factories, which all turn percentage
 * inputs into pixels through getSize. Back presses, pause and resume are routed to the current
 * scene's dialog and the theme music, and the banner, interstitial and StartApp ads are driven on
 * the UI thread.
 */
package com.norrerel.frozen.milkshakes.maker;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norrerel.frozen.milkshakes.maker.bgwork.AsyncTaskLoader;
import com.norrerel.frozen.milkshakes.maker.interfaces.IAsyncCallback;
import com.norrerel.frozen.milkshakes.maker.manager.ResourcesManager;
import com.norrerel.frozen.milkshakes.maker.manager.SceneManager;
import com.norrerel.frozen.milkshakes.maker.scene.DecorationScene;
import com.norrerel.frozen.milkshakes.maker.scene.MenuScene;
import com.norrerel.frozen.milkshakes.maker.scene.MixtureScene;
import com.norrerel.frozen.milkshakes.maker.scene.ShakeScene;
import com.norrerel.frozen.milkshakes.maker.scene.SplashScene;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameAnimatedSprite;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameSprite;
import com.startapp.android.publish.StartAppAd;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class Game extends SimpleLayoutGameActivity {
    /**
     * Both regions are loaded once in onCreateResources and handed out unchanged through
     * getTransparentResource and getDialogResource.
     */
    private TiledTextureRegion transImgRegion, dialogRegion;
    private TextureRegion[] splashResourceRegion;
    private SharedPreferences saveData;
    private Editor editData;
    // particle system region
    private TextureRegion particleRegion;
    // class for manage scene
    private MenuScene menuScreen;
    /**
     * Each scene field stays null until the timer set up in loadGameAsset fires, so its getter
     * returns null during the splash screen.
     */
    private MixtureScene mixtureScreen;
    private ShakeScene shakeScreen;
    private DecorationScene decorationScreen;
    /**
     * Device pixel size, captured once in initliazeVariable; static so getSize scales against the
     * same values the camera and resolution policy were built from.
     */
    private static int screenWidth, screenHeight;
    /**
     * Filled from ResourcesManager in onCreateResources; index 0 of music is the track that
     * onPauseGame and onResumeGame pause, play and loop.
     */
    private Music[] music;
    private Sound[] sound;

    private ImageView viewForEat;

    /**
     * Assigned at the start of onCreateEngineOptions, so getGameInstance returns null before the
     * engine options are requested.
     */
    private static Game instance;
    // camera
    public ZoomCamera m_Camera;

    private HUD hud;

    protected Handler handler; // handler for UI add and remove call

    /**
     * Replaced by each call to particleSystem, so setParticlePos moves only the emitter of the
     * most recently created system.
     */
    private PointParticleEmitter particleEmitter;
    // startApp ads object
    private StartAppAd startAppAd = new StartAppAd(this);
    // add mob object
    private AdView adViewAdMobBanner;
    private InterstitialAd adMobInterstitial;

    /**
     * for getting the game instance this class is used in all class for getting
     * context of activity
     *
     * @return
     */

    public static Game getGameInstance() {
        return instance;
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // Registers the StartApp SDK with the ids given here before the engine or any ad object is
        // used.
        StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
        // Set before initialization so anything reached from here on can already call
        // getGameInstance.
        instance = this;
        initliazeVariable();
        return setEngineAndCamera();
    }

    /**
     * initialize variable
     */
    private void initliazeVariable() {
        // get device resolution
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // load resolution width ,height
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        // Created before setEngineAndCamera runs because the camera attaches this same HUD.
        hud = new HUD();
        // initialize handler object in thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler = new Handler();
            }
        });
    }

    /**
     * get game handler object
     *
     * @return handler
     */
    public Handler getGameHandler() {
        return this.handler;
    }

    /**
     * set engine and camera
     *
     * @return
     */

    private EngineOptions setEngineAndCamera() {
        // The world uses raw pixels with its origin at zero, so a 720 by 1280 device gives a 720
        // by 1280 camera and getSize("w", 100) reaches exactly the right edge.
        m_Camera = new ZoomCamera(0, 0, screenWidth, screenHeight);
        m_Camera.setHUD(hud);
        m_Camera.setBoundsEnabled(true);
        // The ratio policy is given the device's own size, so the render surface keeps the
        // screen's aspect ratio and fills it.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
                new RatioResolutionPolicy(screenWidth, screenHeight), m_Camera);

        // AndEngine creates the music and sound managers only when requested here, and
        // onResumeGame uses both.
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engineOptions.getRenderOptions().setDithering(true);
        return engineOptions;
    }

    @Override
    public void onCreateResources() {
        // prepare the resource manager
        ResourcesManager.prepareManager(mEngine, this, m_Camera, getVertexBufferObjectManager());
        // initialize particle system region
        particleRegion = initializeParticleSystem("gfx/splash_screen/particle_point.png");

        // Writes soundInfo as 0 on each resource load, so the stored value starts at 0 on every
        // launch and onResumeGame starts the theme music unless something sets it to 1 later.
        saveData();
        setSplashResourceRegion(new TextureRegion[]{getResourceManager().getSimpleRegion(480, 800, "gfx/splash_screen/splash_bg.png")});
        // transparent image region
        transImgRegion = getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);
        // dialog  image and asset
        dialogRegion = getResourceManager().getAnimatedRegion("gfx/dialog/", "dialog.xml", new int[1], 4);
        // image view for eat
        setViewForEat(findViewById(R.id.image_for_eat));
        // initailze music and sound
        setMusic(getResourceManager().loadMusicResource("themeSound.mp3"));
        // The three sound files are passed in this order; the resulting array is what getSound
        // hands to other classes.
        setSound(getResourceManager().loadSoundResource("click.ogg", "suger.ogg", "oil.mp3"));

    }

    /**
     * Get transparent resource region
     *
     * @return
     */
    public TiledTextureRegion getTransparentResource() {
        return transImgRegion;
    }

    /**
     * Get dialog resource region
     *
     * @return
     */
    public TiledTextureRegion getDialogResource() {
        return dialogRegion;
    }

    /**
     * Load resource manager
     *
     * @return
     */

    private ResourcesManager getResourceManager() {
        return ResourcesManager.getInstance();
    }

    /**
     * get particle region object
     *
     * @return
     */
    public TextureRegion getParticleRegion() {
        return particleRegion;
    }

    /**
     * set music
     *
     * @param themeMusic music is set
     */
    public void setMusic(Music[] themeMusic) {
        this.music = themeMusic;
    }

    /**
     * get Music
     *
     * @return music sound
     */
    public Music[] getMusic() {
        return music;
    }

    /**
     * set sound
     *
     * @param sound sound is set
     */
    public void setSound(Sound[] sound) {
        this.sound = sound;
    }

    /**
     * get Sound
     *
     * @return sound sound
     */
    public Sound[] getSound() {
        return sound;
    }

    /**
     * get image view for Eat in android activity
     *
     * @return
     */
    public ImageView getViewForEat() {
        return viewForEat;
    }

    /**
     * @param viewForEat
     */
    private void setViewForEat(ImageView viewForEat) {
        this.viewForEat = viewForEat;
    }

    @Override
    public Scene onCreateScene() {
        // Starts the background load first, so the splash scene below is built and shown while the
        // other scenes prepare 0.2 seconds of engine time later.
        loadGameAsset(0.2f);
        // Only the splash resources are created synchronously, keeping the first frame fast.
        SplashScene splashScene = new SplashScene();
        splashScene.createResource();
        splashScene.createScene();
        return splashScene;
    }

    /**
     * Load initial resource and asset at splash screen
     *
     * @param delay
     */
    private void loadGameAsset(final float delay) {
        IAsyncCallback callback = new IAsyncCallback() {
            @Override
            public void workToDo() {
                // workToDo only registers a timer; the scene construction happens when AndEngine
                // fires it on the update thread after delay seconds.
                mEngine.registerUpdateHandler(new TimerHandler(delay, new ITimerCallback() {

                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        // Unregistering inside the callback makes the timer one-shot, so each
                        // scene is built once rather than every delay seconds.
                        mEngine.unregisterUpdateHandler(pTimerHandler);
                        // menu screen texture load
                        menuScreenResource();
                        // mixture screen texture load
                        mixtureScreenResource();
                        // shake screen texture load
                        shakeScreenResource();
                        // decoration screen texture load
                        decorationScreenResource();
                    }
                }));

            }

            // Nothing follows completion; availability of the scenes is signalled only by their
            // getters becoming non-null.
            @Override
            public void onComplete() {
            }
        };
        // in UI thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // implement all resource manage initialing asynTask
                new AsyncTaskLoader().execute(callback);
            }
        });
    }

    // start decoration Screen
    private void decorationScreenResource() {
        decorationScreen = new DecorationScene();
        decorationScreen.createResource();

    }

    /**
     * Getting the decoration scene object
     *
     * @return
     */
    public DecorationScene getDecorationScene() {
        return decorationScreen;
    }

    // start shake Screen
    private void shakeScreenResource() {
        shakeScreen = new ShakeScene();
        shakeScreen.createResource();

    }

    /**
     * Getting the shake scene object
     *
     * @return
     */
    public ShakeScene getShakeScene() {
        return shakeScreen;
    }

    // start mixture Screen
    private void mixtureScreenResource() {
        mixtureScreen = new MixtureScene();
        mixtureScreen.createResource();

    }

    /**
     * Getting the mixture scene object
     *
     * @return
     */
    public MixtureScene getMixtureScene() {
        return mixtureScreen;
    }

    // start menu Screen
    private void menuScreenResource() {
        menuScreen = new MenuScene();
        menuScreen.createResource();

    }

    /**
     * getting the menu scene object
     *
     * @return
     */
    public MenuScene getMenuScene() {
        return menuScreen;
    }

    /**
     * initial Splash Screen region image
     *
     * @return
     */
    public TextureRegion[] getSplashResourceRegion() {
        return splashResourceRegion;
    }

    /**
     * set splash resource list in get Splash Resource Region
     *
     * @param splashResourceRegion
     */
    private void setSplashResourceRegion(TextureRegion[] splashResourceRegion) {
        this.splashResourceRegion = splashResourceRegion;
    }

    /**
     * Save data manage , to save data
     */
    private void saveData() {
        // intialzing save data
        saveData = getSharedPreferences("Data", MODE_PRIVATE);
        // The editor is kept in a field so other classes can write settings through getEditor;
        // commit writes synchronously before resource loading continues.
        editData = saveData.edit();
        editData.putInt("soundInfo", 0);
        editData.commit();

    }

    /**
     * get sharedPreference data
     *
     * @return
     */
    public SharedPreferences getSharedPreferences() {
        return saveData;
    }

    /**
     * Getting the editor Object
     *
     * @return
     */
    public Editor getEditor() {
        return editData;
    }

    /**
     * get hud for attach or deattach any sprite
     *
     * @return hud
     */
    public HUD getHud() {
        return hud;
    }

    /**
     * clear hud from touch area , Entity modifier and detach child
     */
    public void clearHud() {
        // Changing the HUD tree off the update thread could clash with the engine iterating it, so
        // the clearing is queued onto that thread.
        runOnUpdateThread(new Runnable() {

            @Override
            public void run() {
                // remove all touch Area
                getHud().clearTouchAreas();
                getHud().clearEntityModifiers();
                getHud().detachChildren();

            }
        });
    }

    /**
     * for setting width manager
     *
     * @param widthHeight Width or height
     * @param size        width or height of screen
     * @return screen with or height
     */

    public float getSize(String widthHeight, float size) {
        float x;
        // Size is a percentage of the screen; with a width of 720, getSize("w", 50) gives 50 / 100
        // * 720 = 360, and any string other than "w" scales by the height instead.
        if (widthHeight.equals("w")) {
            x = size / 100 * screenWidth;
        } else
            x = size / 100 * screenHeight;
        return x;
    }

    /**
     * Get on key down
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press first hands the event to StartApp and loads a StartApp ad before any
        // scene reacts.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startAppAd.onBackPressed();
            showStartAp();
            // The current scene is null before any scene is set, in which case no dialog is shown.
            if (getSceneManager().getCurrentScene() != null) {
                // The current scene is matched against each cached scene in turn; one that matches
                // none, such as the splash scene, gets no dialog.
                if (getSceneManager().getCurrentScene().equals(getDecorationScene())) {
                    getDecorationScene().appearDialog();
                } else if (getSceneManager().getCurrentScene().equals(getMenuScene())) {
                    getMenuScene().appearDialog();
                } else if (getSceneManager().getCurrentScene().equals(getMixtureScene())) {
                    getMixtureScene().appearDialog();
                } else if (getSceneManager().getCurrentScene().equals(getShakeScene())) {
                    getShakeScene().appearDialog();
                }
            }
        }
        // Returns false without calling the superclass handler, for the back key and for every
        // other key.
        return false;
    }

    private SceneManager getSceneManager() {
        return SceneManager.getInstance();
    }

    /**
     * (non-Javadoc)
     *
     * @see org.andengine.ui.activity.SimpleLayoutGameActivity#getLayoutID()
     */
    @Override
    protected int getLayoutID() {
        return R.layout.xml_file;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        // google add initializing
        loadAdMobLatest();
        // Replaces the StartAppAd made by the field initializer, so the back handler and
        // showStartAp use this one.
        startAppAd = new StartAppAd(this);
        return R.id.xmllayoutRenderSurfaceView;
    }

    // google add (Admob)
    private void loadAdMobLatest() {
        // SimpleLayoutGameActivity asks for the render surface id after setting getLayoutID's
        // layout, so the banner container found below already exists.
        adViewAdMobBanner = new AdView(this);
        adViewAdMobBanner.setBackgroundColor(Color.TRANSPARENT);
        adViewAdMobBanner.setAdSize(AdSize.SMART_BANNER);
        adViewAdMobBanner.setAdUnitId(getString(R.string.add_mob_id));
        // The banner is added to a layout container separate from the render surface, so its
        // visibility can be toggled without touching the game view.
        RelativeLayout adViewAdMobBannerLayout = findViewById(R.id.lay_admob_banner);
        adViewAdMobBannerLayout.addView(adViewAdMobBanner);
        // Start loading ads!
        adViewAdMobBanner.loadAd(new AdRequest.Builder().build());

        // init interstitial
        adMobInterstitial = new InterstitialAd(this);
        // The interstitial only receives its unit id here; ads are requested for it later in
        // admobInterstial.
        adMobInterstitial.setAdUnitId(getString(R.string.add_mob_intersial_id));

    }

    /**
     * show add mob interTestial
     */
    public void admobInterstial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A loaded interstitial is shown at once; otherwise a new request is started on
                // the same UI thread call.
                if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();

                } else {
                    adMobInterstitial.loadAd(new AdRequest.Builder().build());
                    adMobInterstitial.show();
                }
            }
        });

    }

    /**
     * Invisible the Admob
     */
    public void invisibleAdmob() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE keeps the banner's layout space reserved, so the surrounding layout
                // does not shift when it is hidden.
                adViewAdMobBanner.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Visible the Admob
     */
    public void visibleAdmob() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adViewAdMobBanner.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public synchronized void onPauseGame() {
        super.onPauseGame();
        // Pauses only the theme track at index 0; the sound effects are left to the engine's own
        // pause.
        getMusic()[0].pause();
    }

    @Override
    public synchronized void onResumeGame() {
        super.onResumeGame();
        // Stored value 1 skips all of the audio setup below; any other value, including the
        // default 0, starts the theme.
        if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
            // Master volumes at 0.3 scale every sound and music track; the theme's own volume of
            // 0.8 is applied under that master level.
            getEngine().getSoundManager().setMasterVolume(0.3f);
            getEngine().getMusicManager().setMasterVolume(0.3f);

            getMusic()[0].setVolume(0.8f);
            getMusic()[0].play();
            // Looping is set after play, so each resume restarts the theme and keeps it repeating.
            getMusic()[0].setLooping(true);
        }
    }

    /***************************************************************************
     * Particle system manager *
     **************************************************************************/

    /**
     * get camera for particle system
     *
     * @return
     */
    public ZoomCamera getCamera() {
        return m_Camera;
    }

    /**
     * * Initialize Particle System *
     *
     * @param imgPath
     */

    public TextureRegion initializeParticleSystem(String imgPath) {
        // Particle System
        BuildableBitmapTextureAtlas buildable = new BuildableBitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        TextureRegion particle_system = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buildable, this,
                imgPath);
        try {
            // In AndEngine the arguments are atlas border spacing 0, source spacing 1 and source
            // padding 1, leaving a one-pixel gap around the image.
            BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> builder = new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    0, 1, 1);

            // The region returned below only points at valid texels once the atlas has been built
            // and loaded onto the GPU.
            buildable.build(builder);
            buildable.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            // On a build failure the trace is printed and the region is still returned.
            e.printStackTrace();
        }
        return particle_system;
    }

    /**
     * set particle position
     *
     * @param xPos x position
     * @param yPos y position
     */

    public void setParticlePos(float xPos, float yPos) {
        particleEmitter.setCenter(xPos, yPos);
    }

    /**
     * Create Particle System Object *
     */

    public BatchedSpriteParticleSystem particleSystem(final float delay, final float length, final int particleCount,
                                                      final float fromScale, final float toScale, final TextureRegion textureRegion,
                                                      final float rotationX, final float rotationY) {

        // The emitter starts far left of the screen, at minus three screen widths and 5 percent of
        // the height, until setParticlePos moves it.
        particleEmitter = new PointParticleEmitter(getSize("w", -300), getSize("h", 5));

        // Per AndEngine's constructor, particles spawn at 10 to 50 per second, capped at
        // particleCount alive at once.
        BatchedSpriteParticleSystem particleSystem = new BatchedSpriteParticleSystem(particleEmitter, 10, 50,
                particleCount, textureRegion, getVertexBufferObjectManager());

        // AndEngine's four-float acceleration initializer takes a minimum and maximum X
        // acceleration, then a minimum and maximum Y; rotationX and rotationY bound X, and Y runs
        // from 1 percent of the height up to length percent of it.
        float particlesMinLength = getSize("h", 1);
        // The scale limits below also pass through getSize, so on a 720-wide screen a fromScale of
        // 0.1 becomes a scale of 0.72, changing over the first five seconds of each particle's
        // life.
        float particlesMaxLength = getSize("h", length);
        // velocity X,Y,velocity min and Max velocity
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(rotationX, rotationY,
                particlesMinLength, particlesMaxLength));
        // min scale Max scale
        particleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0, 5, getSize("w", fromScale),
                getSize("w", toScale)));

        particleSystem.setParticlesSpawnEnabled(true);

        // Every particle lives exactly delay seconds; setLifeTime repeats that same value as both
        // minimum and maximum.
        ExpireParticleInitializer<UncoloredSprite> expire = new ExpireParticleInitializer<UncoloredSprite>(delay);
        expire.setLifeTime(delay);
        particleSystem.addParticleInitializer(expire);
        return particleSystem;
    }

    /**
     * Get simple sprite
     */

    public GameSprite getSimpleSprite(float xPos, float yPos, float width, float height,
            TextureRegion commonSimpleRegion) {
        // All four values are percentages: with a 720 by 1280 screen, xPos 10 and width 50 place
        // the sprite at x 72 with a width of 360.
        return new GameSprite(getSize("w", xPos), getSize("h", yPos), getSize("w", width), getSize("h", height),
                commonSimpleRegion, getVertexBufferObjectManager());
    }

    /**
     * Get animated sprite with selective frame
     */

    public GameAnimatedSprite getAnimatedSprite(int regionId, float xPos, float yPos,
            TiledTextureRegion commonAnimatedRegion) {
        // Position is scaled by percentage, but the size is the frame's own pixel size in the
        // region, so the sprite is not scaled to the screen.
        return new GameAnimatedSprite(getSize("w", xPos), getSize("h", yPos), commonAnimatedRegion.getWidth(regionId),
                commonAnimatedRegion.getHeight(regionId), commonAnimatedRegion, getVertexBufferObjectManager());
    }

    /**
     * Get animated sprite
     */

    public GameAnimatedSprite getAnimatedSprite(float xPos, float yPos, float width, float height,
            ITiledTextureRegion commonAnimatedRegion) {
        // Same scaling as getSimpleSprite, but for a tiled region, so every frame is stretched to
        // the percentage width and height.
        return new GameAnimatedSprite(getSize("w", xPos), getSize("h", yPos), getSize("w", width), getSize("h", height),
                commonAnimatedRegion, getVertexBufferObjectManager());
    }

    /**
     * show startApp ads here
     */
    public void showStartAp() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because the StartApp ad object is used from the main
                // thread.
                startAppAd.loadAd();
            }
        });
    }
}
