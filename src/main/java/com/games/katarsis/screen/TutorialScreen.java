package com.games.katarsis.screen;

import com.badlogic.gdx.Screen;
import b.b.b.z.a.k.c;
import b.b.b.z.a.k.m;
import b.b.b.z.a.k.p;
import b.b.b.z.a.k.q;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.games.katarsis.SkinFactory;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;

/**
 * Two-page tutorial that opens on the thrust page. The first tap on "next" swaps in the lift page
 * and relabels the button. The second tap sets finished, and j() then moves to nextScreen.
 */
public class TutorialScreen implements Screen {

    private float panelHeight;
    private b.b.b.z.a.h stage;
    private m skin;
    private p mainTable;
    private p topTable;
    private q nextButton;
    private com.games.katarsis.screen.AnimatedActor liftAnimation;
    private com.games.katarsis.screen.AnimatedActor thrustAnimation;
    private b.b.b.z.a.k.h scoreHint;
    private b.b.b.z.a.k.h thrustHint;
    private b.b.b.z.a.k.h liftTitle;
    private b.b.b.z.a.k.h thrustTitle;
    private TextureAtlas liftAtlas;
    private TextureAtlas thrustAtlas;
    private b.b.b.z.a.k.e upControl;
    private b.b.b.z.a.k.e downControl;
    private b.b.b.z.a.k.e accelControl;
    private boolean finished;
    private Game game;
    private AssetManager context;
    private Screen nextScreen;
    private com.games.katarsis.screen.SoundManager navigator;

    public TutorialScreen(Game game, AssetManager context, Screen nextScreen) {
        this.game = game;
        this.context = context;
        this.nextScreen = nextScreen;
        navigator = new com.games.katarsis.screen.SoundManager(context);
    }

    /**
     * Both tables are emptied first, so the lift page replaces the thrust page instead of being
     * appended below it.
     */
    private void animateLift() {
        float scale = Gdx.graphics.getDensity();
        mainTable.m0();
        topTable.m0();
        p liftTable = new p();
        liftTable.M0().v(5 * scale);
        c c1 = liftTable.E0(upControl);
        c1.r(50 * scale);
        c1.o();
        c c2 = liftTable.E0(downControl);
        c2.r(50 * scale);
        c2.o();
        topTable.E0(liftTitle);
        mainTable.E0(liftTable);
        c c3 = mainTable.E0(liftAnimation);
        c3.r(panelHeight);
        c3.o();
        // The hint spans two columns, under the controls and the animation.
        mainTable.E0(scoreHint).d(2);
    }

    /**
     * Nothing is cleared here, so this only suits the freshly built tables in g().
     */
    private void animateThrust() {
        float scale = Gdx.graphics.getDensity();
        topTable.E0(thrustTitle);
        mainTable.E0(thrustAnimation).r(panelHeight);
        c c1 = mainTable.E0(accelControl);
        c1.r(50 * scale);
        c1.o();
        mainTable.E0(thrustHint).d(2);
    }

    private void addBackKeyListener() {
        InputAdapter listener = new InputAdapter() {

            @Override
            public boolean keyDown(int keyCode) {
                // 4 is the Android back key
                if (keyCode == 4) {
                    // Only a flag is set here; the screen change happens in j() after the stage
                    // has been drawn.
                    finished = true;
                }
                return false;
            }
        };
        InputMultiplexer processor = new InputMultiplexer(stage, listener);
        Gdx.input.setInputProcessor(processor);
    }

