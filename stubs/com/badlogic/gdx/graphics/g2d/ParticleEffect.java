// Stand-in for the engine's ParticleEffect: emitters timed by duration; drawing is plain.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import com.badlogic.gdx.files.FileHandle;

public class ParticleEffect {
    private final ArrayList<ParticleEmitter> emitters = new ArrayList<>();

    /**
     * Reads only each emitter's name, duration low minimum and continuous flag; libGDX reads every
     * setting and loads the images.
     */
    public void load(FileHandle effectFile) {
        ParticleEmitter emitter = null;
        String section = "";
        for (String line : effectFile.readString().split("\n")) {
            line = line.trim();
            if (line.isEmpty()) {
                emitter = null;
            } else if (emitter == null) {
                emitter = new ParticleEmitter(line);
                emitters.add(emitter);
                section = "";
            } else if (line.startsWith("- ")) {
                section = line;
            } else if (section.startsWith("- Duration") && line.startsWith("lowMin:")) {
                emitter.duration = Float.parseFloat(line.substring(7).trim()) / 1000;
            } else if (line.startsWith("continuous:")) {
                emitter.continuous = Boolean.parseBoolean(line.substring(11).trim());
            }
        }
    }

    public void allowCompletion() {
        for (ParticleEmitter e : emitters) {
            e.allowCompletion = true;
        }
    }

    /**
     * Only advances emitter timers; libGDX also updates and draws the particles.
     */
    public void draw(SpriteBatch batch, float delta) {
        for (ParticleEmitter e : emitters) {
            if (e.timer < e.duration) {
                e.timer += delta;
            } else if (e.continuous && !e.allowCompletion) {
                e.timer = 0;
            }
        }
    }

    public ParticleEmitter findEmitter(String name) {
        for (ParticleEmitter e : emitters) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return null;
    }

    public boolean isComplete() {
        for (ParticleEmitter e : emitters) {
            if (e.continuous && !e.allowCompletion || e.timer < e.duration) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ignored here; libGDX moves every emitter.
     */
    public void setPosition(float x, float y) {
    }

    public void start() {
        for (ParticleEmitter e : emitters) {
            e.timer = 0;
            e.allowCompletion = false;
        }
    }

    public void dispose() {
    }

    public static class ParticleEmitter {
        final String name;
        final ScaledNumericValue angle = new ScaledNumericValue();
        float duration, timer;
        boolean continuous, allowCompletion;

        ParticleEmitter(String name) {
            this.name = name;
        }

        public ScaledNumericValue getAngle() {
            return angle;
        }
    }

    public static class ScaledNumericValue {
        float high;

        public void setHigh(float value) {
            high = value;
        }
    }
}
