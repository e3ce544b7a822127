// Stand-in for gdx-ai's MessageManager: the shared MessageDispatcher.
package com.badlogic.gdx.ai.msg;

public class MessageManager extends MessageDispatcher {
    private static final MessageManager INSTANCE = new MessageManager();

    public static MessageManager getInstance() {
        return INSTANCE;
    }
}
