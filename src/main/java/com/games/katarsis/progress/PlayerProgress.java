package com.games.katarsis.progress;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.games.katarsis.GameConstants;
import com.badlogic.gdx.files.FileHandle;

public class PlayerProgress {

    public static Json prefs = new Json();

    public int level;
    public ObjectMap<String, LevelRecord> records;

    /**
     * resetDefaults already saves, so a new profile is written twice.
     */
    public static PlayerProgress createDefault() {
        PlayerProgress result = new PlayerProgress();
        result.resetDefaults();
        result.save();
        return result;
    }

    private void resetDefaults() {
        level = 0;
        save();
    }

    public PlayerProgress() {
        records = new ObjectMap<String, LevelRecord>();
    }

    public static PlayerProgress load() {
        FileHandle file = Gdx.files.local("profile");
        // When file.exists() is false, a default profile is built, saved and returned.
        if (!file.exists()) {
            return createDefault();
        }
        return prefs.fromJson(PlayerProgress.class, file);
    }

    public void advance(String levelName) {
        // A non-numeric levelName throws NumberFormatException. Level only rises when the given
        // level equals the current one, and stops at GameConstants.maxEnemies. It saves either
        // way.
        int current = Integer.valueOf(levelName);
        if (current == level && level < GameConstants.maxEnemies)  {
            ++level;
        }
        save();
    }

    public boolean isFinished() {
        return level == GameConstants.maxEnemies;
    }

    public void save() {
        Json prefs = PlayerProgress.prefs;
        prefs.setUsePrototypes(false);
        Gdx.files.local("profile").writeString(prefs.toJson(this), false);
    }

    // Keeps the best values per level and counts how often it was played.
    public void recordScore(String levelName, int stars, int bestTime, int attempts) {
        if (records.containsKey(levelName)) {
            LevelRecord record = records.get(levelName);
            if (stars > record.distance) {
                record.distance = stars;
            }
            if (bestTime > record.beacons) {
                record.beacons = bestTime;
            }
            if (attempts > record.score) {
                record.score = attempts;
            }
            ++record.attempts;
        } else {
            LevelRecord record = new LevelRecord(stars, bestTime, 1, attempts);
            records.put(levelName, record);
        }
        // Every call writes the whole profile.
        save();
    }
}
