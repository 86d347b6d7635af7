package com.example.dabclient;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.example.dabclient.host.CarHost;
import com.example.dabclient.host.RadioRun;

import app.radio.databinding.RadioBinding;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The car's radio area picks the band plan that the FM/AM page's step, dial and ranges use. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.class, qualifiers = "w1280dp-h720dp-mdpi")
public class RadioAreaTest {
    private RadioRun run;

    @After
    public void close() {
        run.close();
    }

    private void tap(android.view.View view) {
        view.performClick();
        run.idle();
    }

    @Test
    public void theCarsAreaSetsTheRasterAndItsChangeReappliesTheRange() {
        // Latin America: FM 87.5-108.0 MHz in 100 kHz steps, AM 520-1620 kHz in 10 kHz steps.
        CarHost.car().setValue("data.factory.radio_area", 2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        run = new RadioRun();
        RadioBinding bd = run.bd();
        tap(bd.radioFreqNext);
        assertEquals(8820, run.tuner.currentFreq);
        assertEquals("88.2", bd.radioMainFreq.getText().toString());
        tap(bd.radioFreqPrev);
        assertEquals(8810, run.tuner.currentFreq);

        run.releaseDialAtTheMiddle();
        assertEquals(9770, run.tuner.currentFreq);

        tap(bd.radioMenuBand);
        assertEquals("520", bd.radioMainMinFreq.getText().toString());
        assertEquals(520, run.tuner.amStart);
        assertEquals(531, run.tuner.currentFreq);
        tap(bd.radioFreqNext);
        assertEquals(541, run.tuner.currentFreq);

        // USA: AM 530-1710 kHz; the change reaches the tuner and the page while it shows.
        CarHost.car().setValue("data.factory.radio_area", 1);
        run.idle();
        assertEquals(530, run.tuner.amStart);
        assertEquals(1710, run.tuner.amEnd);
        assertEquals("530", bd.radioMainMinFreq.getText().toString());
        assertEquals("1710", bd.radioMainMaxFreq.getText().toString());
    }
}
