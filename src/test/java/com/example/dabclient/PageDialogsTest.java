/*
 * Opens each dialog of the FM/AM page from its real buttons and checks what it changes in the
 * tuner, the page's status views, the saved preferences and audio focus. latest() returns whatever
 * dialog was shown last, cast to the caller's type, so each test reads a dialog right after
 * opening it. settings() opens the settings dialog and returns its binding, from which the PTY and
 * AF dialogs are opened. Favourites are saved as a string under "cache_fm_collect", which the
 * tests search for the frequency 8810.
 */
package com.example.dabclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;

import com.example.dabclient.host.CarHost;
import com.example.dabclient.host.RadioRun;

import app.dab.ui.AfParamDialog;
import app.dab.ui.CollectionInfoDialog;
import app.dab.ui.FloatPanelDialog;
import app.dab.ui.PtyDialog;
import app.dab.ui.RadioSettingsDialog;
import app.databinding.TaFloatLayoutBinding;
import app.dialog.MessageDialog;
import app.radio.databinding.RadioBinding;
import app.storage.SharedPrefsStore;
import app.zenletix.AudioFocusManager;
import databinding.SettingDialogOriginBinding;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;

/** The FM/AM page's dialogs: favourites, settings, PTY, AF parameters, traffic announcement, scanning. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.class, qualifiers = "w1280dp-h720dp-mdpi")
public class PageDialogsTest {
    private RadioRun run;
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

    @SuppressWarnings("unchecked")
    private <T extends Dialog> T latest() {
        return (T) ShadowDialog.getLatestDialog();
    }

    private SettingDialogOriginBinding settings() {
        bd.radioMenuSet.performClick();
        run.idle();
        RadioSettingsDialog dialog = latest();
        assertTrue(dialog.isShowing());
        return dialog.getBinding();
    }

    private View favouriteRow(CollectionInfoDialog favourites, int position) {
        // Rows come from the list's layout manager, so a position refers to the list as it is
        // after deletions.
        return favourites.getBinding().dialogListInfo.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void aFavouriteIsAddedListedPlayedAndRemoved() {
        // A click marks the current station, 8810, as a favourite and puts its frequency in the
        // saved string.
        bd.radioMenuCollection.performClick();
        run.idle();
        assertTrue(bd.radioMenuCollectionImg.isSelected());
        assertTrue(((String) SharedPrefsStore.instance.get("cache_fm_collect", "")).contains("8810"));
        // Each round seeks to the next station and adds it, so 1 + 3 = 4 favourites.
        for (int i = 0; i < 3; i++) {
            bd.radioFreqNext.performLongClick();
            run.idle();
            bd.radioMenuCollection.performClick();
            run.idle();
        }
        // A long press opens the favourites list instead of toggling.
        bd.radioMenuCollection.performLongClick();
        run.idle();
        CollectionInfoDialog favourites = latest();
        assertEquals(4, favourites.getAdapter().getItemCount());
        // Deleting row 2 of 4 numbers the rows 1, 2, 3.
        favouriteRow(favourites, 1).findViewById(com.example.dabclient.R.id.btn_dialog_del).performClick();
        run.idle();
        assertEquals(3, favourites.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            TextView index = favouriteRow(favourites, i).findViewById(com.example.dabclient.R.id.tv_info_index);
            assertEquals(String.valueOf(i + 1), index.getText().toString());
        }
        // Tapping row 0 tunes its station, 8810, and closes the dialog.
        favouriteRow(favourites, 0).performClick();
        run.idle();
        assertEquals(8810, run.tuner.currentFreq);
        assertFalse(favourites.isShowing());
        // The same dialog object is shown again to delete a row from it.
        favourites.show();
        run.idle();
        favouriteRow(favourites, 0).findViewById(com.example.dabclient.R.id.btn_dialog_del).performClick();
        run.idle();
        assertEquals(2, favourites.getAdapter().getItemCount());
        // Deleting 8810 removes it from the saved string as well as the list.
        assertFalse(((String) SharedPrefsStore.instance.get("cache_fm_collect", "")).contains("8810"));
    }

    @Test
    public void settingsSwitchesReachTheTunerAndThePage() {
        SettingDialogOriginBinding s = settings();
        // AF, TA and LOC each set a tuner flag and show a status on the page.
        s.imageBtnAf.performClick();
        run.idle();
        assertTrue(run.tuner.af);
        assertTrue(s.imageBtnAf.isSelected());
        assertEquals(View.VISIBLE, bd.tvAfStatus.getVisibility());
        s.imageBtnTa.performClick();
        run.idle();
        assertTrue(run.tuner.ta);
        assertEquals(View.VISIBLE, bd.tvTaStatus.getVisibility());
        s.imageBtnLoc.performClick();
        run.idle();
        assertTrue(run.tuner.weakFilter);
        assertEquals("LOC", bd.tvLocStatus.getText().toString());
        // Stereo is checked against its state before the press, so the test holds whichever way it
        // starts.
        boolean stereoShown = bd.tvStStatus.getVisibility() == View.VISIBLE;
        s.imageBtnSt.performClick();
        run.idle();
        assertEquals(!stereoShown, bd.tvStStatus.getVisibility() == View.VISIBLE);
    }

    @Test
    public void choosingAProgrammeTypeTunesAStationOfThatType() {
        settings().ptySetTotal.performClick();
        run.idle();
        PtyDialog ptys = latest();
        // The type buttons are found by their Integer tag, not by their place in the grid.
        GridLayout grid = ptys.findViewById(com.example.dabclient.R.id.rds_pty_list_layout);
        // Tag 10 is "Pop Music": CITY FM carries it.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Integer.valueOf(10).equals(grid.getChildAt(i).getTag())) {
                grid.getChildAt(i).performClick();
            }
        }
        run.idle();
        // CITY FM on 101.1 MHz is tuned, type 10 is saved under "pty_index", and the dialog
        // closes.
        assertEquals(10110, run.tuner.currentFreq);
        assertEquals(10, SharedPrefsStore.instance.get("pty_index", 0).intValue());
        assertFalse(ptys.isShowing());
    }

    @Test
    public void theAfPanelKeypadRefusesAWrongPassword() {
        settings().extraAfLevel.performClick();
        run.idle();
        AfParamDialog panel = latest();
        // Unlock only shows the password panel.
        panel.getBinding().btnUnlock.performClick();
        assertEquals(View.VISIBLE, panel.getBinding().passwordPanel.getVisibility());
        ViewGroup keypad = panel.getBinding().digitGrid;
        // Four presses of the "9" key enter a code that verify rejects.
        for (int i = 0; i < 4; i++) {
            for (int k = 0; k < keypad.getChildCount(); k++) {
                if (((Button) keypad.getChildAt(k)).getText().toString().equals("9")) {
                    keypad.getChildAt(k).performClick();
                }
            }
        }
        panel.getBinding().btnVerify.performClick();
        assertFalse(panel.unlocked);
        assertEquals("Wrong password", panel.getBinding().tvPasswordError.getText().toString());
        // A failed verify clears the entered digits.
        assertEquals(0, panel.passwordInput.length());
    }

    @Test
    public void aTrafficAnnouncementTakesTransientFocusShowsThePanelAndStopEndsIt() {
        // TA must be on for the page to handle an announcement.
        settings().imageBtnTa.performClick();
        run.idle();
        // Another source is heard: the announcement interrupts it for its length.
        AudioFocusManager focus = AudioFocusManager.getInstance();
        focus.focusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // The tuner announces traffic on 10110.
        run.tuner.trafficAnnouncement(10110);
        run.idle();
        FloatPanelDialog panel = (FloatPanelDialog) run.page().settingDialog.getValue();
        assertTrue(panel.isShowing());
        ShadowAudioManager audio = shadowOf((AudioManager) run.activity.getSystemService(Context.AUDIO_SERVICE));
        // The app asks for transient focus for the announcement, and pendingFocus must stay set
        // until stop.
        AudioFocusRequest request = audio.getLastAudioFocusRequest().audioFocusRequest;
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, request.getFocusGain());
        assertTrue(focus.pendingFocus);
        ((TaFloatLayoutBinding) panel.binding.getValue()).floatBtnTa.performClick();
        run.idle();
        assertFalse(panel.isShowing());
        assertEquals(0, run.tuner.taFreq);
        assertFalse(focus.pendingFocus);
        assertEquals(request, audio.getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void aScanShowsItsProgressUntilItEnds() {
        bd.radioMenuScan.performClick();
        run.idle();
        // The scan's progress dialog carries a message starting with "scanning..." and is closed
        // once the idle has let the scan end.
        MessageDialog loading = latest();
        assertTrue(loading.message.startsWith("scanning..."));
        assertFalse(loading.isShowing());
    }
}
