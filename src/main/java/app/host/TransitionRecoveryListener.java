/*
 * Transition listener that acts only when a transition ends; the other callbacks just check that
 * the transition is non-null. At the end it saves the page container's view state and, if asked to
 * recover, scrolls the pager's inner list to the activity's remembered position and logs it.
 * Finally it sets panel visibility to the recover flag. That flag is fixed at construction and
 * decides both whether scrolling happens and whether the panel is shown.
 */
package app.host;

import android.transition.Transition;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import tags.FragmentTags;
import app.storage.Logger;
import com.example.dabclient.activity.HostActivity;
import app.gradienttext.StringBuilderFactory;
public final class TransitionRecoveryListener implements Transition.TransitionListener {
    public final HostActivity activity;
    /**
     * True restores the remembered position and passes visible=true; false skips restoring and
     * passes false.
     */
    public final boolean recover;

    public TransitionRecoveryListener(HostActivity hostActivity, boolean z) {
        this.activity = hostActivity;
        this.recover = z;
    }

    @Override
    public void onTransitionPause(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public void onTransitionResume(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public void onTransitionStart(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
        Logger.logInfo(FragmentTags.tagOf(this.activity), "transition ...");
        ViewGroup viewGroup = this.activity.pageContainer;
        if (viewGroup != null) {
            viewGroup.saveHierarchyState(new SparseArray<>());
        }
        HostActivity hostActivity = this.activity;
        // A remembered position of 0 counts as nothing to restore.
        if (this.recover && hostActivity.recoverPosition != 0) {
            ViewGroup viewGroup2 = this.activity.pageContainer;
            // Unlike the null check before saving state, this path throws if the pager is null.
            Intrinsics.checkNotNull(viewGroup2);
            // ViewPager2 holds its pages in an inner RecyclerView as its first child; any other
            // child or layout manager leaves the scroll undone.
            View childAt = viewGroup2.getChildAt(0);
            RecyclerView recyclerView = (RecyclerView) (!(childAt instanceof RecyclerView) ? null : childAt);
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) (layoutManager instanceof LinearLayoutManager ? layoutManager : null);
                if (linearLayoutManager != null) {
                    // Put the recovered position at the top on the next layout pass
                    linearLayoutManager.scrollToPositionWithOffset(hostActivity.recoverPosition, 0);
                }
            }
            // Logs the restored position next to the pager's current item; position 5 on page 2
            // gives "mRecover 5  2".
            String tag = FragmentTags.tagOf(this.activity);
            StringBuilder builder = StringBuilderFactory.create("mRecover ");
            builder.append(hostActivity.recoverPosition);
            builder.append("  ");
            ViewPager2 viewPager2 = this.activity.pageContainer;
            Intrinsics.checkNotNull(viewPager2);
            builder.append(viewPager2.getCurrentItem());
            Logger.logInfo(tag, builder.toString());
        }
        // Runs whether or not a position was restored, passing the recover flag straight through.
        HostActivity.setPanelVisible(this.activity, this.recover);
    }
}
