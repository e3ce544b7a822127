package com.games.katarsis;

public class GameConstants {
    public static int minSpawnInterval = 25;
    public static int maxSpawnInterval = 100;
    public static int minBeaconCount = 25;
    public static int maxBeaconCount = 100;
    
    /**
     * One step is 1/60 s, about 0.0167 s, so 60 steps per second.
     */
    public static float timeStep = 1f / 60f;
    public static int startingLives = 6;
    public static int ammoPerShot = 2;
    public static int spawnMargin = 50;
    
    public static int trailDuration = 100;
    public static int maxEnemies = 20;
    public static float scrollSpeed = 2.5f;
    public static float gravityScale = 0.2755f;
    
    /**
     * Mutable shared state. Any code can change these values while the game runs.
     */
    public static float scrollX = 0f;
    public static float scrollY = 0f;
}
