/*
 * Loads one sound sample per string into a SoundPool when the screen is created, and makes each
 * string view play the sample stored at the same array index. The pool is created in onCreate and
 * released in onDestroy, so it exists only while the screen does. The loop reads both arrays with
 * one index, so they must keep the same length and the same order.
 */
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
 * Six strings, each of which plays one preloaded note when tapped.
 */
public class GuitarActivityy extends AppCompatActivity {
    /**
     * stringViewIds and noteIds are indexed by the same string number, from the low E to the high E.
     */
    public int[] stringViewIds = {R.id.string1_pkms, R.id.string2_pkms, R.id.string3_pkms,
                                  R.id.string4_pkms, R.id.string5_pkms, R.id.string6_pkms};
    public int[] noteIds = {R.raw.guitar_01, R.raw.guitar_02, R.raw.guitar_03,
                            R.raw.guitar_04, R.raw.guitar_05, R.raw.guitar_06};

    public SoundPool soundPool;

    /**
     * Finishes the screen before the default back handling runs.
     */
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
        setContentView(R.layout.activity_guitarmmm);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // At most two notes sound at once. Once two are playing, a further play stops one of them
        // to make room.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

        // setContentView must run before this loop, or findViewById finds no string views.
        for (int i = 0; i < stringViewIds.length; i++) {
            // Loading happens in the background, so a tap that comes before its sample is ready
            // may play nothing. Each listener keeps its own soundId, taken at this index.
            final int soundId = soundPool.load(this, noteIds[i], 1);
            findViewById(stringViewIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Plays at full left and right volume, with priority 0, no loop and normal
                    // speed.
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
        // Hands a long press to the superclass's key-down handling.
        return super.onKeyDown(keyCode, event);
    }

}
