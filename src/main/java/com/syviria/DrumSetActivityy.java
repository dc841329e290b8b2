/*
 * A full-screen, landscape drum pad screen: tapping any of fifteen images plays its matching
 * sample through one shared SoundPool. onCreate builds the pool, looks up each image in the
 * layout, queues every sample for loading and keeps the returned sample IDs in fields. It then
 * attaches a click listener to each image that plays its stored ID. The pool is released in
 * onDestroy, so onCreate must have run first for that call to find a pool.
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
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

public class DrumSetActivityy extends AppCompatActivity {
    /**
     * Tap targets found in onCreate; each has exactly one sound field below.
     */
    public ImageView crashLeftPad,
            hihatOpenPad,
            crashRightPad,
            rideLeftPad,
            bellLeftPad,
            tomLeftPad,
            tomCenterPad,
            tomRightPad,
            bellRightPad,
            rideRightPad,
            blockPad,
            bassLeftPad,
            snarePad,
            bassRightPad,
            tambourinePad;


    /**
     * Created in onCreate and released in onDestroy; every listener plays through this one
     * instance.
     */
    public SoundPool soundPool;

    /**
     * -1 until onCreate stores the ID that SoundPool.load returns for each sample.
     */
    public int crashLeftSoundId = -1,
            rideRightSoundId = -1,
            blockSoundId = -1,
            bassLeftSoundId = -1,
            snareSoundId = -1,
            bassRightSoundId = -1,
            tambourineSoundId = -1,
            hihatOpenSoundId = -1,
            crashRightSoundId = -1,
            rideLeftSoundId = -1,
            bellLeftSoundId = -1,
            tomLeftSoundId = -1,
            tomCenterSoundId = -1,
            tomRightSoundId = -1,
            bellRightSoundId = -1;


    @Override
    public void onBackPressed() {
        // Ends the activity before the default back handling runs.
        finish();
        super.onBackPressed();
    }


    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold every view ID looked up below. If one is absent, findViewById
        // returns null and the later setOnClickListener call on it throws.
        setContentView(R.layout.activity_drumsetmm);

        // Locks the screen to landscape whatever the device's rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // At most two samples sound at once, so a third overlapping hit stops one stream that is
        // already playing. The last argument is the sample-rate-converter quality, given here as
        // 0.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

        crashLeftPad = findViewById(R.id.crash_left_pkms);
        hihatOpenPad = findViewById(R.id.hihat_open_pkms);
        crashRightPad = findViewById(R.id.crash_right_pkms);


        rideLeftPad = findViewById(R.id.ride_left_pkms);
        bellLeftPad = findViewById(R.id.bell_left_pkms);
        tomLeftPad = findViewById(R.id.tom_left_pkms);
        tomCenterPad = findViewById(R.id.tom_center_pkms);
        tomRightPad = findViewById(R.id.tom_right_pkms);
        bellRightPad = findViewById(R.id.bell_right_pkms);
        rideRightPad = findViewById(R.id.ride_right_pkms);
        blockPad = findViewById(R.id.block_pkms);
        bassLeftPad = findViewById(R.id.bass_left_pkms);
        snarePad = findViewById(R.id.snare_pkms);
        bassRightPad = findViewById(R.id.bass_reght_pkms);
        tambourinePad = findViewById(R.id.tambourine_pkms);





        // load returns a sample ID at once, but decoding happens in the background. A tap before a
        // sample finishes loading plays nothing.
        crashLeftSoundId = soundPool.load(this, R.raw.crash1, 1);
        hihatOpenSoundId = soundPool.load(this, R.raw.hihat_open, 1);
        // Uses the same crash1 sample as the left crash pad. Loading it a second time gives this
        // pad its own sample ID.
        crashRightSoundId = soundPool.load(this, R.raw.crash1, 1);

        rideLeftSoundId = soundPool.load(this, R.raw.ride, 1);
        bellLeftSoundId = soundPool.load(this, R.raw.bell, 1);
        tomLeftSoundId = soundPool.load(this, R.raw.tom1, 1);
        tomCenterSoundId = soundPool.load(this, R.raw.tom2, 1);
        tomRightSoundId = soundPool.load(this, R.raw.tom3, 1);
        // The bell sample loaded again for the right pad, as is done for ride and bass with their
        // left and right pads.
        bellRightSoundId = soundPool.load(this, R.raw.bell, 1);
        rideRightSoundId = soundPool.load(this, R.raw.ride, 1);
        blockSoundId = soundPool.load(this, R.raw.block, 1);
        bassLeftSoundId = soundPool.load(this, R.raw.bass, 1);
        snareSoundId = soundPool.load(this, R.raw.snare, 1);
        bassRightSoundId = soundPool.load(this, R.raw.bass, 1);
        tambourineSoundId = soundPool.load(this, R.raw.tambourine, 1);




        crashLeftPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The arguments are full left and right volume, priority 0, loop 0 so the sample
                // plays once, and rate 1.0 for normal speed. Every pad below plays its sample with
                // these same values.
                soundPool.play(crashLeftSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });

        hihatOpenPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(hihatOpenSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        crashRightPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(crashRightSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        rideLeftPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(rideLeftSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        bellLeftPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(bellLeftSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        tomLeftPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(tomLeftSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        tomCenterPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(tomCenterSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        tomRightPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(tomRightSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        bellRightPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(bellRightSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        rideRightPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(rideRightSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        blockPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(blockSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        bassLeftPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(bassLeftSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        snarePad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(snareSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });

        bassRightPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The right bass pad plays its own loaded copy of the bass sample.
                soundPool.play(bassRightSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });

        tambourinePad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(tambourineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });

    }

    @Override
    public void onDestroy() {
        // The pool holds the loaded samples in native memory until it is released.
        soundPool.release();
        // The pool is released before the base teardown, after which the stored sample IDs no
        // longer refer to anything playable.
        super.onDestroy();
    }

    @Override
    public boolean onKeyLongPress(final int keyCode, final KeyEvent event) {
        // A long key press is passed to the base onKeyDown with the same key code and event, and
        // its return value tells whether the event was consumed.
        return super.onKeyDown(keyCode, event);
    }

}
