package app.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, each row held by a view binding that subclasses
 * create; item taps go to onItemClickListener, or to listener on a grid.
 */
public abstract class BaseAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder<B>> {
    private final List<T> items = new ArrayList<>();
    public ItemListener onItemClickListener;
    /** Told of taps on a grid's rows and hearts. */
    public GridItemClickListener listener;

    public final List<T> getItems() {
        return items;
    }

    public abstract B onCreateBinding(ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(onCreateBinding(parent, viewType));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BaseViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public BaseViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives an item: onItemEvent with the item alone, onUiChange with the item, a mode or
     * position and an optional label.
     */
    public interface ItemListener {
        void onItemEvent(Object value);

        void onUiChange(Object value, Integer mode, String label);
    }

    /**
     * What a grid or settings list tells its owner: an action on an item (0 play, 1 favourite) and a
     * changed item or list.
     */
    public interface GridItemClickListener {
        void onItemAction(Object data, Integer actionId, String extra);

        void onItemChanged(Object data);
    }
}
