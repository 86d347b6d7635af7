/*
 * Shows platform channels in an ExpandableListView and keeps track of which groups are expanded
 * when the fragment is recreated. initViews builds a ChannelGridAdapter2 over empty collections,
 * sends item actions to GridItemActionListener, and subscribes observers to the track info,
 * primary carrier and grid item flows, plus expand and collapse listeners. The adapter's
 * expandedGroups set is the live record. onSaveInstanceState writes it to the Bundle as
 * "expanded_groups", and onViewCreated reads it back, restores the adapter's set and re-expands
 * groups that still exist. Restoring needs the adapter to exist already.
 */
package app.radio.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import app.band.adapter.ChannelGridAdapter2;
import app.gradienttext.ViewUtils;
import app.lifecycle.LiveValue;
import app.radio.binding.PlatformBinding;
import app.storage.AppStateFlows;
import app.storage.Logger;
import app.viewbinding.ViewBindingHolder;
import com.example.dabclient.R;

/**
 * 平台管理界面Fragment
 * 1. 显示基于分组的平台界面
 * 2. 支持展开/折叠分组列表
 * 3. 处理分组事件和用户操作
 */
public final class PlatformFragment extends BaseBindingFragment {
    // 分组列表的适配器
    public ChannelGridAdapter2 adapter;


    /**
     * In this class it is filled only while saving, as a snapshot of the adapter's set before it
     * is turned into an int array.
     */
    public final Set<Integer> expandedGroups = new LinkedHashSet<>();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The snapshot is cleared before copying, so it never mixes in groups from an earlier
        // save.
        u0.d_2.h(outState, "outState");
        // 只有在 adapter 存在时才保存状态
        this.expandedGroups.clear();

        ChannelGridAdapter2 adapter = this.adapter;
        // Without an adapter nothing is written, so the next onViewCreated finds no
        // "expanded_groups" and restores nothing.
        if (adapter != null){

                this.expandedGroups.addAll(adapter.expandedGroups);

            Collection<Integer> groups = this.expandedGroups;
            u0.d_2.h(groups, "$this$toIntArray");
            // The array follows the set's iteration order, which for this LinkedHashSet is
            // insertion order.
            int[] values = new int[groups.size()];
            int index = 0;
            Iterator iterator = groups.iterator();

            while(iterator.hasNext()) {
                values[index++] = (Integer)iterator.next();
            }

            outState.putIntArray("expanded_groups", values);
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        u0.d_2.h(view, "view");

        // 恢复展开的分组状态
        // 只有在 savedInstanceState 确实保存了 expanded_groups 时才进行恢复
        if (savedInstanceState != null) {
            // A missing key returns null, which skips the whole restore.
            int[] expandedGroups = savedInstanceState.getIntArray("expanded_groups");

            if (expandedGroups != null) {
                ChannelGridAdapter2 adapter = this.adapter;
                if (adapter != null) {
                    int length = expandedGroups.length;
                    Collection groups;
                    // An empty array becomes an empty set and a single element becomes a
                    // one-element set. Longer arrays go into a LinkedHashSet sized for their
                    // length, which drops duplicates and keeps their order.
                    if (length != 0) {
                        if (length != 1) {
                            groups = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(expandedGroups.length));
                            for (int group : expandedGroups) {
                                groups.add(group);
                            }
                        } else {
                            groups = kotlin.collections.SetsKt.setOf(expandedGroups[0]);
                        }
                    } else {
                        groups = kotlin.collections.SetsKt.emptySet();
                    }

                    u0.d_2.h(groups, "groups");
                    // The restored positions replace the adapter's set rather than merging with
                    // it.
                    adapter.expandedGroups.clear();
                    adapter.expandedGroups.addAll(groups);
                }

                int[] positions = expandedGroups;
                int count = expandedGroups.length;

                for(int index = 0; index < count; ++index) {
                    int groupPosition = positions[index];
                    // 只展开当前存在的分组
                    ChannelGridAdapter2 adapter1 = this.adapter;
                    int groupCount = adapter1 != null ? adapter1.getGroupCount() : 0;
                    // Saved positions beyond the current group count stay in the adapter's set but
                    // are not expanded. For example, saved [0, 3] with 2 groups expands group 0
                    // and skips 3. With no adapter the count is 0, so nothing is expanded.
                    if (groupPosition < groupCount) {
                        ((PlatformBinding) this.getBinding()).elvGroup.expandGroup(groupPosition);
                    }
                    String tag = this.getTAG();
                    u0.d_2.g(tag, "TAG");
                    StringBuilder builder = (new StringBuilder()).append("onViewCreated expandGroup=").append(groupPosition).append(" ,groupCount=");
                    ChannelGridAdapter2 adapter2 = this.adapter;
                    // A log line is written for every saved position, whether or not it was
                    // expanded.
                    Logger.logInfo(tag, builder.append(adapter2 != null ? adapter2.getGroupCount() : null).toString());
                }
            }
        }


    }


    // 界面视图绑定
    @Override
    public ViewBindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_platform, container, false);

        // 安全地查找elvGroup视图
        ExpandableListView elvGroup = (ExpandableListView) ViewUtils.findViewByIdRecursive(view, R.id.elv_group);
        if (elvGroup == null) {
            String resourceName = view.getResources().getResourceName(R.id.elv_group);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new PlatformBinding((ConstraintLayout) view, elvGroup);
    }

    @Override
    public void initViews() {
        // 1. 初始化适配器并设置点击回调
        ChannelGridAdapter2 adapter = new ChannelGridAdapter2(requireContext(), new ArrayList(), new LinkedHashMap());
        // 2. 设置ExpandableListView适配器
        ExpandableListView elvGroup = ((PlatformBinding) this.getBinding()).elvGroup;
        elvGroup.setAdapter(adapter);
        elvGroup.setSmoothScrollbarEnabled(false);
        elvGroup.setNestedScrollingEnabled(false);
        adapter.callback = new GridItemActionListener(this);
        // After this assignment the track info flow is observed alongside the primary carrier and
        // grid item flows. That flow is a LiveValue held in a Kotlin Lazy and is fetched through
        // getValue().
        this.adapter = adapter;


        ((LiveValue) ((kotlin.Lazy) AppStateFlows.trackInfoFlow).getValue()).observe(this, new GridListObserver<>(this));
        AppStateFlows.getPrimaryCarrierFlow().observe(this, new ListChangeObserver<>(this));
        AppStateFlows.getGridItemsFlow().observe(this, new GridItemObserver<>(this));

        // 4. 添加分组展开/折叠监听器


        ((PlatformBinding) this.getBinding()).elvGroup.setOnGroupExpandListener(new GroupExpandListener(this));

        ((PlatformBinding) this.getBinding()).elvGroup.setOnGroupCollapseListener(new PlatformGroupCollapseListener(this));

    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAfterResume() {

    }
}
