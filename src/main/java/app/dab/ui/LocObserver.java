/*
 * Copies each received value, cast to Boolean, into the LOC image button's selected state. The
 * settings dialog registers it on the muted flow.
 */
package app.dab.ui;

import android.widget.ImageButton;

public final class LocObserver<T> implements v1.p_2 {
    public final RadioSettingsDialog dialog;

    @Override
    public void a(Object obj) {
        Boolean bool = (Boolean) obj;
        ImageButton imageBtnLoc = dialog.getBinding().imageBtnLoc;
        imageBtnLoc.setSelected(bool.booleanValue());
    }

    public LocObserver(RadioSettingsDialog dialog) {
        this.dialog = dialog;
    }
}