    /**
     * The stage and both atlases are created in g(), so this must not run before g().
     */
    public void disposeResources() {
        stage.a();
        liftAtlas.dispose();
        thrustAtlas.dispose();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // Create layers to contain the visual components
        stage = new b.b.b.z.a.h();
        skin = SkinFactory.createSkin(context);

        float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        // The screen is split into a 16 x 9 grid. For example, 1600 x 900 gives dx = 100 and dy =
        // 100, an inner area of 1400 x 700, and a panelHeight of 500.
        float dx = w / 16;
        float dy = h / 9;

        float innerWidth = w - dx * 2;
        float innerHeight = h - dy * 2;
        // Two more rows are taken off for the title above and the button below. The result is the
        // cell size of both animations.
        panelHeight = innerHeight - dy * 2;

        p layerBottom = new p();
        p layerMiddle = new p();
        mainTable = new p();
        topTable = new p();

        layerBottom.V(0, 0, w, h);
        layerMiddle.V(dx, 0, innerWidth, dy);
        topTable.V(dx, h - dy, innerWidth, dy);
        mainTable.V(dx, dy, innerWidth, innerHeight);

        layerBottom.d1(skin.M("background"));
        mainTable.d1(skin.M("window-c"));

        // use images for the control keys
        upControl = new b.b.b.z.a.k.e(skin.M("up-control"));
        downControl = new b.b.b.z.a.k.e(skin.M("down-control"));
        accelControl = new b.b.b.z.a.k.e(skin.M("accel-control"));

        // create game actors
        liftAnimation = new com.games.katarsis.screen.AnimatedActor(createLiftAnimation());
        thrustAnimation = new com.games.katarsis.screen.AnimatedActor(createThrustAnimation());

        // texts and labels
        thrustHint = new b.b.b.z.a.k.h("The button on the right activates the engine", skin, "info");
        scoreHint = new b.b.b.z.a.k.h("The buttons on the left control the pitch", skin, "info");
        thrustTitle = new b.b.b.z.a.k.h("thrust", skin, "title");
        liftTitle = new b.b.b.z.a.k.h("lift", skin, "title");
        // The thrust page is shown first; NextClickListener later replaces it with the lift page.
        animateThrust();

        // create the navigation button (bottom row)
        nextButton = new q("next", skin);
        nextButton.k(new NextClickListener());
        layerMiddle.E0(nextButton);
        layerMiddle.b1();

        // compose the stage
        stage.U(layerBottom);
        stage.U(mainTable);
        stage.U(layerMiddle);
        stage.U(topTable);
        // The stage must already exist here because the input processor wraps it.
        addBackKeyListener();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        // clear the color buffer
        Gdx.gl.glClear(16384);
        stage.S();
        stage.c0();

        // leave the tutorial for the next screen
        if (finished) {
            navigator.playTouch();
            game.setScreen(nextScreen);
        }
    }

    @Override
    public void hide() {
        disposeResources();
    }

    /**
     * As a side effect this assigns liftAtlas, which disposeResources() releases. Every atlas
     * region is shown for 0.2 s.
     */
    public Animation createLiftAnimation() {
        liftAtlas = new TextureAtlas(Gdx.files.internal("data/pack/lift.atlas"));
        return new Animation<>(1 / 5f, liftAtlas.getRegions());
    }

    public Animation createThrustAnimation() {
        thrustAtlas = new TextureAtlas(Gdx.files.internal("data/pack/thrust.atlas"));
        // Thrust frames are shown for 0.28 s each.
        return new Animation<>(.28f, thrustAtlas.getRegions());
    }

    private class NextClickListener extends b.b.b.z.a.l.c {

        @Override
        public void l(b.b.b.z.a.f event, float x, float y) {
            q btn = (q) event.c();
            // The button label doubles as the page state. "next" means the first page is still
            // showing; "play" or "exit" means the last page is showing.
            String buttonName = btn.q1().toString();

            if (buttonName.equals("next")) {
                navigator.playTouch();
                // The label says "play" only when the tutorial leads into a game.
                if (nextScreen instanceof GameScreen) {
                    btn.r1("play");
                } else {
                    btn.r1("exit");
                }
                animateLift();
            } else if (buttonName.equals("exit") || buttonName.equals("play")) {
                b.a_2.b(new Runnable() {

                    @Override
                    public void run() {
                        finished = true;
                        // LevelSelectionScreen checks this preference flag to decide whether level
                        // 0 opens the tutorial. The back key does not set the flag, so the
                        // tutorial will show again.
                        navigator.setPreference("HelpScreen");
                    }

                });
            }
        }
    }
}
