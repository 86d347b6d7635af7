package app.font;

import java.util.List;

import app.fonts.BaseBindingAdapter;
import app.fonts.ColorAdapter;
import app.model.ColorItem;

/**
 * Colour grid taps: the tapped swatch becomes the only chosen one and its text colour style is
 * applied and saved under the radio's own key.
 */
public final class ColorClickListener implements BaseBindingAdapter.ItemClickListener {
    public final FontPickerDialog dialog;

    public ColorClickListener(FontPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(Object position) {
        ColorAdapter adapter = dialog.colorAdapter;
        if (!(position instanceof Integer) || adapter == null) {
            return;
        }
        int index = (Integer) position;
        List<ColorItem> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == index;
        }
        adapter.notifyDataSetChanged();
        FontManager.getInstance().setColorStyle(index, false);
    }
}
