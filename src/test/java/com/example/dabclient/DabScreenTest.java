package com.example.dabclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.example.dabclient.activity.HostActivity;
import com.example.dabclient.fragment.LeftModuleFragment;
import com.example.dabclient.host.CarHost;
import com.example.dabclient.host.RadioRun;

import app.band.adapter.SettingsExpandableAdapter;
import app.dab.viewmodel.RadioViewModel;
import app.radio.databinding.LeftModuleBinding;
import app.radio.ui.SettingFragment;
import app.radio.databinding.SettingBinding;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The DAB screen (HostActivity) against the tuner stand-in: the now-playing panel and the announcement types. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.class, qualifiers = "w1280dp-h720dp-mdpi")
public class DabScreenTest {
    private RadioRun run;
    private HostActivity host;

    @Before
    public void start() {
        run = new RadioRun(HostActivity.class);
        host = (HostActivity) run.screen;
    }

    @After
    public void close() {
        run.close();
    }

    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new IllegalStateException(type + " is not shown");
    }

    private LeftModuleBinding panel() {
        return (LeftModuleBinding) page(LeftModuleFragment.class).getBinding();
    }

    @Test
    public void playNextAndPreviousShowTheProgrammeInThePanel() {
        panel().ivPlay.performClick();
        run.idle();
        assertEquals("Metro News", run.tuner.currentService.mLabel);
        assertEquals("Metro News", panel().tvName.getText().toString());
        assertEquals("METRO DAB", panel().tvNameEnsemble.getText().toString());
        assertEquals("News", panel().tvNamePty.getText().toString());
        assertEquals("Metro News on METRO DAB", panel().tvNameDls.getText().toString());
        assertTrue(panel().ivPlay.isSelected());
        panel().ivNext.performClick();
        run.idle();
        assertEquals("Metro Pop", panel().tvName.getText().toString());
        assertEquals("Pop Music", panel().tvNamePty.getText().toString());
        panel().ivPre.performClick();
        run.idle();
        assertEquals("Metro News", run.tuner.currentService.mLabel);
    }

    @Test
    public void theHeartAddsAndRemovesAFavourite() {
        RadioViewModel vm = host.getRadioViewModel();
        panel().ivPlay.performClick();
        run.idle();
        panel().ivCollect.performClick();
        run.idle();
        assertEquals(1, vm.getCache().getAudioPrograms().size());
        assertEquals("Metro News", vm.getCache().getAudioPrograms().get(0).mLabel);
        assertTrue(panel().ivCollect.isSelected());
        panel().ivCollect.performClick();
        run.idle();
        assertTrue(vm.getCache().getAudioPrograms().isEmpty());
        assertFalse(panel().ivCollect.isSelected());
    }

    @Test
    public void anAnnouncementTypeSwitchReachesTheTuner() {
        SettingBinding bd = (SettingBinding) page(SettingFragment.class).getBinding();
        SettingsExpandableAdapter adapter = (SettingsExpandableAdapter) bd.elvSet.getExpandableListAdapter();
        View traffic = adapter.getChildView(0, 1, false, null, bd.elvSet);
        ((Switch) traffic.findViewById(R.id.sw_able)).setChecked(true);
        run.idle();
        assertEquals(2, run.tuner.announcements);
    }
}
