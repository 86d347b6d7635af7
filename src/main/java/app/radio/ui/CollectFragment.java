/*
 * Shows the favourite channels as a two-column grid. createBinding inflates the layout and fails
 * at once if the RecyclerView is missing. initViews then wires a ChannelGridAdapter and its click
 * listener, and adds two observers that keep the grid in step with app state: ProgramListObserver
 * on the primary carrier flow and DiffDispatcher on the grid item flow. syncList copies the
 * adapter's current items back into the cache's favourite list.
 */
package app.radio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.band.adapter.ChannelGridAdapter;
import app.gradienttext.ViewUtils;
import app.radio.binding.CollectBinding;
import app.storage.AppStateFlows;
import app.viewbinding.ViewBindingHolder;
import com.example.dabclient.R;

/**
 * 收藏列表的fragment
 */
public final class CollectFragment extends BaseBindingFragment {

    @Override
    public ViewBindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_collect, container, false);

        // 安全地查找rvCollections视图
        RecyclerView rvCollections = (RecyclerView) ViewUtils.findViewByIdRecursive(view, R.id.rv_collections);
        // A layout without rv_collections throws a NullPointerException that names the resource,
        // so it does not fail later on a null binding field.
        if (rvCollections == null) {
            String resourceName = view.getResources().getResourceName(R.id.rv_collections);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new CollectBinding((ConstraintLayout) view, rvCollections);
    }

    /**
     * Null until initViews runs; syncList copes with that by leaving the favourite list empty.
     */
    public ChannelGridAdapter adapter;

    @Override
    public void initViews() {
        // 1. 设置RecyclerView布局管理器（2列网格）
        RecyclerView recyclerView = ((CollectBinding) this.getBinding()).rvCollections;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        recyclerView.setHasFixedSize(true); // 固定大小
        
        // 2. 初始化适配器并设置点击回调
        this.adapter = new ChannelGridAdapter();
        recyclerView.setAdapter(adapter);

        if (adapter != null){
            adapter.listener = new GridItemClickListener(this);
        }


        // Both observers are registered after the adapter exists, so any value they receive finds
        // it in place.
        AppStateFlows.getPrimaryCarrierFlow().observe(this, new ProgramListObserver<>(this));

        AppStateFlows.getGridItemsFlow().observe(this, new DiffDispatcher<>(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    /**
     * 用适配器当前的数据替换缓存列表
     */
    public final void syncList(){
        // getFavoriteList builds a new list from the programme list's hearts each time, so only
        // that copy is replaced; the hearts themselves change through saveCollection.
        List list = this.getViewModel().getCache().getFavoriteList();
        // The list is cleared even when the adapter or its items are null, so in that case the
        // favourite list ends up empty.
        list.clear();
        if (this.adapter != null) {
            List list1 = this.adapter.getItems();
            if (list1 != null) {
                list.addAll(list1);
            }
        }
    }
    
    @Override
    public void onAfterResume() {
    }
}
