// Stand-in for gdx-ai's StateMachine: update and changeState.
package com.badlogic.gdx.ai.fsm;

public interface StateMachine<E, S extends State<E>> {
    void update();

    void changeState(S state);
}
