/*
 * Click handler that shows the fragment's menu dialog, a RadioSettingsDialog obtained through
 * menuDialog.getValue() on each click.
 */
package app.radio.ui;

import android.view.View;

import app.dab.ui.RadioSettingsDialog;
import com.example.dabclient.fragment.RadioFragment;

public final class ShowDialogClick implements View.OnClickListener {
    public final RadioFragment fragment;

    public ShowDialogClick(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public final void onClick(View view) {
        ((RadioSettingsDialog) this.fragment.menuDialog.getValue()).show();
    }
}
