/*
 * Finds each view of af_param_dialog by id once, in the constructor. A missing id leaves that
 * field null rather than failing. inflate builds the layout without a parent, and the dialog later
 * sets its root as the content view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.dabclient.R;

/**
 * View binding of layout af_param_dialog: the parameter rows' container and the password panel.
 */
public final class AfParamDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout paramList;
    public final Button btnUnlock;
    public final Button btnConfirm;
    public final LinearLayout passwordPanel;
    public final TextView slot1;
    public final TextView slot2;
    public final TextView slot3;
    public final TextView slot4;
    public final GridLayout digitGrid;
    public final Button btnBackspace;
    public final Button btnClear;
    public final Button btnVerify;
    public final Button btnClosePanel;
    public final TextView tvPasswordError;

    private AfParamDialogBinding(View root) {
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        this.root = (FrameLayout) root;
        this.paramList = root.findViewById(R.id.param_list);
        this.btnUnlock = root.findViewById(R.id.btn_unlock);
        this.btnConfirm = root.findViewById(R.id.btn_confirm);
        this.passwordPanel = root.findViewById(R.id.password_panel);
        this.slot1 = root.findViewById(R.id.slot_1);
        this.slot2 = root.findViewById(R.id.slot_2);
        this.slot3 = root.findViewById(R.id.slot_3);
        this.slot4 = root.findViewById(R.id.slot_4);
        this.digitGrid = root.findViewById(R.id.digit_grid);
        this.btnBackspace = root.findViewById(R.id.btn_backspace);
        this.btnClear = root.findViewById(R.id.btn_clear);
        this.btnVerify = root.findViewById(R.id.btn_verify);
        this.btnClosePanel = root.findViewById(R.id.btn_close_panel);
        this.tvPasswordError = root.findViewById(R.id.tv_password_error);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static AfParamDialogBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the inflated root is returned as it is, for the caller to
        // place.
        return new AfParamDialogBinding(inflater.inflate(R.layout.af_param_dialog, null, false));
    }
}
