/*
 * Robolectric tests that open HostActivity through RadioRun and work its left panel, the pager
 * pages at positions 1 to 3 (PlatformFragment, CollectFragment, SettingFragment) and run.tuner,
 * then check both the tuner's state and the texts and selected flags on screen. The helpers find a
 * shown fragment by type (page), reach the panel's binding (panel), tap a programme in an
 * expandable list's grid (tap), wait for the logo (assertLogoShown) and fetch a favourites cell
 * (favouriteCell). Each action is followed by run.idle(), so posted work and observer updates land
 * before the next assertion.
 */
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

import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import app.band.adapter.ChannelGridAdapter2;
import app.base.BaseAdapter;
import com.example.dabclient.common.bean.GridItem;
import databinding.ChannelItemBinding;
import app.band.adapter.SettingsExpandableAdapter;
import app.dab.viewmodel.RadioViewModel;
import app.radio.databinding.LeftModuleBinding;
import app.radio.binding.CollectBinding;
import app.radio.binding.CommonBinding;
import app.radio.binding.PlatformBinding;
import app.radio.ui.CollectFragment;
import app.radio.ui.CommonFragment;
import app.radio.ui.PlatformFragment;
import app.radio.ui.SettingFragment;
import app.radio.databinding.SettingBinding;
import app.storage.AppStateFlows;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.TunerStandIn;

