/*
 * Plugs the tuner into the app, builds RadioMain through setup, drains the main looper, then walks
 * the window's view tree to print each visible non-empty text and draws the decor view into a
 * bitmap saved as PNG. NATIVE graphics mode is what lets root.draw produce real pixels under
 * Robolectric.
 */
package com.example.dabclient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.example.dabclient.activity.RadioMain;
import com.example.dabclient.host.CarHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the host plugs in the car service and the tuner stand-ins, the app
 * starts (MyApplication, then RadioMain), and what the page shows is printed and saved as
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CarHost.class, qualifiers = "w1280dp-h720dp-mdpi")
public class StartExample {
    @Test
    public void start() throws Exception {
        // The tuner is plugged before the activity is built, so RadioMain finds it when it starts.
        CarHost.plugTuner(RuntimeEnvironment.getApplication());
        RadioMain activity = Robolectric.buildActivity(RadioMain.class).setup().get();
        // setup() runs create through resume, and the idle lets posted work update the views
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        collectText(root, shown);
        System.out.println("RadioMain shows:" + shown);
        // The bitmap takes the laid-out size of the decor view, which the qualifiers fix at
        // 1280x720 dp.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // Creates target/screenshots if it is absent, so the stream can open.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // compress returns false if encoding fails, and PNG is lossless, so quality 100 does
            // not change the output.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void collectText(View view, StringBuilder out) {
        // A view that is not VISIBLE skips its whole subtree, so hidden texts are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and each text is appended as " [text]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
