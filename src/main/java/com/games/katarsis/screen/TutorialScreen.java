/*
 * Shows a control tutorial on a scene2d stage, then hands over to a screen supplied by the caller.
 * show() builds the grid layout, loads two texture atlases into animations and lays out the thrust
 * page. NextClickListener swaps in the lift page on its first tap and relabels itself; its second
 * tap posts a task that sets finished and stores the HelpScreen preference. render() switches to
 * nextScreen once finished is set, and hide() then frees the stage and both atlases.
 */
package com.games.katarsis.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.games.katarsis.SkinFactory;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.games.katarsis.scheduling.SchedulerHolder;

/**
 * Two-page tutorial that opens on the thrust page. The first tap on "next" swaps in the lift page
 * and relabels the button. The second tap sets finished, and render() then moves to nextScreen.
 */
public class TutorialScreen implements Screen {

    /**
     * Side of the square animation cell: the window height minus two more grid rows, e.g. 900
     * pixels high gives 700 - 200 = 500.
     */
    private float panelHeight;
    private Stage stage;
    private Skin skin;
    private Table mainTable;
    private Table topTable;
    private TextButton nextButton;
    private AnimatedActor liftAnimation;
    private AnimatedActor thrustAnimation;
    private Label scoreHint;
    private Label thrustHint;
    private Label liftTitle;
    private Label thrustTitle;
    private TextureAtlas liftAtlas;
    private TextureAtlas thrustAtlas;
    private Image upControl;
    private Image downControl;
    private Image accelControl;
    /**
     * Set by the back key or the posted task and read in render().
     */
    private boolean finished;
    private Game game;
    private AssetManager assets;
    /**
     * Built by the caller; a GameScreen turns the last button label into "play", anything else
     * into "exit".
     */
    private Screen nextScreen;
    private SoundManager soundManager;

    public TutorialScreen(Game game, AssetManager assets, Screen nextScreen) {
        this.game = game;
        this.assets = assets;
        this.nextScreen = nextScreen;
        soundManager = new SoundManager(assets);
    }

    private void animateLift() {
        float scale = Gdx.graphics.getDensity();
        // Both tables are cleared first because they still hold the thrust page's actors.
        mainTable.clear();
        topTable.clear();
        Table liftTable = new Table();
        // Lays out the up/down control images as a two-row stack to the left of the lift
        // animation, with the hint spanning both columns below.
        liftTable.defaults().space(5 * scale);
        Cell c1 = liftTable.add(upControl);
        c1.size(50 * scale);
        c1.row();
        Cell c2 = liftTable.add(downControl);
        c2.size(50 * scale);
        c2.row();
        topTable.add(liftTitle);
        mainTable.add(liftTable);
        Cell c3 = mainTable.add(liftAnimation);
        c3.size(panelHeight);
        c3.row();
        mainTable.add(scoreHint).colspan(2);
    }

    /**
     * Nothing is cleared here, so this only suits the freshly built tables in show().
     */
    private void animateThrust() {
        float scale = Gdx.graphics.getDensity();
        topTable.add(thrustTitle);
        mainTable.add(thrustAnimation).size(panelHeight);
        Cell c1 = mainTable.add(accelControl);
        c1.size(50 * scale);
        c1.row();
        mainTable.add(thrustHint).colspan(2);
    }

