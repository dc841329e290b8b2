/*
 * Shows an instrument menu that opens one of six instrument screens when tapped, and shows a
 * full-screen interstitial ad first if one is loaded. onCreate sets up a full-screen window,
 * starts the Mobile Ads SDK, loads a banner and an interstitial, and wires six instrument buttons
 * plus a back button. The interstitialAd field is shared state: loadInterstitialAd fills it when a
 * load completes, and each button handler either shows the ad and starts the screen from the ad's
 * dismiss or fail callback, or starts the screen at once when the field is null. onResume asks for
 * a fresh interstitial every time the screen returns, and the lifecycle methods pass pause, resume
 * and destroy on to the banner. A separate index-based path, chooseInstrument to selectInstrument
 * to openSelectedInstrument, opens the same screens behind a wait dialog and shows no ad.
 */
package com.syviria;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;

public class MainActivityyy extends AppCompatActivity {


    /**
     * Banner bound in onCreate; onPause, onResume and onDestroy each check it for null before
     * passing on the lifecycle call.
     */
    public AdView adView;

    /**
     * Key written by selectInstrument and matched by openSelectedInstrument; the starting value
     * "pass" matches none of the six keys, so calling openSelectedInstrument before any selection
     * only shows and dismisses the dialog.
     */
    public String selected_instrument = "pass";
    public ImageView piano_button, drum_button, guitar_button, saxophone_button, xylophone_button, flute_button, back_button;
    /**
     * Ad unit used for every interstitial request made by loadInterstitialAd.
     */
    public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Last loaded interstitial, or null when none is ready; it is set in onAdLoaded and cleared
     * after a failed load or after a show ends or fails, so a non-null value tells the button
     * handlers an unshown ad is waiting.
     */
    public InterstitialAd interstitialAd;


    /**
     * Requests one interstitial in the background; the call returns at once, and the result
     * arrives later through one of the two callbacks below, so interstitialAd keeps its old value
     * until then. Called from onCreate and again from every onResume.
     */
    public void loadInterstitialAd() {
        InterstitialAd.load(
                this,
                INTERSTITIAL_AD_UNIT_ID,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Stores the ad so a later button tap can show it.
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");

                        // Default callback that only clears the field; each button handler
                        // replaces it just before calling show, with a callback that also starts
                        // the chosen screen.
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Code to be executed when the interstitial ad is closed.

                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Code to be executed when the ad failed to show.

                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // After a failed load there is no ad, so taps start their screens directly
                        // until a later load succeeds.
                        Log.i(TAG, loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });



    }


    /**
     * Passes the index unchanged to selectInstrument, which does all of the index handling.
     */
    public final void chooseInstrument(int index) {


        selectInstrument(index);

    }

    /**
     * Maps 0 piano, 1 drum set, 2 guitar, 3 saxophone, 4 xylophone and 5 flute to the key that
     * openSelectedInstrument matches; for example, index 2 stores "Guitar" and opens
     * GuitarActivityy. Any other index, negative or 6 and above, leaves selected_instrument
     * unchanged and opens nothing.
     */
    public final void selectInstrument(int index) {

        if (index == 0) {
            selected_instrument = "piano";
            openSelectedInstrument();
        } else if (index == 1) {
            selected_instrument = "DrumSet";
            openSelectedInstrument();
        } else if (index == 2) {
            selected_instrument = "Guitar";
            openSelectedInstrument();
        } else if (index == 3) {
            selected_instrument = "Saxophone";
            openSelectedInstrument();
        } else if (index == 4) {
            selected_instrument = "Xylophone";
            openSelectedInstrument();
        } else if (index == 5) {
            selected_instrument = "Flute";
            openSelectedInstrument();
        }

    }

    /**
     * Shows a wait dialog with an animated loader, starts the screen that matches
     * selected_instrument, and dismisses the dialog within the same call. Keys are compared
     * case-sensitively, so they must match exactly what selectInstrument stores, such as "DrumSet"
     * with its capital letters.
     */
    @SuppressLint("ResourceType")
    public final void openSelectedInstrument() {


        Dialog please_wait = new Dialog(MainActivityyy.this, R.style.AlertDialogCustom);


        // The user cannot close the dialog with back or an outside tap; it closes only through the
        // dismiss at the end of this method.
        please_wait.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_please_wait_mm, null);

        please_wait.setContentView(dialogView);

        ImageView pro_bar = dialogView.findViewById(R.id.progress_bar_pkms);

        // Glide plays the raw loader animation in the dialog's image view.
        Glide.with(this).load(R.raw.circle_loader).into(pro_bar);


        please_wait.show();

        // Clears the dialog window's own background so that only the inflated layout is drawn.
        please_wait.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        // An unmatched key falls through every branch, so no screen starts but the dialog is still
        // dismissed.
        if (selected_instrument.equals("piano")) {


            startActivity(new Intent(MainActivityyy.this, PianoActivityy.class));


        } else if (selected_instrument.equals("DrumSet")) {
            startActivity(new Intent(MainActivityyy.this, DrumSetActivityy.class));

        } else if (selected_instrument.equals("Guitar")) {
            startActivity(new Intent(MainActivityyy.this, GuitarActivityy.class));

        } else if (selected_instrument.equals("Saxophone")) {
            startActivity(new Intent(MainActivityyy.this, SaxophoneActivitymmm.class));

        } else if (selected_instrument.equals("Xylophone")) {
            startActivity(new Intent(MainActivityyy.this, XylophoneActivity_mmm.class));

        } else if (selected_instrument.equals("Flute")) {
            startActivity(new Intent(MainActivityyy.this, FluteActivityss.class));

        }