/** The DAB screen (HostActivity) against the tuner stand-in: the now-playing panel, the favourites and the announcement types. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.class, qualifiers = "w1280dp-h720dp-mdpi")
public class DabScreenTest {
    private RadioRun run;
    private HostActivity host;

    @Before
    public void start() {
        // run.screen is cast so the tests can reach the activity's pager, dialog and view model.
        run = new RadioRun(HostActivity.class);
        host = (HostActivity) run.screen;
    }

    @After
    public void close() {
        run.close();
    }

    /**
     * The first fragment of the type among the activity manager's own fragments wins; a page the
     * pager has not created yet fails with IllegalStateException, which is why the tests switch
     * pages before looking one up.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new IllegalStateException(type + " is not shown");
    }

    private LeftModuleBinding panel() {
        // The panel fragment is looked up again on each call instead of being kept.
        return (LeftModuleBinding) page(LeftModuleFragment.class).getBinding();
    }

    /** Opens the group holding the programme and taps its cell in the group's grid. */
    private void tap(ExpandableListView list, ChannelGridAdapter2 adapter, String label) {
        // The test takes child 0 of each group to be that group's list of GridItems, so the
        // matching index i is also the cell's position in the group's grid.
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            java.util.List<?> items = (java.util.List<?>) adapter.getChild(group, 0);
            for (int i = 0; i < items.size(); i++) {
                if (label.equals(((com.example.dabclient.common.bean.GridItem) items.get(i)).getCoreData().mLabel)) {
                    // Expanding the group creates its grid; the loop keeps the last RecyclerView
                    // among the list's children, so only one group should be open at a time.
                    list.expandGroup(group);
                    run.idle();
                    RecyclerView grid = null;
                    for (int c = 0; c < list.getChildCount(); c++) {
                        if (list.getChildAt(c) instanceof RecyclerView) {
                            grid = (RecyclerView) list.getChildAt(c);
                        }
                    }
                    // findViewHolderForAdapterPosition gives a holder only for a cell the grid has
                    // laid out, so the programme has to be among the cells shown.
                    grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                    run.idle();
                    return;
                }
            }
        }
        // Reached only when no group lists the label.
        throw new AssertionError(label + " is not listed");
    }

    /** The panel's picture turns from the placeholder into the service's logo, which Glide loads off the main thread. */
    private void assertLogoShown() {
        // Logo and placeholder are told apart by intrinsic width, so the logo has to differ from
        // the placeholder in width.
        int placeholder = host.getResources().getDrawable(R.mipmap.dab_list_morentu, null).getIntrinsicWidth();
        // Polls up to 50 times, 100 ms apart (about 5 seconds), idling between sleeps because the
        // load finishes off the main thread and its result is posted back to it.
        for (int i = 0; i < 50 && panel().riPic.getDrawable().getIntrinsicWidth() == placeholder; i++) {
            run.idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(panel().riPic.getDrawable().getIntrinsicWidth() != placeholder);
    }

    @Test
    public void aScanFillsBothListsAndATapInEachPlaysThatProgramme() {
        java.util.List<Integer> progress = new java.util.ArrayList<>();
        // LiveData hands a newly added observer the current value at once, so the list is cleared
        // to keep only the values the scan reports.
        AppStateFlows.getVolumeFlow().observeForever(progress::add);
        progress.clear();
        // The progress check below compares only the first three values, so any later report does
        // not fail it.
        panel().ivScan.performClick();
        run.idle();
        // The scan reports its progress as it goes, up to 100.
        assertEquals(java.util.Arrays.asList(33, 66, 100), progress.subList(0, 3));
        CommonFragment common = page(CommonFragment.class);
        // The scan has to have filled the common page's groups before a tap can find Metro Pop.
        assertTrue(common.adapter.getGroupCount() > 0);
        tap(((CommonBinding) common.getBinding()).elvGroup, common.adapter, "Metro Pop");
        assertEquals("Metro Pop", run.tuner.currentService.mLabel);
        assertEquals("Metro Pop", panel().tvName.getText().toString());
        // Passing false skips the smooth scroll, so a single idle is enough for the platform page
        // to exist.
        host.pageContainer.setCurrentItem(1, false);
        run.idle();
        PlatformFragment platform = page(PlatformFragment.class);
        // Group 0 of the platform page is expected to be the ensemble METRO DAB; tapping Metro
        // Classic there also sets the panel's programme-type text.
        assertEquals("METRO DAB", platform.adapter.getGroup(0));
        tap(((PlatformBinding) platform.getBinding()).elvGroup, platform.adapter, "Metro Classic");
        assertEquals("Metro Classic", run.tuner.currentService.mLabel);
        assertEquals("Serious Classical", panel().tvNamePty.getText().toString());
    }

    @Test
    public void playPauseNextAndPreviousShowTheProgrammeInThePanel() {
        // The tuner plays the FM station it started on: the first press pauses it, the next plays DAB.
        assertEquals(TunerStandIn.PLAYING, run.tuner.playState);
        // ivPlay is selected while the tuner plays and unselected while it is paused.
        assertTrue(panel().ivPlay.isSelected());
        panel().ivPlay.performClick();
        run.idle();
        assertEquals(TunerStandIn.PAUSED, run.tuner.playState);
        assertFalse(panel().ivPlay.isSelected());
        // From pause, this press is expected to start Metro News on DAB, filling the panel's name,
        // ensemble, programme-type and Dls texts and, a little later, the logo.
        panel().ivPlay.performClick();
        run.idle();
        assertEquals("Metro News", run.tuner.currentService.mLabel);
        assertEquals("Metro News", panel().tvName.getText().toString());
        assertEquals("METRO DAB", panel().tvNameEnsemble.getText().toString());
        assertEquals("News", panel().tvNamePty.getText().toString());
        assertEquals("Metro News on METRO DAB", panel().tvNameDls.getText().toString());
        assertLogoShown();
        assertTrue(panel().ivPlay.isSelected());
        // Next is expected to move from Metro News to Metro Pop and previous back to Metro News.
        panel().ivNext.performClick();
        run.idle();
        assertEquals("Metro Pop", panel().tvName.getText().toString());
        assertEquals("Pop Music", panel().tvNamePty.getText().toString());
        panel().ivPre.performClick();
        run.idle();
        assertEquals("Metro News", run.tuner.currentService.mLabel);
    }

    /** The favourites page's cell at a position, once the grid has laid it out. */
    private ChannelItemBinding favouriteCell(CollectFragment favourites, int position) {
        // The cast is unchecked and assumes the grid uses BaseAdapter's holder of
        // ChannelItemBinding; the lookup finds only cells already laid out.
        RecyclerView grid = ((CollectBinding) favourites.getBinding()).rvCollections;
        return ((BaseAdapter.BaseViewHolder<ChannelItemBinding>) grid.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void theHeartAddsAndRemovesAFavouriteAndTheFavouritesPageFollows() {
        RadioViewModel vm = host.getRadioViewModel();
        // The grid items are copied first so that later cache changes cannot shift the indices
        // used below.
        java.util.List<GridItem> all = new java.util.ArrayList<>(vm.getCache().getGridItems());
        // Two hearts before the favourites page is opened: it lists both.
        vm.playProgram(all.get(2).getCoreData());
        run.idle();
        // The heart acts on the programme that is playing, so each playProgram comes before its
        // click; items 2 and 0 are added in that order, which leaves Metro News (item 0) at index
        // 1.
        panel().ivCollect.performClick();
        run.idle();
        vm.playProgram(all.get(0).getCoreData());
        run.idle();
        panel().ivCollect.performClick();
        run.idle();
        assertEquals(2, vm.getCache().getAudioPrograms().size());
        assertEquals("Metro News", vm.getCache().getAudioPrograms().get(1).mLabel);
        assertTrue(panel().ivCollect.isSelected());
        // The favourites page is opened only after both hearts, so it is built from both stored
        // favourites.
        host.pageContainer.setCurrentItem(2, false);
        run.idle();
        CollectFragment favourites = page(CollectFragment.class);
        assertEquals(2, favourites.adapter.getItemCount());
        assertEquals("Metro News", favourites.adapter.getItems().get(1).getCoreData().mLabel);
        // The page marks a cell as playing only while that programme plays; a tap on the cell plays it.
        vm.playProgram(all.get(1).getCoreData());
        run.idle();
        // Item 1 was never added, so cell 1 stays unmarked while it plays; the tap on cell 1 then
        // plays Metro News and marks the cell.
        assertFalse(favouriteCell(favourites, 1).channelBg.isSelected());
        favouriteCell(favourites, 1).getRoot().performClick();
        run.idle();
        assertEquals("Metro News", run.tuner.currentService.mLabel);
        assertTrue(favouriteCell(favourites, 1).channelBg.isSelected());
        // Metro News is playing, so the panel heart removes it, leaving one favourite, and the
        // open page drops its cell without being reopened.
        panel().ivCollect.performClick();
        run.idle();
        assertEquals(1, vm.getCache().getAudioPrograms().size());
        assertFalse(panel().ivCollect.isSelected());
        assertEquals(1, favourites.adapter.getItemCount());
        // The heart on the page's own cell removes the favourite too.
        favouriteCell(favourites, 0).channelLove.performClick();
        run.idle();
        // Cell 0 holds the one favourite left, item 2's programme, so both the page and the cache
        // end up empty.
        assertEquals(0, favourites.adapter.getItemCount());
        assertTrue(vm.getCache().getAudioPrograms().isEmpty());
    }

    @Test
    public void anAnnouncementTypeSwitchReachesTheTuner() {
        // Child 1 of group 0 is built straight from the adapter with no recycled view, which gives
        // a view of its own whose switch can be checked.
        host.pageContainer.setCurrentItem(3, false);
        run.idle();
        SettingBinding bd = (SettingBinding) page(SettingFragment.class).getBinding();
        SettingsExpandableAdapter adapter = (SettingsExpandableAdapter) bd.elvSet.getExpandableListAdapter();
        View traffic = adapter.getChildView(0, 1, false, null, bd.elvSet);
        ((Switch) traffic.findViewById(R.id.sw_able)).setChecked(true);
        // Checking the switch is expected to set the tuner's announcement value to 2, the value
        // whose announcement later shows the dialog.
        run.idle();
        assertEquals(2, run.tuner.announcements);
        // An announcement of a type switched off shows nothing; one switched on shows until closed.
        run.tuner.dabAnnouncement(16);
        run.idle();
        // Announcement 16 is not switched on here, so the dialog stays hidden.
        assertFalse(host.dialog.showing);
        run.tuner.dabAnnouncement(2);
        run.idle();
        assertTrue(host.dialog.showing);
        assertEquals("Announce: Road Traffic", host.dialog.messageView.getText().toString());
        // Closing the dialog is expected to end the announcement too, setting the tuner's current
        // announcement back to 0.
        host.dialog.closeView.performClick();
        run.idle();
        assertFalse(host.dialog.showing);
        assertEquals(0, run.tuner.dabAnnouncement);
    }
}
