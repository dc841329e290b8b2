package com.syviria;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

/**
 * One octave of eight keys, do to do, each of which plays one preloaded note when tapped.
 */
public class PianoActivityy extends AppCompatActivity {
    /**
     * keyViewIds and noteIds are indexed by the same key number, from the low do to the high do.
     */
    public int[] keyViewIds = {R.id.key1_pkms, R.id.key2_pkms, R.id.key3_pkms, R.id.key4_pkms,
                               R.id.key5_pkms, R.id.key6_pkms, R.id.key7_pkms, R.id.key8_pkms};
    /**
     * Must be at least as long as keyViewIds: the loop in onCreate runs to keyViewIds.length and
     * reads this array with the same i.
     */
    public int[] noteIds = {R.raw.piano_01, R.raw.piano_02, R.raw.piano_03, R.raw.piano_04,
                            R.raw.piano_05, R.raw.piano_06, R.raw.piano_07, R.raw.piano_08};

    public SoundPool soundPool;

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pianommm);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // At most two notes sound at once; every play uses priority 0, so a third key stops the
        // oldest stream still sounding.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

        for (int i = 0; i < keyViewIds.length; i++) {
            // load returns at once and decodes in the background, so a tap before this sample is
            // ready plays nothing.
            final int soundId = soundPool.load(this, noteIds[i], 1);
            findViewById(keyViewIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Each listener keeps the soundId from its own pass of the loop; full volume
                    // on both channels, no repeat, normal rate.
                    soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The pool holds the loaded samples in native memory until it is released.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyLongPress(final int keyCode, final KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