        please_wait.dismiss();


    }

    /**
     * Runs the default back handling and then calls finish; the back image in the layout also
     * routes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features and flags are set before setContentView, because requestWindowFeature
        // must be called before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_mmm);


        // Logs the SDK version to help with debugging.
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts SDK initialization; the listener is empty, so nothing waits for it to finish and
        // the ad requests below go out right away.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });






        // Create a new list of test device IDs.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Marks requests from the listed device IDs as test requests; this runs before the banner
        // and interstitial loads so that those requests use the configuration.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);




        // Binds the banner from the layout and starts loading it.
        adView = findViewById(R.id.adViewm);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // First interstitial request; onResume makes another one each time the activity resumes.
        loadInterstitialAd();

        piano_button = findViewById(R.id.btn_piano_pkms);
        drum_button = findViewById(R.id.btn_drum_pkms);
        guitar_button = findViewById(R.id.btn_guitar_pkms);
        saxophone_button = findViewById(R.id.btn_saxophone_pkms);
        xylophone_button = findViewById(R.id.btn_xylophone_pkms);
        flute_button = findViewById(R.id.btn_flute_pkms);

        back_button = findViewById(R.id.img_back);

        // The back image behaves like the system back key.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        // All six instrument handlers follow this pattern: build the intent, then, if an ad is
        // ready, install a callback that clears the field and starts the screen once the ad closes
        // or fails to show, and show the ad; otherwise start the screen at once. Starting the
        // screen from the callback opens it only after the ad has gone.
        piano_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivityyy.this, PianoActivityy.class);

                if (interstitialAd != null) {

                    // Replaces the default callback from loadInterstitialAd, so closing the ad
                    // also launches this button's screen.
                    interstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.


                                    interstitialAd = null;
                                    // The intent built in onClick carries the screen chosen by
                                    // this tap into the callback.
                                    startActivity(intent);



                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.


                                    interstitialAd = null;

                                    // A failed show still opens the screen, so the tap still leads
                                    // somewhere.
                                    startActivity(intent);

                                }
                            });


                    // Shows the ad over this activity; control comes back through the callback
                    // installed above.
                    interstitialAd.show(MainActivityyy.this);

                } else {

                    // No ad is ready, for example after a failed or unfinished load, so the screen
                    // opens directly.
                    startActivity(intent);

                }
            }
        });

        // Same flow as the piano handler, opening DrumSetActivityy.
        drum_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivityyy.this, DrumSetActivityy.class);

                if (interstitialAd != null) {

                    interstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.


                                    interstitialAd = null;
                                    startActivity(intent);




                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.


                                    interstitialAd = null;

                                    startActivity(intent);

                                }
                            });


                    interstitialAd.show(MainActivityyy.this);

                } else {


                    startActivity(intent);

                }
            }
        });
        // Same flow as the piano handler, opening GuitarActivityy.
        guitar_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivityyy.this, GuitarActivityy.class);

                if (interstitialAd != null) {

                    interstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.


                                    interstitialAd = null;
                                    startActivity(intent);




                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.


                                    interstitialAd = null;

                                    startActivity(intent);

                                }
                            });


                    interstitialAd.show(MainActivityyy.this);

                } else {

                    startActivity(intent);

                }
            }
        });
        // Same flow as the piano handler, opening SaxophoneActivitymmm.
        saxophone_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivityyy.this, SaxophoneActivitymmm.class);

                if (interstitialAd != null) {

                    interstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.


                                    interstitialAd = null;
                                    startActivity(intent);




                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.


                                    interstitialAd = null;

                                    startActivity(intent);

                                }
                            });


                    interstitialAd.show(MainActivityyy.this);

                } else {


                    startActivity(intent);

                }
            }
        });
        // Same flow as the piano handler, opening XylophoneActivity_mmm.
        xylophone_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivityyy.this, XylophoneActivity_mmm.class);

                if (interstitialAd != null) {

                    interstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.


                                    interstitialAd = null;
                                    startActivity(intent);




                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.


                                    interstitialAd = null;

                                    startActivity(intent);

                                }
                            });


                    interstitialAd.show(MainActivityyy.this);

                } else {

                    startActivity(intent);

                }
            }
        });
        // Same flow as the piano handler, opening FluteActivityss.
        flute_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivityyy.this, FluteActivityss.class);

                if (interstitialAd != null) {

                    interstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.


                                    interstitialAd = null;
                                    startActivity(intent);




                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.


                                    interstitialAd = null;

                                    startActivity(intent);

                                }
                            });


                    interstitialAd.show(MainActivityyy.this);

                } else {

                    startActivity(intent);

                }
            }
        });
    }

    /**
     * Releases the banner before the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner while the screen is not in the foreground, before the superclass pause.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Runs after onCreate and again each time the user returns, for example from an instrument
     * screen.
     */
    @Override
    public void onResume() {

        super.onResume();

        // Requests a new interstitial on every resume, so a fresh ad can be ready for the next
        // tap; whichever load completes last becomes interstitialAd.
        loadInterstitialAd();

        if (adView != null) {
            // Restarts the banner that onPause paused.
            adView.resume();
        }
    }




}
