/*
 * Binds ColorItem rows: each row shows its background resource and, when the item is selected, a
 * selector image. A full bind also installs a ClickListener for the row's index. A bind with a
 * Boolean first payload refreshes only the selector, so a selection change can redraw one image
 * instead of the whole row. createBinding inflates color_item and checks each required child view.
 */
package app.fonts;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dabclient.R;

import java.util.List;

import databinding.ColorItemBinding;

import app.model.ColorItem;

import u0.d_2;

final public class ColorAdapter extends BaseBindingAdapter {
	public final String tag = ColorAdapter.class.getSimpleName();
	public final kotlin.Lazy colorsLazy = x4.b_2.j(ColorListSupplier.instance);
    /**
     * Written by ClickListener when a click is accepted. Because it starts at 0, the first click
     * always passes the 600 ms check.
     */
    public long lastClickTime;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorAdapter.BindingHolder bindingHolder = (ColorAdapter.BindingHolder) viewHolder;
        d_2.h(bindingHolder, "holder");
        ColorItem item = (ColorItem) getItems().get(i);
        bindingHolder.itemView.setOnClickListener(new ClickListener(this, i));
        ((ColorItemBinding) bindingHolder.binding).colorBackground.setBackgroundResource(item.backgroundRes);
        ((ColorItemBinding) bindingHolder.binding).colorSelector.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        ColorAdapter.BindingHolder bindingHolder = (ColorAdapter.BindingHolder) viewHolder;
        d_2.h(list, "payloads");
        // An empty payload list means a full rebind. Otherwise only the first payload is looked
        // at, and only its being a Boolean matters, not its value. For example, payloads [true]
        // and [false] both re-read item.selected for the selector, while a String first payload
        // changes nothing.
        if (!list.isEmpty()) {
            Log.i(tag, "payloads " + list + "  position: " + i);
            Object obj = list.get(0);
            Boolean bool = null;
            if (obj instanceof Boolean) {
                bool = (Boolean) obj;
            }
            if (bool != null) {
                bool.booleanValue();
                ColorItem item = (ColorItem) getItems().get(i);
                ((ColorItemBinding) bindingHolder.binding).colorSelector.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
            }
        } else {
            onBindViewHolder(bindingHolder, i);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.color_item, parent, false);
        // i tracks the ID about to be looked up, so the exception names the first child that is
        // missing. If iv_color_selector is absent, for example, the message carries its resource
        // name.
        int i = R.id.fl_color;
        FrameLayout flColor = (FrameLayout) view.findViewById(R.id.fl_color);
        if (flColor != null) {
            i = R.id.iv_color_selector;
            ImageView ivColorSelector = (ImageView) view.findViewById(R.id.iv_color_selector);
            if (ivColorSelector != null) {
                i = R.id.tv_color_bg;
                TextView tvColorBg = (TextView) view.findViewById(R.id.tv_color_bg);
                if (tvColorBg != null) {
                    return new ColorItemBinding((ConstraintLayout) view,
                            flColor, ivColorSelector, tvColorBg);
                }
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


}
