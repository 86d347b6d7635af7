/*
 * Copies each received value, cast to Boolean, into the ST image button's selected state. The
 * settings dialog registers it on the enabled flow.
 */
package app.dab.ui;

import android.widget.ImageButton;

public final class StObserver<T> implements v1.p_2 {
    public final RadioSettingsDialog dialog;

    @Override
    public void a(Object obj) {
        Boolean bool = (Boolean) obj;
        ImageButton imageBtnSt = dialog.getBinding().imageBtnSt;
        imageBtnSt.setSelected(bool.booleanValue());
    }

    public StObserver(RadioSettingsDialog dialog) {
        this.dialog = dialog;
    }
}
