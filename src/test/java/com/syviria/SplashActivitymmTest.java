/*
 * Checks the splash screen's timed hand-off. Nothing starts until delayMillis has passed on the
 * main looper's clock; then the menu starts with FLAG_ACTIVITY_CLEAR_TOP and the splash finishes.
 * Pressing back before the delay, or being stopped while it passes, starts nothing. After a
 * restart the menu still opens once the delay passes again.
 */
package com.syviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivitymmTest {
    /**
     * One millisecond past the delay, so a callback due exactly delayMillis after setup has run.
     */
    private static final Duration PAST_DELAY = Duration.ofMillis(SplashActivitymm.delayMillis + 1);

    @Test
    public void opensTheMenuAfterTheDelayAndCloses() {
        SplashActivitymm splash = Robolectric.setupActivity(SplashActivitymm.class);
        // Stops 100 ms short of the delay, so nothing should have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivitymm.delayMillis - 100));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The remaining 100 ms brings the clock exactly to the delay, and idleFor runs callbacks
        // due at that moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivityyy.class.getName(), next.getComponent().getClassName());
        // assertEquals on the whole flag set means no other flag is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backBeforeTheDelayStartsNothing() {
        SplashActivitymm splash = Robolectric.setupActivity(SplashActivitymm.class);
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(PAST_DELAY);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingAndComingBackCarriesOn() {
        ActivityController<SplashActivitymm> controller = Robolectric.buildActivity(SplashActivitymm.class).setup();
        controller.pause().stop();
        // Even a full delay passes without a start while the screen is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(PAST_DELAY);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // After a restart and resume, one more full delay is enough for the menu to start.
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(PAST_DELAY);
        assertEquals(MainActivityyy.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheAnimatedLoaderInItsLayout() throws InterruptedException {
        SplashActivitymm splash = Robolectric.setupActivity(SplashActivitymm.class);
        ImageView loader = splash.findViewById(R.id.loader_pkms);
        assertTrue(Screens.awaitDrawable(loader) instanceof GifDrawable);
    }
}
