package com.games.katarsis.progress;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.games.katarsis.GameConstants;
import com.badlogic.gdx.files.FileHandle;

public class PlayerProgress {

    public static Json json = new Json();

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
        return json.fromJson(PlayerProgress.class, file);
    }

    public void advance(String levelName) {
        // A non-numeric levelName throws NumberFormatException. Level only rises when the given
        // level equals the current one, and stops at GameConstants.levelCount. It saves either
        // way.
        int current = Integer.valueOf(levelName);
        if (current == level && level < GameConstants.levelCount)  {
            ++level;
        }
        save();
    }

    public boolean isFinished() {
        return level == GameConstants.levelCount;
    }

    public void save() {
        json.setUsePrototypes(false);
        Gdx.files.local("profile").writeString(json.toJson(this), false);
    }

    // Keeps the best values per level and counts how often it was played.
    public void recordScore(String levelName, int distance, int beacons, int score) {
        if (records.containsKey(levelName)) {
            LevelRecord record = records.get(levelName);
            if (distance > record.distance) {
                record.distance = distance;
            }
            if (beacons > record.beacons) {
                record.beacons = beacons;
            }
            if (score > record.score) {
                record.score = score;
            }
            ++record.attempts;
        } else {
            LevelRecord record = new LevelRecord(distance, beacons, 1, score);
            records.put(levelName, record);
        }
        // Every call writes the whole profile.
        save();
    }
}
