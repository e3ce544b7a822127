// Stand-in for gdx-ai's MessageDispatcher: listeners per message code, immediate dispatch.
package com.badlogic.gdx.ai.msg;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageDispatcher {
    private final HashMap<Integer, ArrayList<Telegraph>> listeners = new HashMap<>();

    public void clear() {
        listeners.clear();
    }

    public void addListener(Telegraph listener, int msg) {
        listeners.computeIfAbsent(msg, k -> new ArrayList<>()).add(listener);
    }

    public void dispatchMessage(int msg) {
        ArrayList<Telegraph> list = listeners.get(msg);
        if (list == null) return;
        Telegram telegram = new Telegram();
        telegram.message = msg;
        for (Telegraph listener : list.toArray(new Telegraph[0])) listener.handleMessage(telegram);
    }
}
