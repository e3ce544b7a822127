// Stand-in for the engine's Input: back-key catching and the input processor.
package com.badlogic.gdx;

public interface Input {
    void setCatchBackKey(boolean catchBack);

    void setInputProcessor(InputProcessor processor);

    InputProcessor getInputProcessor();
}
