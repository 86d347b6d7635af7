/*
 * Gives RecyclerView adapters a shared item list and view-binding-backed holders. Subclasses
 * supply createBinding, and onCreateViewHolder wraps its result in a BindingHolder. getItemCount
 * and setItems both work on the one list held by itemsLazy.
 */
package app.fonts;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import u0.d_2;

@SuppressWarnings("unchecked")
public abstract class BaseBindingAdapter<D, U extends androidx.viewbinding.ViewBinding> extends RecyclerView.Adapter {

    public static interface ItemClickListener {
        void onItemClick(Object position);
    }

    public final kotlin.Lazy itemsLazy = x4.b_2.j(ItemListSupplier.instance);
    public ItemClickListener listener;

    public final List<D> getItems() {
        return (List<D>)itemsLazy.getValue();
    }

    /**
     * Replaces the contents in place, so the list object behind itemsLazy stays the same.
     * notifyDataSetChanged then makes every visible row rebind.
     */
    public final void setItems(List<D> list) {
        getItems().clear();
        getItems().addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        d_2.h(parent, "parent");
        return new BindingHolder<U>(createBinding(parent, viewType));
    }

    public abstract U createBinding(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public static final class BindingHolder<C extends androidx.viewbinding.ViewBinding> extends RecyclerView.ViewHolder {
        public C binding;
        public BindingHolder(C binding)
        {
            // Java requires super to come first, so a null binding throws at getRoot() before the
            // check below.
            super(binding.getRoot());
            d_2.h(binding, "binding");
            this.binding = binding;
        }
    }

}
