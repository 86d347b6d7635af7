/*
 * Shows or hides the dialog's RDS group from each received Boolean and ignores null values. The
 * settings dialog registers it on the sleep flow.
 */
package app.dab.ui;

import androidx.constraintlayout.widget.Group;

public final class RdsObserver<T> implements v1.p_2 {
    public final RadioSettingsDialog dialog;

    @Override
    public void a(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            Group isRds = dialog.getBinding().isRds;
            // 0 is View.VISIBLE and 8 is View.GONE, so false removes the group from layout.
            isRds.setVisibility(booleanValue ? 0 : 8);
        }
    }

    public RdsObserver(RadioSettingsDialog dialog) {
        this.dialog = dialog;
    }
}
