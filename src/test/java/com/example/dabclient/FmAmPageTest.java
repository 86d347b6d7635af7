/*
 * Exercises the FM/AM page through its real bound views against the tuner that RadioRun exposes,
 * which starts on 88.1 MHz FM. Each test clicks a view on the binding, idles the main looper, then
 * checks both the tuner's fields and the texts the page shows. The tuner holds FM frequencies in
 * 10 kHz units, so 8810 is shown as "88.1", and AM ones in kHz, so 531 is shown as "531". The scan
 * helper fills the station strip, which later tests then tap or sweep through.
 */
package com.example.dabclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.dabclient.host.CarHost;
import com.example.dabclient.host.RadioRun;

import app.radio.databinding.RadioBinding;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The FM/AM page's jobs, clicking its real views against the tuner stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.class, qualifiers = "w1280dp-h720dp-mdpi")
public class FmAmPageTest {
    private RadioRun run;
    /**
     * Taken from run in start(), so each test reads the views of its own activity.
     */
    private RadioBinding bd;

    @Before
    public void start() {
        run = new RadioRun();
        bd = run.bd();
    }

    @After
    public void close() {
        run.close();
    }

    /**
     * Reads the frequency as displayed text so tests check the formatting, e.g. 8815 shown as
     * "88.15" but 8810 as "88.1".
     */
    private String freq() {
        return bd.radioMainFreq.getText().toString();
    }

    private void scan() {
        // The idle lets the stations found reach the strip's adapter before it is read.
        bd.radioMenuScan.performClick();
        run.idle();
    }

    @Test
    public void startShowsTheStationTheTunerIsOn() {
        assertEquals("88.1", freq());
        assertTrue(bd.radioBandText.getText().toString().startsWith("FM"));
        assertEquals("CLASSIC", bd.tvPsName.getText().toString());
        assertEquals("Morning concert", bd.tvRtName.getText().toString());
    }

    @Test
    public void scanFillsTheStripWithTheStationsFound() {
        scan();
        // The scan finds five FM stations, one of which is weak, as the LOC test shows.
        assertEquals(5, run.page().adapter.getItemCount());
        // After a scan the band label reads exactly "FM-1", while at start it only has to begin
        // with "FM".
        assertEquals("FM-1", bd.radioBandText.getText().toString());
        assertEquals("MHz", bd.radioFreqUnit.getText().toString());
    }

    @Test
    public void stepButtonsMoveOneChannel() {
        // One step moves 5 units, 8810 to 8815, the 50 kHz raster of the default area, and the
        // previous button undoes it.
        bd.radioFreqNext.performClick();
        run.idle();
        assertEquals(8815, run.tuner.currentFreq);
        assertEquals("88.15", freq());
        bd.radioFreqPrev.performClick();
        run.idle();
        assertEquals("88.1", freq());
    }

    @Test
    public void longPressSeeksToTheNextAndPreviousStation() {
        // A long press seeks instead of stepping: it skips to the next station, 91.5 MHz, and the
        // page shows that station's name.
        bd.radioFreqNext.performLongClick();
        run.idle();
        assertEquals("91.5", freq());
        assertEquals("NEWS 24", bd.tvPsName.getText().toString());
        bd.radioFreqPrev.performLongClick();
        run.idle();
        assertEquals("88.1", freq());
    }

    @Test
    public void tappingAStationInTheStripTunesIt() {
        scan();
        // Position 3 is the fourth station found, which tunes to 101.1 MHz.
        View item = bd.bandViewPage.getLayoutManager().findViewByPosition(3);
        item.performClick();
        run.idle();
        assertEquals("101.1", freq());
        assertEquals("CITY FM", bd.tvPsName.getText().toString());
    }

    @Test
    public void releasingTheDialTunesWhereItStops() {
        run.releaseDialAtTheMiddle();
        // At the middle the dial gives 8750 + 2050 / 2 = 9775 units, already a multiple of 5, so
        // no rounding to the raster is needed.
        assertEquals(50, bd.customSeekBar.getProgress());
        // Half of 87.5-108 MHz, on the area's 50 kHz raster.
        assertEquals(9775, run.tuner.currentFreq);
        assertEquals("97.75", freq());
    }

    @Test
    public void bandButtonSwitchesBetweenFmAndAm() {
        // The band button toggles the tuner's mode from 2 to 1 and back, and AM starts at 531 kHz,
        // shown without decimals.
        bd.radioMenuBand.performClick();
        run.idle();
        assertEquals(1, run.tuner.mode);
        assertEquals("531", freq());
        assertEquals("KHz", bd.radioFreqUnit.getText().toString());
        // The strip lists the AM stations found with one space before the unit.
        scan();
        View first = bd.bandViewPage.getLayoutManager().findViewByPosition(0);
        assertEquals("531 KHz", ((android.widget.TextView) first.findViewById(R.id.tv_freq)).getText().toString());
        bd.radioMenuBand.performClick();
        run.idle();
        assertEquals(2, run.tuner.mode);
        assertTrue(bd.radioBandText.getText().toString().startsWith("FM"));
    }

    @Test
    public void locButtonTurnsTheWeakSignalFilterOnAndShowsIt() {
        // Before the press the filter is off, shown as "DX".
        assertEquals("DX", bd.tvLocStatus.getText().toString());
        bd.radioMenuLoc.performClick();
        run.idle();
        assertTrue(run.tuner.weakFilter);
        assertEquals("LOC", bd.tvLocStatus.getText().toString());
        scan();
        // With the filter on, the same scan finds four of the five stations.
        assertEquals("the weak station is left out", 4, run.page().adapter.getItemCount());
    }

    @Test
    public void stButtonShowsTheStereoIndicator() {
        // INVISIBLE at start, not GONE, until stereo is switched on.
        assertEquals(View.INVISIBLE, bd.tvStStatus.getVisibility());
        bd.radioMenuSt.performClick();
        run.idle();
        assertEquals(View.VISIBLE, bd.tvStStatus.getVisibility());
    }

    @Test
    public void longPressOnScanPlaysThroughTheFoundStationsUntilATap() {
        scan();
        // The scan leaves the tuner on 8810, where the sweep starts.
        assertEquals(8810, run.tuner.currentFreq);
        bd.radioMenuScan.performLongClick();
        // The sweep moves from 8810 to 9150, the next station found, and the returned wait, in
        // milliseconds going by the 6000 limit, must show the dwell of about 4 s.
        long waited = run.await(() -> run.tuner.currentFreq == 9150, 6000);
        assertEquals(9150, run.tuner.currentFreq);
        assertTrue("each station stays about 4 s, waited " + waited, waited >= 3500);
        // seekState is 1 while the sweep runs and 10 after a tap has stopped it.
        assertEquals(1, run.page().getViewModel().getData().seekState);
        bd.radioFreqNext.performClick();
        // A condition that never holds makes await just run the main thread for the given time,
        // 300 ms for the tap to take effect.
        run.await(() -> false, 300);
        int afterTap = run.tuner.currentFreq;
        // 4500 ms is longer than one dwell, so a sweep that was still running would have moved the
        // tuner on.
        run.await(() -> false, 4500);
        assertEquals("the sweep has stopped", afterTap, run.tuner.currentFreq);
        assertEquals(10, run.page().getViewModel().getData().seekState);
    }
}
