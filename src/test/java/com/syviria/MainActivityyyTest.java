/*
 * Drives the instrument menu. Each of six buttons, or chooseInstrument with an index from 0 to 5,
 * must start the matching instrument screen, and the back image must finish the menu. BUTTONS and
 * SCREENS are paired by index. Other tests check that a loaded interstitial is used by the first
 * click and never again, and that indices outside 0 to 5 start nothing and create no dialog.
 */
package com.syviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityyyTest {
    private static final int[] BUTTONS = {R.id.btn_piano_pkms, R.id.btn_drum_pkms, R.id.btn_guitar_pkms,
            R.id.btn_saxophone_pkms, R.id.btn_xylophone_pkms, R.id.btn_flute_pkms};
    private static final Class<?>[] SCREENS = {PianoActivityy.class, DrumSetActivityy.class, GuitarActivityy.class,
            SaxophoneActivitymmm.class, XylophoneActivity_mmm.class, FluteActivityss.class};

    private MainActivityyy menu;

    @Before
    public void setUp() {
        menu = Robolectric.setupActivity(MainActivityyy.class);
        // The interstitial loads are delivered on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted() {
        Intent next = shadowOf(menu).getNextStartedActivity();
        // Each call removes one recorded intent and returns null once none are left, so two calls
        // in a row tell one start apart from two.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theLoadedInterstitialIsShownOnceThenTheInstrumentOpens() {
        assertNotNull(menu.interstitialAd);
        menu.findViewById(R.id.btn_piano_pkms).performClick();
        // The first click uses up the loaded ad and leaves the field null.
        assertNull(menu.interstitialAd);
        assertEquals(PianoActivityy.class.getName(), nextStarted());
        // The click with the ad in front of it still started exactly one screen.
        assertNull(nextStarted());

        menu.findViewById(R.id.btn_piano_pkms).performClick();
        // With no ad left, a second click opens the piano directly.
        assertEquals(PianoActivityy.class.getName(), nextStarted());
    }

    @Test
    public void eachButtonOpensItsInstrumentAndBackClosesTheMenu() {
        for (int i = 0; i < BUTTONS.length; i++) {
            menu.findViewById(BUTTONS[i]).performClick();
            assertEquals(SCREENS[i].getName(), nextStarted());
        }
        assertFalse(menu.isFinishing());
        menu.findViewById(R.id.img_back).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void chooseInstrumentOpensEachBehindThePleaseWaitDialog() throws InterruptedException {
        for (int i = 0; i < SCREENS.length; i++) {
            menu.chooseInstrument(i);
            assertEquals(SCREENS[i].getName(), nextStarted());
        }
        // The last dialog created is the please-wait one, and it is no longer showing once the
        // screens have been started.
        Dialog pleaseWait = ShadowDialog.getLatestDialog();
        assertFalse(pleaseWait.isShowing());
        ImageView loader = pleaseWait.findViewById(R.id.progress_bar_pkms);
        // Its loader image ends up holding a GIF that Glide decoded and delivered.
        assertTrue(Screens.awaitDrawable(loader) instanceof GifDrawable);
    }

    @Test
    public void anIndexOutsideTheSixOpensNothing() {
        menu.chooseInstrument(6);
        menu.chooseInstrument(-1);
        assertNull(nextStarted());
        // No dialog was ever created, so an invalid index is turned away before any please-wait
        // dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
