/*
 * A full-screen flute screen: six images each play one note sample through a shared SoundPool,
 * with a banner ad under the notes. onCreate sets up the window and content, starts the Mobile Ads
 * SDK, loads the banner, then loads the samples and wires each image's click to its note. The
 * lifecycle callbacks pause, resume and destroy the banner along with the activity, and onDestroy
 * also releases the pool.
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
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class FluteActivityss extends Activity {
    /**
     * Note images looked up in onCreate, each paired with one sound ID below.
     */
    public ImageView doPad, rePad, faPad, solPad, laPad,siPad;

    public SoundPool soundPool;

    /**
     * Each field holds -1 until onCreate stores the sample ID returned by load.
     */
    public int doSoundId = -1,
            reSoundId = -1,
            faSoundId = -1,
            solSoundId = -1,
            laSoundId = -1, siSoundId = -1;

    /**
     * Banner found in onCreate; the lifecycle methods below check it for null before using it.
     */
    public AdView adView;

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }


    @RequiresApi (api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_flute_mmm);

        // While this screen is in front, the hardware volume keys change the music stream that the
        // pool plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        Log.d("ContentValues", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK. The completion callback is empty, so nothing waits for
        // initialization before the ad request below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device IDs as test devices for every later ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adView=findViewById(R.id.adViewf);
        AdRequest adRequest=new AdRequest.Builder().build();
        // Requests the banner; it loads in the background while setup continues.
        adView.loadAd(adRequest);

        // Plays at most two notes at once. A third overlapping note stops one of the streams
        // already playing.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

        doPad = findViewById(R.id.img1_pkms);
        rePad = findViewById(R.id.img2_pkms);
        faPad = findViewById(R.id.img4_pkms);
        solPad = findViewById(R.id.img5_pkms);
        laPad = findViewById(R.id.img6_pkms);
        siPad = findViewById(R.id.img7_pkms);


        // Each load returns its ID at once, while decoding happens in the background. A tap before
        // a sample is ready plays nothing.
        doSoundId = soundPool.load(this, R.raw.doo, 1);
        reSoundId = soundPool.load(this, R.raw.re, 1);
        faSoundId = soundPool.load(this, R.raw.fa, 1);
        solSoundId = soundPool.load(this, R.raw.sol, 1);
        laSoundId = soundPool.load(this, R.raw.la, 1);
        siSoundId = soundPool.load(this, R.raw.si, 1);

        doPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Full volume on both channels, priority 0, no loop and normal rate; each note
                // below plays with these same values.
                soundPool.play(doSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });

        rePad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(reSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });

        faPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(faSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        solPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(solSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        laPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(laSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        siPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                soundPool.play(siSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
    }
    @Override
    public void onDestroy() {
        // The banner is destroyed before the pool is released and the base teardown runs.
        if (adView != null) {
            adView.destroy();
        }
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner before the activity pauses; onResume resumes it only after the
            // base class has resumed.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public boolean onKeyLongPress(final int keyCode, final KeyEvent event) {
        // A long key press is passed to the base onKeyDown, which decides whether the event is
        // consumed.
        return super.onKeyDown(keyCode, event);
    }
}
