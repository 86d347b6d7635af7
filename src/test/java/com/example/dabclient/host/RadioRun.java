package com.example.dabclient.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.example.dabclient.activity.RadioMain;
import com.example.dabclient.fragment.RadioFragment;

import app.radio.databinding.RadioBinding;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.TunerStandIn;

/**
 * Starts the app the way the start command does (stand-ins plugged in, RadioMain set up) and
 * gives tests the FM/AM page, its binding and the tuner.
 */
public final class RadioRun {
    public final TunerStandIn tuner;
    public final ActivityController<RadioMain> controller;
    public final RadioMain activity;

    public RadioRun() {
        tuner = CarHost.plugTuner(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(RadioMain.class).setup();
        activity = controller.get();
        idle();
    }

    /** Runs what the app and the stand-ins have posted to the main thread, including delays. */
    public void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    /** Closes the app's screen, so its observers of the app-wide flows go away with it. */
    public void close() {
        controller.pause().stop().destroy();
        idle();
    }

    public RadioFragment page() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RadioFragment) {
                return (RadioFragment) f;
            }
        }
        throw new IllegalStateException("the FM/AM page is not shown");
    }

    public RadioBinding bd() {
        return page().getBinding();
    }
}
