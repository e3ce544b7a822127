// Stand-in for gdx-ai's DefaultStateMachine: a current and a global state for one owner.
package com.badlogic.gdx.ai.fsm;

public class DefaultStateMachine<E, S extends State<E>> implements StateMachine<E, S> {
    private final E owner;
    private S current;
    private final S global;

    public DefaultStateMachine(E owner, S initial, S global) {
        this.owner = owner;
        this.current = initial;
        this.global = global;
    }

    public void update() {
        if (global != null) global.update(owner);
        if (current != null) current.update(owner);
    }

    public void changeState(S state) {
        if (current != null) current.exit(owner);
        current = state;
        // A null state throws here; gdx-ai's machine skips enter for null.
        current.enter(owner);
    }
}
