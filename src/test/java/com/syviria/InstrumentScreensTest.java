/*
 * Starts each instrument screen under Robolectric and checks, through ShadowSoundPool, that
 * clicking each view plays exactly the sample wired to it. The view ids and samples in each test
 * are listed in pairs, index by index, so reordering either list breaks the matching assertion. A
 * last test destroys four of the screens and reads each pool's internal state to confirm it was
 * released.
 */
package com.syviria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InstrumentScreensTest {

    /** A click on view i plays sample i, and no other sample of the screen. */
    private static void assertEachPlaysItsOwn(Activity screen, SoundPool soundPool, int[] viewIds, int[] samples) {
        // The shadow tracks each play by the resource id its sample was loaded from, which
        // wasResourcePlayed checks against.
        ShadowSoundPool played = shadowOf(soundPool);
        for (int i = 0; i < viewIds.length; i++) {
            // Clears earlier plays before each click, so they are not counted for this view.
            played.clearPlayed();
            screen.findViewById(viewIds[i]).performClick();
            for (int sample : samples) {
                // The expected value is true only for a sample equal to samples[i]. When two views
                // share a sample, as some drum pads do, that sample is expected to play for both.
                assertEquals("view " + i + ", sample " + sample, sample == samples[i], played.wasResourcePlayed(sample));
            }
        }
    }

    @Test
    public void pianoKeysPlayTheirNotes() {
        // setupActivity runs the screen through create, start and resume, so every click listener
        // is attached before the clicks.
        PianoActivityy piano = Robolectric.setupActivity(PianoActivityy.class);
        assertEachPlaysItsOwn(piano, piano.soundPool,
                new int[] {R.id.key1_pkms, R.id.key2_pkms, R.id.key3_pkms, R.id.key4_pkms,
                        R.id.key5_pkms, R.id.key6_pkms, R.id.key7_pkms, R.id.key8_pkms},
                new int[] {R.raw.piano_01, R.raw.piano_02, R.raw.piano_03, R.raw.piano_04,
                        R.raw.piano_05, R.raw.piano_06, R.raw.piano_07, R.raw.piano_08});
    }

    @Test
    public void guitarStringsPlayTheirNotes() {
        GuitarActivityy guitar = Robolectric.setupActivity(GuitarActivityy.class);
        assertEachPlaysItsOwn(guitar, guitar.soundPool,
                new int[] {R.id.string1_pkms, R.id.string2_pkms, R.id.string3_pkms,
                        R.id.string4_pkms, R.id.string5_pkms, R.id.string6_pkms},
                new int[] {R.raw.guitar_01, R.raw.guitar_02, R.raw.guitar_03,
                        R.raw.guitar_04, R.raw.guitar_05, R.raw.guitar_06});
    }

    @Test
    public void drumPadsPlayTheirSamples() {
        // Several pads share a sample: crash1, ride, bell and bass each appear twice, at indices 0
        // and 2, 3 and 9, 4 and 8, and 11 and 13.
        DrumSetActivityy drums = Robolectric.setupActivity(DrumSetActivityy.class);
        assertEachPlaysItsOwn(drums, drums.soundPool,
                new int[] {R.id.crash_left_pkms, R.id.hihat_open_pkms, R.id.crash_right_pkms, R.id.ride_left_pkms,
                        R.id.bell_left_pkms, R.id.tom_left_pkms, R.id.tom_center_pkms, R.id.tom_right_pkms,
                        R.id.bell_right_pkms, R.id.ride_right_pkms, R.id.block_pkms, R.id.bass_left_pkms,
                        R.id.snare_pkms, R.id.bass_reght_pkms, R.id.tambourine_pkms},
                new int[] {R.raw.crash1, R.raw.hihat_open, R.raw.crash1, R.raw.ride,
                        R.raw.bell, R.raw.tom1, R.raw.tom2, R.raw.tom3,
                        R.raw.bell, R.raw.ride, R.raw.block, R.raw.bass,
                        R.raw.snare, R.raw.bass, R.raw.tambourine});
    }

    @Test
    public void flutePadsPlayTheirNotes() {
        FluteActivityss flute = Robolectric.setupActivity(FluteActivityss.class);
        assertEachPlaysItsOwn(flute, flute.soundPool,
                new int[] {R.id.img1_pkms, R.id.img2_pkms, R.id.img4_pkms, R.id.img5_pkms, R.id.img6_pkms, R.id.img7_pkms},
                new int[] {R.raw.doo, R.raw.re, R.raw.fa, R.raw.sol, R.raw.la, R.raw.si});
    }

    @Test
    public void saxophoneKeysPlayTheirSounds() {
        SaxophoneActivitymmm saxophone = Robolectric.setupActivity(SaxophoneActivitymmm.class);
        assertEachPlaysItsOwn(saxophone, saxophone.soundPool,
                new int[] {R.id.btn_1_pkms, R.id.btn_2_pkms, R.id.btn_3_pkms, R.id.btn_4_pkms,
                        R.id.btn_5_pkms, R.id.btn_6_pkms, R.id.btn_7_pkms, R.id.btn_8_pkms,
                        R.id.btn_9_pkms, R.id.btn_10_pkms, R.id.btn_11_pkms, R.id.btn_12_pkms},
                new int[] {R.raw.sound_1, R.raw.sound_2, R.raw.sound_3, R.raw.sound_4,
                        R.raw.sound_5, R.raw.sound_6, R.raw.sound_7, R.raw.sound_8,
                        R.raw.sound_9, R.raw.sound_10, R.raw.sound_11, R.raw.sound_12});
    }

    @Test
    public void closingAScreenReleasesItsSoundPool() {
        for (Class<? extends Activity> screen : Arrays.asList(
                DrumSetActivityy.class, FluteActivityss.class, PianoActivityy.class, GuitarActivityy.class)) {
            // Runs the full lifecycle through destroy, so onDestroy has already run before the
            // pool is inspected.
            Activity closed = Robolectric.buildActivity(screen).setup().destroy().get();
            // The field is read by name because the loop holds each screen only as an Activity, so
            // each of the four classes needs a field named soundPool.
            SoundPool soundPool = ReflectionHelpers.getField(closed, "soundPool");
            // PlayerBase's own state, which only SoundPool.release sets to released.
            assertEquals(screen.getSimpleName(), AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
                    (int) ReflectionHelpers.getField(soundPool, "mState"));
        }
    }
}
