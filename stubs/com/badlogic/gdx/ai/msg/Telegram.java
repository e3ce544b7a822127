// Stand-in for gdx-ai's Telegram: a message code.
package com.badlogic.gdx.ai.msg;

public class Telegram {
    public int message;
}
