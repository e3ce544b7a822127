/*
 * Plain mutable record of one level's results, with public fields and no behaviour.
 */
package com.games.katarsis.progress;

public class LevelStats {
    public int stars;
    public int bestTime;
    public String label;
    public int attempts;
}
