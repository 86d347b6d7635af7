/*
 * Keeps the views of one row in a dialog list (layout dialog_list_item): the delete button area,
 * the row body, and the frequency and index texts. The constructor stores the views it is given
 * unchanged.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_list_item.
 */
public final class ListItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A separate layout from listItem, so the delete control can have its own click handling.
     */
    public final ConstraintLayout btnDialogDel;
    public final ConstraintLayout listItem;
    public final TextView tvInfoFreq;
    public final TextView tvInfoIndex;

    public ListItemBinding(ConstraintLayout root, ConstraintLayout btnDialogDel, ConstraintLayout listItem, TextView tvInfoFreq, TextView tvInfoIndex) {
        this.root = root;
        this.btnDialogDel = btnDialogDel;
        this.listItem = listItem;
        this.tvInfoFreq = tvInfoFreq;
        this.tvInfoIndex = tvInfoIndex;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
