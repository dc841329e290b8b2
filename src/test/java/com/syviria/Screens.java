package com.syviria;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Glide decodes on its own threads and delivers on the main looper: runs the looper until the
 * view has its drawable, for two seconds at most.
 */
final class Screens {
    /**
     * 200 rounds of 10 ms, about two seconds; returns null if nothing arrives, which fails the
     * callers' instanceof checks.
     */
    static Drawable awaitDrawable(ImageView view) throws InterruptedException {
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }
}
