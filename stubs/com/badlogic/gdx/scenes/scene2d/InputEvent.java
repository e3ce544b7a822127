// Stand-in for the engine's InputEvent: tells a listener which actor it is attached to.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
    private final Actor listenerActor;

    InputEvent(Actor listenerActor) {
        this.listenerActor = listenerActor;
    }

    public Actor getListenerActor() {
        return listenerActor;
    }
}
