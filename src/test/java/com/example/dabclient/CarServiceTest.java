/*
 * Robolectric tests that feed the CarHost shadow with car values and callbacks and check that the
 * radio manager, run.tuner, the activity's window and the car's entered-app list follow, and that
 * a click in the app reaches the car. Each test gets a new RadioRun in start and closes it in
 * close. Every change is followed by run.idle(), so the posted work has run before the assertion
 * that reads its result.
 */
package com.example.dabclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.example.dabclient.common.manager.RadioManager;
import com.example.dabclient.host.CarHost;
import com.example.dabclient.host.RadioRun;

import app.dab.viewmodel.RadioViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the car's data service sends reaches the radio and the screen, and what the app asks reaches the car. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.class, qualifiers = "w1280dp-h720dp-mdpi")
public class CarServiceTest {
    private RadioRun run;

    @Before
    public void start() {
        run = new RadioRun();
    }

    @After
    public void close() {
        run.close();
    }

    /**
     * Sends the key code as the int "arg_int" of the on_car_key callback, then idles, so the next
     * assertion already sees the key's effect.
     */
    private void carKey(int code) {
        Bundle key = new Bundle();
        key.putInt("arg_int", code);
        CarHost.car().callback("callback.main.on_car_key", key);
        run.idle();
    }

    @Test
    public void theCarsMuteStateReachesTheRadio() {
        // Mute value 1 is expected to mute the radio manager and 0 to unmute it.
        CarHost.car().setValue("state.main.mute", 1);
        run.idle();
        assertTrue(RadioManager.Companion.getInstance().getMuteState());
        CarHost.car().setValue("state.main.mute", 0);
        run.idle();
        assertFalse(RadioManager.Companion.getInstance().getMuteState());
    }

    @Test
    public void theBandKeyAndTheCarsBandAndSeekKeysReachTheTuner() {
        // The band-key callback carries an empty Bundle; the test expects it to take the tuner to
        // mode 1, and key 27 on to mode 2.
        CarHost.car().callback("callback.radio.on_band_key", new Bundle());
        run.idle();
        assertEquals(1, run.tuner.mode);
        carKey(27);
        assertEquals(2, run.tuner.mode);
        // Keys 97 and 96 are expected to move the frequency by 5 each way: 8810 up to 8815, then
        // back to 8810.
        carKey(97);
        assertEquals(8815, run.tuner.currentFreq);
        carKey(96);
        assertEquals(8810, run.tuner.currentFreq);

        // Next and previous keys step the stations found, wrapping at the ends, on FM and AM.
        run.bd().radioMenuScan.performClick();
        run.idle();
        // Each pair is a key code and the frequency expected after it, run in order: 14 goes from
        // 8810 to 9150 and 15 back to 8810, then 63 goes from 8810 to the last station, 10580, and
        // 62 wraps from there to 8810.
        int[][] fmSteps = {{14, 9150}, {15, 8810}, {63, 10580}, {62, 8810}};
        for (int[] step : fmSteps) {
            carKey(step[0]);
            assertEquals("FM key " + step[0], step[1], run.tuner.currentFreq);
        }
        // Key 27 now takes the tuner back from mode 2 to mode 1, and a second scan fills the list
        // that the next pairs step over.
        carKey(27);
        assertEquals(1, run.tuner.mode);
        run.bd().radioMenuScan.performClick();
        run.idle();
        int[][] amSteps = {{76, 999}, {77, 531}, {15, 1215}, {14, 531}};
        for (int[] step : amSteps) {
            carKey(step[0]);
            assertEquals("AM key " + step[0], step[1], run.tuner.currentFreq);
        }

        // In DAB mode they step the DAB programmes.
        RadioViewModel vm = run.activity.getMainViewModel();
        // Playing the first grid item puts the tuner on DAB, so key 14 is expected to reach the
        // second programme and key 77 the first again.
        vm.playProgram(vm.getCache().getGridItems().get(0).getCoreData());
        run.idle();
        carKey(14);
        assertEquals(run.tuner.dab.get(1).mLabel, run.tuner.currentService.mLabel);
        carKey(77);
        assertEquals(run.tuner.dab.get(0).mLabel, run.tuner.currentService.mLabel);
    }

    @Test
    public void statusBarAndDayNightChangesReachTheWindow() {
        View decor = run.activity.getWindow().getDecorView();
        CarHost.car().setValue("data.factory.ui_transparent_status_bar", 1);
        run.idle();
        // With the transparent status bar switched on, the window is expected to show a
        // transparent bar with the light-status-bar flag; a day/night value of 1 clears the flags
        // to 0, and switching transparency off sets the colour 0xFF000000.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
        assertEquals(0x00000000, run.activity.getWindow().getStatusBarColor());
        CarHost.car().setValue("data.set.window_app_switch_day_and_night", 1);
        run.idle();
        assertEquals(0, decor.getSystemUiVisibility());
        CarHost.car().setValue("data.factory.ui_transparent_status_bar", 0);
        run.idle();
        assertEquals(0xFF000000, run.activity.getWindow().getStatusBarColor());
    }

    @Test
    public void theEqButtonAsksTheCarToEnterItsApp() {
        run.bd().eqBtn.performClick();
        run.idle();
        // The eq button is expected to record 131075 as the first entry of the car's entered apps.
        assertEquals(131075, (int) CarHost.car().enteredApps.get(0));
    }
}
