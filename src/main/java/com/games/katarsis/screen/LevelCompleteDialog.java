package com.games.katarsis.screen;

import b.b.b.z.a.k.m;
import b.b.b.z.a.k.p;
import b.b.b.z.a.k.q;

import com.badlogic.gdx.utils.Json;
import com.games.katarsis.progress.LevelStats;
import com.games.katarsis.progress.StatsStore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

/**
 * Result panel shown after a mission. It scores the collected beacons and offers retry, exit and
 * next buttons that set flags on the GameScreen.
 */
public class LevelCompleteDialog extends p {

	private m skin;
	private SoundManager soundManager;
	private GameScreen choice;
	/**
	 * Static, so missions.json is parsed once and shared by every dialog.
	 */
	private static StatsStore missionConfig;

	public int scorePercent;
	private int greenBeaconCount;
	private int totalBeaconCount;

	public LevelCompleteDialog(m skin, String levelName, GameScreen choice,
							   Array<String> beaconNames, SoundManager soundManager) {
		super();
		if (missionConfig == null)
			missionConfig = new Json().fromJson(StatsStore.class, Gdx.files.internal("data/cfg/missions.json"));
		this.soundManager = soundManager;
		// skin must be set before buildBeaconRow, which reads it.
		this.skin = skin;
		// Must run before the title and score below, since it computes scorePercent; until then
		// the field is 0.
		p beaconCountTable = buildBeaconRow(beaconNames);

		this.choice = choice;
		LevelStats levelStats = missionConfig.statsByName.e(levelName);
		String styleName = levelStats.label;

		String title = "Mission completed";
		// Green only when every non-red beacon is green.
		String titleStyle = scorePercent == 100 ? "title-green" : "title-orange";
		b.b.b.z.a.k.h levelCompleteLabel = new b.b.b.z.a.k.h(title, skin, titleStyle);
		b.b.b.z.a.k.c levelCompleteCell = E0(levelCompleteLabel);
		levelCompleteCell.o();

		String scoreText = "Score " + scorePercent + " %";
		b.b.b.z.a.k.h levelScoreLabel = new b.b.b.z.a.k.h(scoreText, skin, "default-green");
		b.b.b.z.a.k.c levelScoreCell = E0(levelScoreLabel);
		levelScoreCell.o();
		b.b.b.z.a.k.c beaconCell = E0(beaconCountTable);
		beaconCell.o();

		p buttonsTable = new p();
		q retryButton = new q("retry", skin, styleName);
		q exitButton = new q("exit", skin, styleName);
		q nextButton = new q("next", skin, styleName);
		buttonsTable.E0(exitButton);
		buttonsTable.E0(retryButton);
		buttonsTable.E0(nextButton);
		E0(buttonsTable);
		// The listener tells the buttons apart by these same strings.
		retryButton.d0("retry");
		exitButton.d0("exit");
		nextButton.d0("next");
		ResultButtonListener buttonListener = new ResultButtonListener();
		retryButton.k(buttonListener);
		exitButton.k(buttonListener);
		nextButton.k(buttonListener);

		soundManager.playLevelEnd();
	}

	private p buildBeaconRow(Array<String> beaconNames) {
		p beaconCountTable = new p();
		for (String beaconName : beaconNames) {
			// Beacons whose name contains "red" are neither shown nor counted.
			if (beaconName.contains("red"))
				continue;
			totalBeaconCount++;
			b.b.b.z.a.k.e beaconImage = new b.b.b.z.a.k.e(skin.M(beaconName));
			b.b.b.z.a.k.c cell = beaconCountTable.E0(beaconImage);
			cell.r(32);

			if (beaconName.equals("beacon-green"))
				greenBeaconCount++;
		}

		// Truncated percentage: 2 green of 3 gives 66. With no counted beacons the division is
		// 0/0.0f, which is NaN, and the int cast turns it into 0.
		scorePercent = (int) ((greenBeaconCount / (totalBeaconCount * 1.0f)) * 100);
		return beaconCountTable;
	}

	private class ResultButtonListener extends b.b.b.z.a.l.c {
		@Override
		public void l(b.b.b.z.a.f event, float x, float y) {
			soundManager.playTouch();
			String clickedButtonName = (String) event.c().G();
			if (clickedButtonName.equals("retry"))
				choice.restartRequested = true;
			else if (clickedButtonName.equals("exit"))
				choice.backRequested = true;
			else if (clickedButtonName.equals("next"))
				choice.missionEndRequested = true;
			LevelCompleteDialog.this.T();
		}
	}
}
