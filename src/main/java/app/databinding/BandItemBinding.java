/*
 * Holds the views of one station row in the band strip. The creator passes them in, and they are
 * kept as given with no lookup or check.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.dabclient.common.views.MarqueeTextView;

/**
 * View binding of layout band_item_view, one station of the band strip.
 */
public final class BandItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout bandItem;
    public final ImageView ivSelBg;
    public final ConstraintLayout textTotal;
    public final MarqueeTextView tvFreq;
    public final TextView tvIndex;
    public final MarqueeTextView tvName;

    /**
     * Each argument is stored unchanged, so a null view stays null in its field.
     */
    public BandItemBinding(ConstraintLayout rootView, ConstraintLayout bandItem, ImageView ivSelBg, ConstraintLayout textTotal,
            MarqueeTextView tvFreq, TextView tvIndex, MarqueeTextView tvName) {
        this.rootView = rootView;
        this.bandItem = bandItem;
        this.ivSelBg = ivSelBg;
        this.textTotal = textTotal;
        this.tvFreq = tvFreq;
        this.tvIndex = tvIndex;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
