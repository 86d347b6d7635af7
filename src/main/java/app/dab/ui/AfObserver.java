/*
 * Copies each received value, cast to Boolean, into the AF image button's selected state. The
 * value must be non-null because it is unboxed.
 */
package app.dab.ui;

import android.widget.ImageButton;

public final class AfObserver<T> implements v1.p_2 {
    public final RadioSettingsDialog dialog;

    @Override
    public void a(Object obj) {
        Boolean bool = (Boolean) obj;
        ImageButton imageBtnAf = dialog.getBinding().imageBtnAf;
        imageBtnAf.setSelected(bool.booleanValue());
    }

    public AfObserver(RadioSettingsDialog dialog) {
        this.dialog = dialog;
    }
}
