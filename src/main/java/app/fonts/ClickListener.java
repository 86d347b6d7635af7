/*
 * Routes a row click from either adapter to that adapter's ItemClickListener, passing the row
 * index fixed when the listener was made at bind time. kind records which constructor ran, 0 for
 * ColorAdapter and 1 for FontAdapter, and selects how target is cast. Color clicks are debounced
 * through the adapter's lastClickTime; font clicks are not.
 */
package app.fonts;

import android.view.View;

import u0.d_2;

final public class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public ClickListener(ColorAdapter colorAdapter, int i) {
        kind = 0;
        target = colorAdapter;
        position = i;
    }

    public ClickListener(FontAdapter fontAdapter, int i) {
        kind = 1;
        target = fontAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ColorAdapter colorAdapter = (ColorAdapter) target;
                int i = position;

                d_2.h(colorAdapter, "this$0");
                // Clicks within 600 ms of the previous accepted one are ignored.
                if (System.currentTimeMillis() - colorAdapter.lastClickTime > 600) {
                    // The time is stamped only for accepted clicks. With the last accepted click
                    // at 1000 ms, a click at 1500 is dropped, and one at 1700 passes and becomes
                    // the new stamp.
                    colorAdapter.lastClickTime = System.currentTimeMillis();
                    BaseBindingAdapter.ItemClickListener itemClickListener = colorAdapter.listener;
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(i);
                    }
                }

                break;
            case 1:
                FontAdapter fontAdapter = (FontAdapter) target;
                int i2 = position;

                d_2.h(fontAdapter, "this$0");
                BaseBindingAdapter.ItemClickListener itemClickListener2 = fontAdapter.listener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(i2);
                }

                break;
        }
    }
}
