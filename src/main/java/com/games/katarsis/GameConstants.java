/*
 * Game-wide tuning values kept as mutable public statics, so any code can read or overwrite them
 * at run time; timeStep is 1/60, about 0.0167 seconds.
 */
package com.games.katarsis;

public class GameConstants {
    public static int entityPoolInitialSize = 25;
    public static int entityPoolMaxSize = 100;
    public static int componentPoolInitialSize = 25;
    public static int componentPoolMaxSize = 100;
    
    public static float timeStep = 1f / 60f;
    public static int velocityIterations = 6;
    public static int positionIterations = 2;
    public static int viewportHeight = 50;
    
    public static int viewportWidth = 100;
    public static int levelCount = 20;
    public static float uiScale = 2.5f;
    public static float controlSizeFactor = 0.2755f;
    
    /**
     * Both start at 0, and nothing in this class assigns them.
     */
    public static float controlSize = 0f;
    public static float ppiDiagonal = 0f;
}
