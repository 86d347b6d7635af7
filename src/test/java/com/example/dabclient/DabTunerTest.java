/*
 * Drives the app through RadioRun, which builds a fresh app and tuner before each test and is
 * closed after it, and checks the DAB side from the view model's programme cache through the tuner
 * to the values the car reads through CarHost. The first test plays a listed programme and reads
 * back the cached current item, the playing flag and the car's bundled DAB state. The second
 * registers a bare Binder as a listener by a raw transaction and checks that the tuner calls it.
 * The third shows that a permanent focus loss and a removed task each pause the tuner and set the
 * car's play state to 0.
 */
package com.example.dabclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.example.dabclient.common.bean.GridItem;
import com.example.dabclient.host.CarHost;
import com.example.dabclient.host.RadioRun;

import com.example.dabclient.views.DabProtectionService;

import app.dab.viewmodel.RadioViewModel;
import app.zenletix.AudioFocusManager;
import garberel.pad.GarbeRelInterface;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standin.TunerStandIn;

/** The view model's DAB side against the tuner stand-in: the programme list and playing a service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.class, qualifiers = "w1280dp-h720dp-mdpi")
public class DabTunerTest {
    /**
     * A new RadioRun per test, so no tuner or cache state carries over between tests.
     */
    private RadioRun run;

    @Before
    public void start() {
        // The first test reads three grid items right after this without idling, so the programme
        // list is already in place once RadioRun is built.
        run = new RadioRun();
    }

    @After
    public void close() {
        run.close();
    }

    @Test
    public void theProgrammeListArrivesAndAServicePlaysAndReachesTheCar() {
        RadioViewModel vm = run.activity.getMainViewModel();
        // The tuner's programme list holds three services, and index 1 is picked so the played
        // entry differs from the first one.
        assertEquals(3, vm.getCache().getGridItems().size());
        GridItem second = vm.getCache().getGridItems().get(1);
        vm.playProgram(second.getCoreData());
        // playProgram posts its work, so the main looper is drained before the cache and the tuner
        // are checked.
        run.idle();
        // The tuner's mode field must read 3 once a programme is played.
        assertEquals(3, run.tuner.mode);
        assertEquals(second.getCoreData().mLabel, vm.getCache().currentGridItem.getCoreData().mLabel);
        assertTrue(vm.getCache().isPlaying);
        // The car gets the whole DAB state as one Bundle, and its label is read under the key
        // "lable" as it stands.
        Bundle whole = (Bundle) CarHost.car().getValue("state.dab.whole");
        assertEquals(second.getCoreData().mLabel, whole.getString("lable"));
        // Play state 1 is what the car sees while a service plays, and the third test expects 0
        // after a pause.
        assertEquals(1, CarHost.car().getValue("state.dab.play_state"));
    }

    @Test
    public void aListenerFromAnotherProcessIsAnswered() throws Exception {
        // A plain Binder has no local interface, as a listener in another process has none.
        List<Integer> codes = new ArrayList<>();
        // Records every call code the tuner sends to this binder and reports each one as handled.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                codes.add(code);
                return true;
            }
        };
        Parcel data = Parcel.obtain();
        // The interface token goes first so the receiving side's descriptor check accepts the
        // parcel, and the listener binder follows it.
        data.writeInterfaceToken(GarbeRelInterface.DESCRIPTOR);
        data.writeStrongBinder(remote);
        // Transaction code 23 is the registration call, and the reply parcel is not read.
        run.tuner.transact(23 /* registerListener */, data, Parcel.obtain(), 0);
        run.idle();
        // The tuner must have called the registered binder with code 9.
        assertTrue(codes.contains(9));
    }

    /** Waits for the app's IO coroutines to tell the car the DAB play state, running the main thread meanwhile. */
    private void awaitCarPlayState(int state) {
        // Polls for up to 5000 ms while running the main thread; boxing state lets equals compare
        // it with the Object the car returns, which may be null before any write.
        run.await(() -> Integer.valueOf(state).equals(CarHost.car().getValue("state.dab.play_state")), 5000);
        // Checks again after await returns, so a timeout fails here with the expected and actual
        // values shown.
        assertEquals(state, CarHost.car().getValue("state.dab.play_state"));
    }

    @Test
    public void aPermanentFocusLossAndARemovedTaskPauseTheTunerAndTellTheCar() {
        // Without the focus, the station the car selects is not played.
        run.bd().radioMenuScan.performClick();
        // The scan starts the FM side first, and only then is the focus taken away.
        run.idle();
        AudioFocusManager.getInstance().focusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        run.idle();
        // The car asks for channel 1 while the focus is lost, so the tuner must stay on 8810, its
        // starting 88.1 MHz in 10 kHz units.
        CarHost.car().setValue("state.radio.channel_select", 1);
        run.idle();
        assertEquals(8810, run.tuner.currentFreq);

        RadioViewModel vm = run.activity.getMainViewModel();
        // The car's value is written from IO coroutines and not from the main looper, so
        // awaitCarPlayState polls instead of relying on idle().
        vm.playProgram(vm.getCache().getGridItems().get(0).getCoreData());
        run.idle();
        awaitCarPlayState(1);
        // A permanent loss while a service plays must pause the tuner and drop the car's state to
        // 0.
        AudioFocusManager.getInstance().focusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        awaitCarPlayState(0);
        assertEquals(TunerStandIn.PAUSED, run.tuner.playState);

        vm.playProgram(vm.getCache().getGridItems().get(1).getCoreData());
        run.idle();
        awaitCarPlayState(1);
        // Playing a service started DabProtectionService, and its intent is checked before the
        // service is built from it.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DabProtectionService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is built from the
        // same intent and onTaskRemoved is called directly.
        Robolectric.buildService(DabProtectionService.class, started).create().get().onTaskRemoved(started);
        awaitCarPlayState(0);
        assertEquals(TunerStandIn.PAUSED, run.tuner.playState);
    }
}
