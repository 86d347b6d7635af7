/*
 * Builds the settings screen: an expandable list of eleven announcement types and a
 * service-following switch. Each type owns one bit of a mask, and the stored pty_announcement_flag
 * preference sets the initial checks. Toggling an item rebuilds the mask and sends it to the view
 * model, and masks arriving on shuffleFlow are pushed back into the list through
 * AnnouncementFlagUpdater.
 */
package app.radio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import app.base.BaseAdapter;
import app.band.adapter.SetItem;
import app.band.adapter.SettingsExpandableAdapter;
import app.gradienttext.ViewUtils;
import app.lifecycle.LiveValue;
import app.radio.databinding.SettingBinding;
import app.storage.AppStateFlows;
import app.storage.Logger;
import app.storage.SharedPrefsStore;
import kotlin.jvm.internal.Intrinsics;
import app.viewbinding.ViewBindingHolder;

import com.example.dabclient.R;
import com.example.dabclient.common.views.NonScrollExpandableListView;

import java.util.Iterator;
import java.util.List;

public final class SettingFragment extends BaseBindingFragment {
    /**
     * Set in initViews and read by both the item listener and AnnouncementFlagUpdater, which fail
     * their null checks if it is still null.
     */
    public SettingsExpandableAdapter announcementAdapter;

    @Override
    public ViewBindingHolder createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_setting, viewGroup, false);
        // i2 always holds the id being looked up, so the exception below names the first required
        // view that is missing.
        int i2 = R.id.elv_set;
        NonScrollExpandableListView nonScrollExpandableListView = (NonScrollExpandableListView) ViewUtils.findViewByIdRecursive(viewInflate, R.id.elv_set);
        if (nonScrollExpandableListView != null) {
            i2 = R.id.gl_v_1;
            Guideline guideline = (Guideline) ViewUtils.findViewByIdRecursive(viewInflate, R.id.gl_v_1);
            if (guideline != null) {
                i2 = R.id.gl_v_2;
                Guideline guideline2 = (Guideline) ViewUtils.findViewByIdRecursive(viewInflate, R.id.gl_v_2);
                if (guideline2 != null) {
                    i2 = R.id.gl_v_3;
                    Guideline guideline3 = (Guideline) ViewUtils.findViewByIdRecursive(viewInflate, R.id.gl_v_3);
                    if (guideline3 != null) {
                        i2 = R.id.sw_service_following;
                        Switch switchView = (Switch) ViewUtils.findViewByIdRecursive(viewInflate, R.id.sw_service_following);
                        if (switchView != null) {
                            i2 = R.id.tv_service_following;
                            TextView textView = (TextView) ViewUtils.findViewByIdRecursive(viewInflate, R.id.tv_service_following);
                            if (textView != null) {
                                // The root view is cast to NestedScrollView, so the layout's root
                                // must be one.
                                return new SettingBinding((NestedScrollView) viewInflate, nonScrollExpandableListView, guideline, guideline2, guideline3, switchView, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    @Override
    public void initViews() {
        SharedPrefsStore sharedPrefsStore = SharedPrefsStore.instance;
        Intrinsics.checkNotNull(sharedPrefsStore);
        // A missing preference yields 0, so every announcement starts unchecked.
        int announcementFlags = ((Number) sharedPrefsStore.get("pty_announcement_flag", 0)).intValue();
        // Values are the powers of two 1 through 1024, one distinct bit per item, which the mask
        // arithmetic here and in AnnouncementFlagUpdater relies on.
        List<SetItem> items = java.util.Arrays.asList(new SetItem[]{new SetItem("Alarm", false, 1), new SetItem("Traffic", false, 2), new SetItem("Transport", false, 4), new SetItem("Warning", false, 8), new SetItem("News", false, 16), new SetItem("Weather", false, 32), new SetItem("Event", false, 64), new SetItem("Special", false, 128), new SetItem("Radio Info", false, 256), new SetItem("Sport News", false, 512), new SetItem("Financial", false, 1024)});
        for (SetItem setItem : items) {
            // An item is checked when its bit is in the stored mask; a stored 34 checks Traffic
            // (2) and Weather (32).
            setItem.enabled = (setItem.value & announcementFlags) != 0;
        }
        // All items sit under the single group Announcement List.
        SettingsExpandableAdapter settingsExpandableAdapter = new SettingsExpandableAdapter(requireContext(), java.util.Arrays.asList(new String[]{"Announcement List"}), items);
        ((SettingBinding) getBinding()).elvSet.setAdapter(settingsExpandableAdapter);
        settingsExpandableAdapter.listener = new BaseAdapter.GridItemClickListener() {
            @Override
            public void onItemAction(Object data, Integer actionId, String extra) {
            }

            @Override
            public void onItemChanged(Object item) {
                SettingsExpandableAdapter adapter = SettingFragment.this.announcementAdapter;
                Intrinsics.checkNotNull(adapter);
                Iterator<SetItem> it = adapter.settingItems.iterator();
                int i2 = 0;
                while (it.hasNext()) {
                    SetItem next = it.next();
                    if (next.enabled) {
                        i2 |= next.value;
                    } else {
                        // Because the mask starts at 0 and each item has its own bit, clearing
                        // never removes another item's bit; Traffic and News enabled give 2 | 16 =
                        // 18.
                        i2 &= ~next.value;
                    }
                }
                Logger.logDebug(SettingFragment.this, "setAnnouncementFlag() " + i2);
                SettingFragment.this.getViewModel().setAnnouncement(i2);
            }
        };
        // Assigned before the shuffleFlow observer is registered at the end of this method, so
        // AnnouncementFlagUpdater finds a non-null adapter on its first call.
        this.announcementAdapter = settingsExpandableAdapter;
        Switch serviceFollowingSwitch = ((SettingBinding) getBinding()).swServiceFollowing;
        Intrinsics.checkNotNullExpressionValue(serviceFollowingSwitch, "bd.swServiceFollowing");
        // Only the switch's initial state is set here, from repeatModeFlow's current value, with
        // null treated as off; no change listener is attached in this method.
        Boolean serviceFollowing = (Boolean) ((LiveValue) ((kotlin.Lazy) AppStateFlows.repeatModeFlow).getValue()).getValue();
        serviceFollowingSwitch.setChecked(serviceFollowing != null ? serviceFollowing.booleanValue() : false);
        ((LiveValue) ((kotlin.Lazy) AppStateFlows.shuffleFlow).getValue()).observe(this, new AnnouncementFlagUpdater<>(this));
    }

    @Override
    public void onAfterResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
