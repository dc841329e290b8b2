/*
 * Exercises the xylophone screen under Robolectric. Touches on its keys layout, aimed at key
 * centres computed from keyWidth, must start that key's MediaPlayer, and a new press gets a new
 * player. The menu button must open and close a set of menu buttons, and a key press closes the
 * menu too. The menu's actions are checked through the intents they start, and through the screen
 * finishing only after the main looper's clock has moved on.
 */
package com.syviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class XylophoneActivity_mmmTest {
    private XylophoneActivity_mmm xylophone;

    @Before
    public void setUp() {
        // The host's stand-in for the device's decoder: every sample is known media.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        xylophone = Robolectric.buildActivity(XylophoneActivity_mmm.class).setup().windowFocusChanged(true).get();
    }

    private void touch(int action, float x) {
        // Every event uses y = 10 and times of 0, so only the action and the x position vary.
        xylophone.keysLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    private MediaPlayer touchKey(int action, int key) {
        // Aims at the middle of the key: key 2 with a keyWidth of 100 touches x = 250.
        touch(action, (key + 0.5f) * xylophone.keyWidth);
        // Returns the player the screen holds for that key after the touch, so tests can compare
        // instances across touches.
        return xylophone.players[key];
    }

    private void runTimers() {
        // Moves the main looper's clock forward one second, running every callback that falls due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void assertMenuButtons(int visibility) {
        for (int id : xylophone.menuButtonIds) {
            assertEquals(visibility, xylophone.findViewById(id).getVisibility());
        }
    }

    @Test
    public void aTouchPlaysTheKeyItEntersOnceUntilReleased() {
        assertTrue(xylophone.keyWidth > 0);
        for (int key = 0; key < 13; key++) {
            MediaPlayer player = touchKey(MotionEvent.ACTION_DOWN, key);
            assertNotNull(player);
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
            assertEquals(key, xylophone.lastKeyIndex);
            // A move within the same key leaves the same player instance in place.
            assertSame(player, touchKey(MotionEvent.ACTION_MOVE, key));
            touch(MotionEvent.ACTION_UP, (key + 0.5f) * xylophone.keyWidth);
            // After a release, pressing the same key again gives it a different player.
            assertNotSame(player, touchKey(MotionEvent.ACTION_DOWN, key));
            // Releases at x = 0 before the next key is pressed.
            touch(MotionEvent.ACTION_UP, 0);
        }
        // Keys 0 to 12 end at 13 × keyWidth, so this touch lands 5 px past the last key.
        touch(MotionEvent.ACTION_DOWN, 13 * xylophone.keyWidth + 5);
        assertEquals(9, xylophone.lastKeyIndex);
    }

    @Test
    public void theMenuButtonOpensAndClosesTheMenuAndAKeyClosesIt() {
        View menuButton = xylophone.findViewById(R.id.menu_pkms);
        menuButton.performClick();
        runTimers();
        assertMenuButtons(View.VISIBLE);
        menuButton.performClick();
        runTimers();
        assertMenuButtons(View.INVISIBLE);

        menuButton.performClick();
        runTimers();
        touchKey(MotionEvent.ACTION_DOWN, 4);
        runTimers();
        // menuState 0 is the value the key press restores along with the hidden buttons.
        assertEquals(0, xylophone.menuState);
        assertMenuButtons(View.INVISIBLE);
    }

    @Test
    public void theMenuSharesTheStoreLinkOpensThePageAndPowersOff() {
        xylophone.findViewById(R.id.menu_pkms).performClick();
        runTimers();

        xylophone.findViewById(R.id.comparte_pkms).performClick();
        Intent chooser = shadowOf(xylophone).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the shared text is fixed; the words before the store link may change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith(" https://play.google.com/store/apps/details?id=com.syviria"));
        assertMenuButtons(View.INVISIBLE);

        xylophone.findViewById(R.id.menu_pkms).performClick();
        runTimers();
        xylophone.findViewById(R.id.mas_pkms).performClick();
        runTimers();
        Intent page = shadowOf(xylophone).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the scheme of the page's address is checked.
        assertEquals("https", page.getData().getScheme());

        xylophone.findViewById(R.id.apagar_pkms).performClick();
        // Power-off does not finish the screen at once; it finishes only after the timers run.
        assertFalse(xylophone.isFinishing());
        runTimers();
        assertTrue(xylophone.isFinishing());
    }
}