    private void addBackKeyListener() {
        InputAdapter listener = new InputAdapter() {

            @Override
            public boolean keyDown(int keyCode) {
                // 4 is the Android back key
                if (keyCode == 4) {
                    // Only a flag is set here; the screen change happens in render() after the stage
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
     * The stage and both atlases are created in show(), so this must not run before show().
     */
    public void disposeResources() {
        // Frees the stage and both atlases that show() created.
        stage.dispose();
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
        stage = new Stage();
        skin = SkinFactory.createSkin(assets);

        float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        float dx = w / 16;
        float dy = h / 9;

        float innerWidth = w - dx * 2;
        float innerHeight = h - dy * 2;
        // The window is shrunk by two more grid rows so the animation fits inside it with room for
        // the hint row.
        panelHeight = innerHeight - dy * 2;

        Table layerBottom = new Table();
        Table layerMiddle = new Table();
        mainTable = new Table();
        topTable = new Table();

        layerBottom.setBounds(0, 0, w, h);
        // The bottom grid row, right-aligned below, holds only the navigation button.
        layerMiddle.setBounds(dx, 0, innerWidth, dy);
        topTable.setBounds(dx, h - dy, innerWidth, dy);
        mainTable.setBounds(dx, dy, innerWidth, innerHeight);

        layerBottom.setBackground(skin.getDrawable("background"));
        mainTable.setBackground(skin.getDrawable("window-c"));

        // use images for the control keys
        upControl = new Image(skin.getDrawable("up-control"));
        downControl = new Image(skin.getDrawable("down-control"));
        accelControl = new Image(skin.getDrawable("accel-control"));

        // create game actors
        liftAnimation = new AnimatedActor(createLiftAnimation());
        // Each create call also stores its atlas in a field so disposeResources() can free it
        // later.
        thrustAnimation = new AnimatedActor(createThrustAnimation());

        // texts and labels
        thrustHint = new Label("The button on the right activates the engine", skin, "info");
        scoreHint = new Label("The buttons on the left control the pitch", skin, "info");
        thrustTitle = new Label("thrust", skin, "title");
        liftTitle = new Label("lift", skin, "title");
        // Must come after the labels and animations above, since it adds them to the tables.
        animateThrust();

        // create the navigation button (bottom row)
        nextButton = new TextButton("next", skin);
        nextButton.addListener(new NextClickListener());
        layerMiddle.add(nextButton);
        layerMiddle.right();

        // compose the stage
        stage.addActor(layerBottom);
        stage.addActor(mainTable);
        stage.addActor(layerMiddle);
        stage.addActor(topTable);
        addBackKeyListener();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        // clear the color buffer
        Gdx.gl.glClear(16384);
        stage.act();
        stage.draw();

        // leave the tutorial for the next screen
        if (finished) {
            // The touch sound for the final tap plays here, not in the listener.
            soundManager.playTouch();
            // Game.setScreen calls hide() on this screen, which disposes its stage and atlases.
            game.setScreen(nextScreen);
        }
    }

    @Override
    public void hide() {
        disposeResources();
    }

    public Animation createLiftAnimation() {
        liftAtlas = new TextureAtlas(Gdx.files.internal("data/pack/lift.atlas"));
        // Each frame lasts a fifth of a second and uses every region in the atlas in the order
        // getRegions() returns them.
        return new Animation<>(1 / 5f, liftAtlas.getRegions());
    }

    public Animation createThrustAnimation() {
        thrustAtlas = new TextureAtlas(Gdx.files.internal("data/pack/thrust.atlas"));
        // Slower than the lift animation: 0.28 seconds per frame.
        return new Animation<>(.28f, thrustAtlas.getRegions());
    }

    private class NextClickListener extends ClickListener {

        @Override
        public void clicked(InputEvent event, float x, float y) {
            TextButton btn = (TextButton) event.getListenerActor();
            // The listener keys its behavior on the button's current text, which doubles as the
            // page state.
            String buttonName = btn.getText().toString();

            if (buttonName.equals("next")) {
                soundManager.playTouch();
                if (nextScreen instanceof GameScreen) {
                    btn.setText("play");
                } else {
                    btn.setText("exit");
                }
                animateLift();
            } else if (buttonName.equals("exit") || buttonName.equals("play")) {
                // The last tap changes nothing directly; the posted runnable sets finished and
                // stores the HelpScreen preference, which makes LevelSelectionScreen skip the
                // tutorial for mission 0 later.
                SchedulerHolder.post(new Runnable() {

                    @Override
                    public void run() {
                        finished = true;
                        soundManager.setPreference("HelpScreen");
                    }

                });
            }
        }
    }
}
