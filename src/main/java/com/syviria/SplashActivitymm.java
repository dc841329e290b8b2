package com.syviria;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the splash layout for delayMillis, then opens MainActivityyy and closes itself.
 */
public class SplashActivitymm extends AppCompatActivity {
   /**
    * Delay is 3000 ms, which is 3 seconds. It is static, so a change here affects every instance.
    */
   public static int delayMillis = 3000;
   public boolean navigated = false;

  public  Handler handler;
    public static final String TAG = "Splash_Activity";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Drops the pending navigation, so backing out does not start MainActivityyy later.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);

    }
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen cancels the delayed switch. Returning carries on, because onResume
        // posts it again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide the status bar

        setContentView(R.layout.activity_splash_mmm);
        // Tied to the main looper, so the Runnable runs on the UI thread, where starting
        // activities is allowed.
        handler = new Handler(Looper.getMainLooper());
        ImageView gifImageView = findViewById(R.id.loader_pkms);
        Glide.with(this).load(R.raw.loader).into(gifImageView);

    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(SplashActivitymm.this, MainActivityyy.class);
                // If MainActivityyy is already on the back stack, the activities above it are
                // cleared.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SplashActivitymm.this.startActivity(mainIntent);
                SplashActivitymm.this.finish();
                navigated = true;
            }

        }, delayMillis);

    }


}
