/*
 * Holds the radio info dialog's views: its title, close icon and info list, plus the add, delete
 * and cancel buttons with the group that holds the bottom row. The constructor keeps the caller's
 * views as they are, including any null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout ui2_dialog_radio_info.
 */
public final class Ui2DialogRadioInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Group bottom;
    public final Button btnDialogAdd;
    public final Button btnDialogCancel;
    public final Button btnDialogDel;
    public final RecyclerView dialogListInfo;
    public final ImageView ivClose;
    public final TextView title;
    public final View xian;

    /**
     * Nothing is inflated or looked up here, so the caller must already have the views from the
     * layout.
     */
    public Ui2DialogRadioInfoBinding(ConstraintLayout root, Group bottom, Button btnDialogAdd, Button btnDialogCancel, Button btnDialogDel, RecyclerView dialogListInfo, ImageView ivClose, TextView title, View xian) {
        this.root = root;
        this.bottom = bottom;
        this.btnDialogAdd = btnDialogAdd;
        this.btnDialogCancel = btnDialogCancel;
        this.btnDialogDel = btnDialogDel;
        this.dialogListInfo = dialogListInfo;
        this.ivClose = ivClose;
        this.title = title;
        this.xian = xian;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
