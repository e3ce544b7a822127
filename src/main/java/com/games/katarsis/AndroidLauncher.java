package com.games.katarsis;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;

import b.b.b.v.a.a_2;
import b.b.b.v.a.c;

public class AndroidLauncher extends a_2 {
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        // Must run first, as Android requires for onCreate.
        super.onCreate(savedInstanceState);

        AudioManager am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // These properties are returned as strings and may be null. They are only logged here.
        String sampleRateStr = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        String bufferSizeStr = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
        Log.d("Audio Properties", "BufferSize: " + bufferSizeStr + "; SampleRate: " + sampleRateStr);

		c config = new c();
        // The game receives a PostRunner so it can hand work to the application.
        KatarsisGame game = new KatarsisGame(new PostRunner());
		F(game, config);
	}
}
