// Stand-in for gdx-ai's Telegraph: receives telegrams.
package com.badlogic.gdx.ai.msg;

public interface Telegraph {
    boolean handleMessage(Telegram telegram);
}
