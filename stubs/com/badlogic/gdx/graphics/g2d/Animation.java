// Stand-in for the engine's Animation: picks a key frame by time.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class Animation<T> {
    private final float frameDuration;
    private final Object[] frames;

    public Animation(float frameDuration, Array<? extends T> keyFrames) {
        this.frameDuration = frameDuration;
        frames = new Object[keyFrames.size];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = keyFrames.get(i);
        }
    }

    /**
     * Clamps at the last frame; libGDX follows its play mode, NORMAL by default.
     */
    public T getKeyFrame(float stateTime) {
        return getKeyFrame(stateTime, false);
    }

    @SuppressWarnings("unchecked")
    public T getKeyFrame(float stateTime, boolean looping) {
        int i = (int) (stateTime / frameDuration);
        return (T) frames[looping ? i % frames.length : Math.min(frames.length - 1, i)];
    }
}
