// Stand-in for gdx-ai's State: enter, update, exit and onMessage.
package com.badlogic.gdx.ai.fsm;

import com.badlogic.gdx.ai.msg.Telegram;

public interface State<E> {
    void enter(E entity);

    void update(E entity);

    void exit(E entity);

    boolean onMessage(E entity, Telegram telegram);
}
