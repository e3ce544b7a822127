/*
 * Starts the Android app by logging the device's native audio output sample rate and frames per
 * buffer, then running the game with a default configuration.
 */
package com.games.katarsis;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AudioManager am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Both properties come back as strings, or null where unsupported, and are only logged
        // here.
        String sampleRateStr = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        String bufferSizeStr = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
        Log.d("Audio Properties", "BufferSize: " + bufferSizeStr + "; SampleRate: " + sampleRateStr);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // PostRunner hands scheduled runnables to Gdx.app.postRunnable, so they run on the render
        // thread.
        KatarsisGame game = new KatarsisGame(new PostRunner());
		initialize(game, config);
	}
}
