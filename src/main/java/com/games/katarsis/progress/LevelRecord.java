package com.games.katarsis.progress;

/** The best result of one mission, saved in the profile. */
public class LevelRecord {
    public int distance;
    public int beacons;
    public int attempts;
    public int score;

    public LevelRecord() {
    }

    public LevelRecord(int distance, int beacons, int attempts, int score) {
        this.distance = distance;
        this.beacons = beacons;
        this.attempts = attempts;
        this.score = score;
    }
}
