// Stand-in for Ashley's EntitySystem: updated by the engine while processing is on.
package com.badlogic.ashley.core;

public abstract class EntitySystem {
    Engine engine;
    private boolean processing = true;

    public void update(float deltaTime) {
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public boolean checkProcessing() {
        return processing;
    }

    public Engine getEngine() {
        return engine;
    }

    protected void addedToEngine(Engine engine) {
    }
}
