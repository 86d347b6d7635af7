/*
 * Click handler that toggles the favourite mark on the current grid item. It flips the selected
 * state of the collect icon, copies that state onto the cached current item, and passes the item's
 * core data and flag to the data processing layer for saving.
 */
package app.radio.ui;

import android.view.View;
import android.widget.ImageView;

import app.radio.databinding.LeftModuleBinding;
import app.dab.viewmodel.RadioViewModel;
import com.ex.dabclient.pad.SimpleAudioProgramInfo;
import com.example.dabclient.common.bean.GridItem;
import com.example.dabclient.common.manager.DataProcessing;
import com.example.dabclient.fragment.LeftModuleFragment;

public final class CollectClick implements View.OnClickListener {
    public final LeftModuleFragment fragment;

    public CollectClick(LeftModuleFragment leftModuleFragment) {
        this.fragment = leftModuleFragment;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = ((LeftModuleBinding) this.fragment.getBinding()).ivCollect;
        u0.d_2.g(imageView, "bd.ivCollect");
        ImageView imageView2 = ((LeftModuleBinding) this.fragment.getBinding()).ivCollect;
        u0.d_2.g(imageView2, "bd.ivCollect");
        // The new selected state is the negation of the old one, and both reads come from the same
        // binding view.
        imageView.setSelected(!imageView2.isSelected());
        RadioViewModel dabViewModel = this.fragment.getDabViewModel();
        ImageView imageView3 = ((LeftModuleBinding) this.fragment.getBinding()).ivCollect;
        u0.d_2.g(imageView3, "bd.ivCollect");
        boolean isSelected = imageView3.isSelected();
        GridItem gridItem = dabViewModel.getCache().currentGridItem;
        // With no current item the icon still toggles, but nothing is written to the item or
        // saved.
        if (gridItem != null) {
            gridItem.setLove(isSelected);
            DataProcessing processing = dabViewModel.getProcessing();
            SimpleAudioProgramInfo coreData = gridItem.getCoreData();
            u0.d_2.f(coreData);
            Boolean isLove = gridItem.isLove();
            u0.d_2.f(isLove);
            processing.saveCollection(coreData, isLove, null);
        }
    }
}
