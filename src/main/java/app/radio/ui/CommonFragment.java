/*
 * Shows channels in an ExpandableListView grouped by title. initViews creates a
 * ChannelGridAdapter2 over empty collections and registers three observers. CommonListObserver on
 * the secondary carrier flow replaces the groups and items, AdapterRefreshObserver on the primary
 * carrier flow repaints on code-4 changes, and ItemChangeObserver on the grid item flow repaints
 * on any item change. Item taps go to CommonItemClickListener, and the expand and collapse
 * listeners record each group's state in the adapter.
 */
package app.radio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.band.adapter.ChannelGridAdapter2;
import app.gradienttext.ViewUtils;
import app.radio.binding.CommonBinding;
import app.storage.AppStateFlows;
import app.viewbinding.ViewBindingHolder;
import com.example.dabclient.R;

/**
 * 通用目录列表Fragment
 * 1. 显示基于分组的通用界面
 * 2. 支持展开/折叠分组列表
 */
public final class CommonFragment extends BaseBindingFragment {
    public ChannelGridAdapter2 adapter;





    // 界面视图绑定
    @Override
    public ViewBindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_common, container, false);

        // 安全地查找elvGroup视图
        ExpandableListView elvGroup = (ExpandableListView) ViewUtils.findViewByIdRecursive(view, R.id.elv_group);
        // A missing elv_group fails here with the resource name, so it does not surface later as a
        // null binding.
        if (elvGroup == null) {
            String resourceName = view.getResources().getResourceName(R.id.elv_group);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new CommonBinding((ConstraintLayout) view, elvGroup);
    }

    @Override
    public void initViews() {
        // 1. 初始化适配器并设置点击回调
        ChannelGridAdapter2 adapter = new ChannelGridAdapter2(requireContext(), new ArrayList(), new LinkedHashMap());
        // 2. 设置ExpandableListView适配器

        ((CommonBinding) this.getBinding()).elvGroup.setAdapter(adapter);

        adapter.callback = new CommonItemClickListener(this);
        // The field is set before the observers are registered, because each of them reads
        // owner.adapter and does nothing while it is null.
        this.adapter = adapter;

        AppStateFlows.getSecondaryCarrierFlow().observe(this, new CommonListObserver<>(this));

        AppStateFlows.getPrimaryCarrierFlow().observe(this, new AdapterRefreshObserver<>(this));

        AppStateFlows.getGridItemsFlow().observe(this, new ItemChangeObserver<>(this));

        // 4. 添加分组展开/折叠监听器

        ((CommonBinding) this.getBinding()).elvGroup.setOnGroupExpandListener(new CommonGroupExpandListener(this));

        ((CommonBinding) this.getBinding()).elvGroup.setOnGroupCollapseListener(new CommonGroupCollapseListener(this));

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAfterResume() {


    }
}
