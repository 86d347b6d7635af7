/*
 * Click handler that saves the current FmAmItem as a collection entry and then marks the
 * collection menu view as selected.
 */
package app.radio.ui;

import android.view.View;
import android.view.ViewGroup;

import app.dab.viewmodel.RadioViewModel;
import app.radio.databinding.RadioBinding;
import com.example.dabclient.common.bean.FmAmItem;
import com.example.dabclient.fragment.RadioFragment;

public final class CollectionClick implements View.OnClickListener {
    public final RadioFragment fragment;

    public CollectionClick(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public final void onClick(View view) {
        FmAmItem companion = this.fragment.getDabViewModel().getData().currentFmAmItem;
        // Without a current item, neither the save nor the selection change happens. The save
        // passes true and an empty string along with the item's core data.
        if (companion != null) {
            this.fragment.getDabViewModel().saveRadioCollection(true, companion.getCoreData(), "");
            ViewGroup viewGroup = ((RadioBinding) this.fragment.getBinding()).radioMenuCollection;
            u0.d_2.g(viewGroup, "bd.radioMenuCollection");
            viewGroup.setSelected(true);
        }
    }
}
