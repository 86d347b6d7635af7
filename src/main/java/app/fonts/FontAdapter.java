/*
 * Binds FontItem rows: each row shows the item's text and a select image whose selected state
 * follows the item. A full bind installs a ClickListener for the row's index, applies textSize
 * when it is set, and launches a LoadFontCoroutine in the scope from fontsLazy. A Boolean first
 * payload updates only the select image. Detaching from the RecyclerView cancels the jobs launched
 * in that scope, and getSelectedItem finds the first selected item.
 */
package app.fonts;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dabclient.R;

import java.util.ArrayList;
import java.util.List;

import databinding.FontViewHolder;

import model.FontItem;

import u0.d_2;

final public class FontAdapter extends BaseBindingAdapter {
    /**
     * -1 leaves the text size and the select image's size as they are. Any other value sets the
     * text size and makes the image a square twice that size; for example, 16 gives 32 by 32.
     */
    public int textSize = -1;
    final public kotlin.Lazy fontsLazy = x4.b_2.j(FontListSupplier.instance);
    final public String tag = FontAdapter.class.getSimpleName();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontAdapter.BindingHolder bindingHolder = (FontAdapter.BindingHolder) viewHolder;
        d_2.h(bindingHolder, "holder");
        FontItem item = (FontItem) getItems().get(i);
        bindingHolder.itemView.setOnClickListener(new ClickListener(this, i));
        if (textSize != -1) {
            ((FontViewHolder) bindingHolder.binding).effectText.setTextSize(textSize);
        }
        if (textSize != -1) {
            ViewGroup.LayoutParams layoutParams = ((FontViewHolder) bindingHolder.binding).selectImage.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = textSize * 2;
                layoutParams.width = textSize * 2;
            }
        }
        ((FontViewHolder) bindingHolder.binding).effectText.setText(item.text);
        ((FontViewHolder) bindingHolder.binding).selectImage.setSelected(item.selected);
        // Each bind starts a job on the scope's IO dispatcher with the default start, handing the
        // item, this adapter and the holder to LoadFontCoroutine.load.
        kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) fontsLazy.getValue(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LoadFontCoroutine(item, this, bindingHolder).load(continuation));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        FontAdapter.BindingHolder bindingHolder = (FontAdapter.BindingHolder) viewHolder;
        d_2.h(list, "payloads");
        // The double negation reduces to list.isEmpty(), so no payloads means a full rebind.
        // Otherwise only a Boolean first payload matters, and only to refresh the select image's
        // state.
        if (!(!list.isEmpty())) {
            onBindViewHolder(bindingHolder, i);
        } else {
            Log.i(tag, "payloads " + list + "  position: " + i);
            Object obj = list.get(0);
            Boolean bool = null;
            if (obj instanceof Boolean) {
                bool = (Boolean) obj;
            }
            if (bool != null) {
                bool.booleanValue();
                FontItem item = (FontItem) getItems().get(i);
                ((FontViewHolder) bindingHolder.binding).selectImage.setSelected(item.selected);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Cancels the running child jobs but not the scope's own Job, so binds after a later
        // reattach can still launch. The null argument means no custom cancellation cause.
        kotlinx.coroutines.JobKt.cancelChildren(((kotlinx.coroutines.CoroutineScope) fontsLazy.getValue()).getCoroutineContext(),
                (java.util.concurrent.CancellationException) null);
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.font_item, parent, false);
        // i holds the ID being looked up, so the exception names the first missing view.
        int i = R.id.gl_1;
        Guideline gl1 = (Guideline) view.findViewById(R.id.gl_1);
        if (gl1 != null) {
            i = R.id.gl_2;
            Guideline gl2 = (Guideline) view.findViewById(R.id.gl_2);
            if (gl2 != null) {
                i = R.id.select_img;
                ImageView selectImg = (ImageView) view.findViewById(R.id.select_img);
                if (selectImg != null) {
                    i = R.id.tv_effect;
                    TextView tvEffect = (TextView) view.findViewById(R.id.tv_effect);
                    if (tvEffect != null) {
                        return new FontViewHolder((ConstraintLayout) view,
                                                gl1, gl2, selectImg, tvEffect);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Returns the first selected item in list order, or null when none is selected or the list is
     * empty. For example, selected flags false, true, true give the second item. The whole list is
     * scanned and logged on each call.
     */
    public final FontItem getSelectedItem() {
        Log.d(tag, "itemData " + getItems().size() + ' ' + getItems());
        List<FontItem> listSelected = new ArrayList<FontItem>();
        for (Object obj : getItems()) {
            if (((FontItem) obj).selected) {
                listSelected.add((FontItem) obj);
            }
        }
        if (listSelected.isEmpty()) {
            return null;
        } else {
            return (FontItem) listSelected.get(0);
        }
    }
}
