/*
 * Moves the host's view pager to the selected tab's position without animation, which is the
 * reverse of TabPageChangeCallback. Unselect and reselect events are ignored.
 */
package app.host;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import com.example.dabclient.activity.HostActivity;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final HostActivity activity;

    public TabSelectionListener(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        Log.d("onTabSelected", "页面切换至: " + tab);
        // The pager field may still be null; in that case the selection is only logged.
        ViewPager2 viewPager2 = this.activity.pageContainer;
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(tab.getPosition(), false);
        }
    }
}
