/*
 * Turns a full-screen layout into a twelve-key pad where each button plays its own raw sound
 * sample through one shared SoundPool. onCreate does all the setup in a fixed order. It hides the
 * title and status bar, inflates the layout, starts the Mobile Ads SDK and loads a banner. It then
 * creates the pool, finds the buttons, queues the twelve samples and wires each button's click to
 * its sample. onDestroy releases the pool, which ends playback once the activity is gone.
 */
package com.syviria;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.RequiresApi;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

public class SaxophoneActivitymmm extends Activity {
    /**
     * Filled in onCreate from the btn_N_pkms ids, and button N plays sample sound_N; they are null
     * until then.
     */
    public Button keyButton1;
    public Button keyButton2;
    public Button keyButton3;
    public Button keyButton4;
    public Button keyButton5;
    public Button keyButton6;
    public Button keyButton7;
    public Button keyButton8;
    public Button keyButton9;
    public Button keyButton10;

    public Button keyButton11;
    public Button keyButton12;
    public SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load stay -1 until onCreate assigns them. The declaration
     * order runs 1, 10, 11, 12, 2 and onward, but each field matches the sample of its own number.
     */
    public int sound1Id=-1;
    public int sound10Id=-1;
    public int sound11Id=-1;
    public int sound12Id=-1;
    public int sound2Id=-1;
    public int sound3Id=-1;
    public int sound4Id=-1;
    public int sound5Id=-1;
    public int sound6Id=-1;
    public int sound7Id=-1;
    public int sound8Id=-1;
    public int sound9Id=-1;


    /**
     * The banner view is found by the adViews id and receives one ad request in onCreate.
     */
    public AdView adView;

    @Override

    public void onBackPressed() {
        // The activity is ended explicitly before the base back handling runs.
        finish();
        super.onBackPressed();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call and the fullscreen
        // flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_saxophonemmm);
        Log.d("ContentValues", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing below waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Ad requests from the listed device id are marked as test requests. The configuration is
        // global and is set before the banner's request is built.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        this.adView = findViewById(R.id.adViews);
        AdRequest adRequest= new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // At most two samples sound at the same time on the music stream, and the final 0 is the
        // sample-rate-converter quality argument.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        keyButton1 = findViewById(R.id.btn_1_pkms);
        keyButton2 = findViewById(R.id.btn_2_pkms);
        keyButton3 = findViewById(R.id.btn_3_pkms);
        keyButton4 = findViewById(R.id.btn_4_pkms);
        keyButton5 = findViewById(R.id.btn_5_pkms);
        keyButton6 = findViewById(R.id.btn_6_pkms);
        keyButton7 = findViewById(R.id.btn_7_pkms);
        keyButton8 = findViewById(R.id.btn_8_pkms);
        keyButton9 = findViewById(R.id.btn_9_pkms);
        keyButton10 = findViewById(R.id.btn_10_pkms);
        keyButton11 = findViewById(R.id.btn_11_pkms);
        keyButton12 = findViewById(R.id.btn_12_pkms);

        // load returns an id at once but decodes in the background, so a play on an id whose
        // sample has not finished loading produces no sound. A tap right after start can therefore
        // be silent.
        this.sound1Id = soundPool.load(this, R.raw.sound_1,1);
        this.sound2Id = soundPool.load(this, R.raw.sound_2,1);
        this.sound3Id = soundPool.load(this, R.raw.sound_3,1);
        this.sound4Id = soundPool.load(this, R.raw.sound_4,1);
        this.sound5Id = soundPool.load(this,R.raw.sound_5,1);
        this.sound6Id = soundPool.load(this, R.raw.sound_6,1);
        this.sound7Id = soundPool.load(this, R.raw.sound_7,1);
        this.sound8Id = soundPool.load(this, R.raw.sound_8,1);
        this.sound9Id = soundPool.load(this, R.raw.sound_9,1);
        this.sound10Id= soundPool.load(this,R.raw.sound_10,1);
        this.sound11Id= soundPool.load(this, R.raw.sound_11, 1);
        this.sound12Id= soundPool.load(this, R.raw.sound_12, 1);


        // The play arguments are left and right volume 1 (full), priority 0, loop 0 (play once)
        // and rate 1 (normal pitch). Each tap starts a new stream, so quick taps overlap. A third
        // overlapping note makes the pool stop an existing stream, because the limit is two.
        this.keyButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaxophoneActivitymmm.this.soundPool.play(sound1Id,1
                        ,1,0,0,1);
            }
        });
        this.keyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaxophoneActivitymmm.this.soundPool.play(sound2Id,1
                        ,1,0,0,1);
            }
        });
        this.keyButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaxophoneActivitymmm.this.soundPool.play(sound3Id,1
                        ,1,0,0,1);
            }
        });
        this.keyButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaxophoneActivitymmm.this.soundPool.play(sound4Id,1
                        ,1,0,0,1);
            }
        });
        this.keyButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaxophoneActivitymmm.this.soundPool.play(sound5Id,1
                        ,1,0,0,1);
            }
        });
        // Buttons 6 to 12 follow the same pattern as 1 to 5, and each listener reads its id field
        // when clicked rather than when it was attached.
        keyButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaxophoneActivitymmm.this.soundPool.play(sound6Id,1
                        ,1,0,0,1);
            }
        });
        keyButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaxophoneActivitymmm.this.soundPool.play(sound7Id,1
                        ,1,0,0,1);
            }
        });
        keyButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaxophoneActivitymmm.this.soundPool.play(sound8Id,1
                        ,1,0,0,1);
            }
        });
        keyButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaxophoneActivitymmm.this.soundPool.play(sound9Id,1
                        ,1,0,0,1);
            }
        });
        keyButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaxophoneActivitymmm.this.soundPool.play(sound10Id,1
                        ,1,0,0,1);
            }
        });
        keyButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaxophoneActivitymmm.this.soundPool.play(sound11Id,1
                        ,1,0,0,1);
            }
        });
        keyButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaxophoneActivitymmm.this.soundPool.play(sound12Id,1
                        ,1,0,0,1);
            }
        });
    }
    @Override
    public void onDestroy() {
        // The pool holds the loaded samples in native memory until it is released.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press is handed to the base onKeyDown, so it gets the default key-down handling
        // instead of the long-press default.
        return super.onKeyDown(keyCode, event);
    }
}
