/*
 * Binds one programme-type button of the PTY grid, where the button is the whole layout. The only
 * way to build one is the static inflate, which creates the button and optionally adds it to a
 * parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.example.dabclient.R;

/**
 * View binding of layout def_rds_pty_list_btn_item, one programme type button of the PTY grid.
 */
public final class DefRdsPtyListBtnItemBinding implements ViewBinding {
    public final Button root;

    /**
     * Private, so inflate is the only way to get an instance.
     */
    private DefRdsPtyListBtnItemBinding(Button root) {
        this.root = root;
    }

    @Override
    public Button getRoot() {
        return root;
    }

    public static DefRdsPtyListBtnItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The button is always inflated unattached, so the inflater returns the button itself
        // rather than the parent; it is added to parent by hand only when attachToParent is true.
        Button button = (Button) inflater.inflate(R.layout.def_rds_pty_list_btn_item, parent, false);
        if (attachToParent) {
            parent.addView(button);
        }
        return new DefRdsPtyListBtnItemBinding(button);
    }
}
