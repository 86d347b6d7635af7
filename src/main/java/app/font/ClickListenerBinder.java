/*
 * Attaches to an image view a FontDialogClickListener that runs the given action code against the
 * picker dialog when tapped.
 */
package app.font;

import android.widget.ImageView;

public final class ClickListenerBinder {

    public static void bind(final FontPickerDialog fontPickerDialog, int action, ImageView imageView) {
        FontDialogClickListener clickListener = new FontDialogClickListener(fontPickerDialog, action);
        imageView.setOnClickListener(clickListener);
    }

}
