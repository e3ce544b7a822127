/*
 * Builds the end-of-mission panel: a title, a score percentage worked out from the collected
 * beacon names, a row of beacon icons and three buttons. The constructor looks up the level's
 * label in the mission config and uses it as the button style, then plays the level-end sound. A
 * button click sets one request flag on the GameScreen and removes the panel from its parent, so
 * the screen acts on the flag afterwards.
 */
package com.games.katarsis.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.utils.Json;
import com.games.katarsis.progress.LevelStats;
import com.games.katarsis.progress.StatsStore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class LevelCompleteDialog extends Table {

	private Skin skin;
	private SoundManager soundManager;
	private GameScreen screen;
	/**
	 * Parsed from missions.json on the first construction and shared by every later dialog, so the
	 * file is read once.
	 */
	private static StatsStore missionConfig;

	public int scorePercent;
	private int greenBeaconCount;
	private int totalBeaconCount;

	public LevelCompleteDialog(Skin skin, String levelName, GameScreen screen,
							   Array<String> beaconNames, SoundManager soundManager) {
		super();
		if (missionConfig == null)
			missionConfig = new Json().fromJson(StatsStore.class, Gdx.files.internal("data/cfg/missions.json"));
		this.soundManager = soundManager;
		this.skin = skin;
		// Must run before the title and score labels are built, because it is what sets
		// scorePercent; e.g. 3 green out of 4 non-red beacons makes it 75 and picks the orange
		// title.
		Table beaconCountTable = buildBeaconRow(beaconNames);

		this.screen = screen;
		LevelStats levelStats = missionConfig.statsByName.get(levelName);
		String styleName = levelStats.label;

		String title = "Mission completed";
		String titleStyle = scorePercent == 100 ? "title-green" : "title-orange";
		Label levelCompleteLabel = new Label(title, skin, titleStyle);
		Cell levelCompleteCell = add(levelCompleteLabel);
		levelCompleteCell.row();

		String scoreText = "Score " + scorePercent + " %";
		Label levelScoreLabel = new Label(scoreText, skin, "default-green");
		Cell levelScoreCell = add(levelScoreLabel);
		levelScoreCell.row();
		Cell beaconCell = add(beaconCountTable);
		beaconCell.row();

		Table buttonsTable = new Table();
		TextButton retryButton = new TextButton("retry", skin, styleName);
		TextButton exitButton = new TextButton("exit", skin, styleName);
		TextButton nextButton = new TextButton("next", skin, styleName);
		buttonsTable.add(exitButton);
		buttonsTable.add(retryButton);
		buttonsTable.add(nextButton);
		add(buttonsTable);
		retryButton.setUserObject("retry");
		exitButton.setUserObject("exit");
		nextButton.setUserObject("next");
		ResultButtonListener buttonListener = new ResultButtonListener();
		retryButton.addListener(buttonListener);
		exitButton.addListener(buttonListener);
		nextButton.addListener(buttonListener);

		soundManager.playLevelEnd();
	}

	private Table buildBeaconRow(Array<String> beaconNames) {
		Table beaconCountTable = new Table();
		for (String beaconName : beaconNames) {
			// Red beacons add neither to the total nor to the icon row.
			if (beaconName.contains("red"))
				continue;
			totalBeaconCount++;
			Image beaconImage = new Image(skin.getDrawable(beaconName));
			Cell cell = beaconCountTable.add(beaconImage);
			cell.size(32);

			if (beaconName.equals("beacon-green"))
				greenBeaconCount++;
		}

		// Float division keeps the fraction until truncation: 2 of 3 gives 66.66, stored as 66.
		// With no non-red beacons it is 0 / 0.0f, which is NaN, and the int cast turns NaN into 0.
		scorePercent = (int) ((greenBeaconCount / (totalBeaconCount * 1.0f)) * 100);
		return beaconCountTable;
	}

	private class ResultButtonListener extends ClickListener {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			soundManager.playTouch();
			// The user object set in the constructor names the button, so this one listener
			// instance serves all three.
			String clickedButtonName = (String) event.getListenerActor().getUserObject();
			if (clickedButtonName.equals("retry"))
				screen.restartRequested = true;
			else if (clickedButtonName.equals("exit"))
				screen.backRequested = true;
			else if (clickedButtonName.equals("next"))
				screen.missionEndRequested = true;
			LevelCompleteDialog.this.remove();
		}
	}
}
