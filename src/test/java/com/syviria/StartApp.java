/*
 * Opens the app as the launcher would, through the package's launch intent, and follows the splash
 * screen's first hand-off. Each screen is created from the class named in its intent and brought
 * to the resumed state. Native graphics mode makes the saved images real renderings of the views.
 */
package com.syviria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app on the host (Robolectric): the launcher activity, then the screen that its intent
 * opens after the splash delay. Prints each screen's class and saves it as target/NAME.png.
 * Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.syviria");
        Activity splash = start(launch);
        // Waits for the loader GIF, so the saved splash image includes it.
        Screens.awaitDrawable(splash.findViewById(R.id.loader_pkms));
        save(splash);
        // Idles 100 ms past the splash delay, so its pending start of the next screen has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivitymm.delayMillis + 100));
        // Robolectric only records the intent the splash started, so the next screen is created
        // here from that intent.
        save(start(shadowOf(splash).getNextStartedActivity()));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void save(Activity activity) throws IOException {
        String screen = activity.getClass().getSimpleName();
        System.out.println(screen);
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A width or height of 0 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream does not create the
        // target directory.
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
