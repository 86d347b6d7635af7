package com.example.dabclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.example.dabclient.common.bean.GridItem;
import com.example.dabclient.host.CarHost;
import com.example.dabclient.host.RadioRun;

import app.dab.viewmodel.RadioViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The view model's DAB side against the tuner stand-in: the programme list and playing a service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.class, qualifiers = "w1280dp-h720dp-mdpi")
public class DabTunerTest {
    private RadioRun run;

    @Before
    public void start() {
        run = new RadioRun();
    }

    @After
    public void close() {
        run.close();
    }

    @Test
    public void theProgrammeListArrivesAndAServicePlaysAndReachesTheCar() {
        RadioViewModel vm = run.activity.getMainViewModel();
        assertEquals(3, vm.getCache().getGridItems().size());
        GridItem second = vm.getCache().getGridItems().get(1);
        vm.playProgram(second.getCoreData());
        run.idle();
        assertEquals(3, run.tuner.mode);
        assertEquals(second.getCoreData().mLabel, vm.getCache().currentGridItem.getCoreData().mLabel);
        assertTrue(vm.getCache().isPlaying);
        Bundle whole = (Bundle) CarHost.car().getValue("state.dab.whole");
        assertEquals(second.getCoreData().mLabel, whole.getString("lable"));
        assertEquals(1, CarHost.car().getValue("state.dab.play_state"));
    }
}
