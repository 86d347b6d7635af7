/*
 * Keeps the tab strip in step with the view pager. When a page is selected, the matching tab is
 * selected if it is not already. Pages 0 to 2 also set the view model's playback mode to the page
 * index.
 */
package app.host;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.RightContainerBinding;
import kotlin.jvm.internal.Intrinsics;
import com.example.dabclient.activity.HostActivity;
import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final HostActivity activity;

    public TabPageChangeCallback(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout tabLayout = (TabLayout) ((RightContainerBinding) HostActivity.getBinding(this.activity).rightContainer).tlTab;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "mBd.rightContainer.tlTab");
        // Tabs are reselected only when they differ, so TabSelectionListener, which moves the
        // pager on tab selection, runs only for real changes.
        if (tabLayout.getSelectedTabPosition() != position) {
            TabLayout tabLayout2 = (TabLayout) ((RightContainerBinding) HostActivity.getBinding(this.activity).rightContainer).tlTab;
            TabLayout.Tab tab = ((TabLayout) ((RightContainerBinding) HostActivity.getBinding(this.activity).rightContainer).tlTab).getTabAt(position);
            tabLayout2.selectTab(tab, true);
        }
        // Positions from 3 up leave the playback mode unchanged: page 1 sets mode 1, while page 4
        // keeps the previous mode.
        if (position < 3) {
            this.activity.getRadioViewModel().playbackMode = position;
        }
        Log.d("ViewPager2", "页面切换至: " + position);
    }
}
