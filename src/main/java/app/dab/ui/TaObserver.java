/*
 * Copies each received value, cast to Boolean, into the TA image button's selected state. The
 * settings dialog registers it on the connected flow.
 */
package app.dab.ui;

import android.widget.ImageButton;

public final class TaObserver<T> implements v1.p_2 {
    public final RadioSettingsDialog dialog;

    @Override
    public void a(Object obj) {
        Boolean bool = (Boolean) obj;
        ImageButton imageBtnTa = dialog.getBinding().imageBtnTa;
        imageBtnTa.setSelected(bool.booleanValue());
    }

    public TaObserver(RadioSettingsDialog dialog) {
        this.dialog = dialog;
    }
}
