/*
 * Keeps the views of the programme-type dialog (layout def_rds_pty_list_2): the root and the
 * GridLayout that holds the choices, stored unchanged.
 */
package databinding;

import android.widget.GridLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout def_rds_pty_list_2.
 */
public final class RdsPtyDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final GridLayout rdsPtyListLayout;

    public RdsPtyDialogBinding(ConstraintLayout root, GridLayout rdsPtyListLayout) {
        this.root = root;
        this.rdsPtyListLayout = rdsPtyListLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
