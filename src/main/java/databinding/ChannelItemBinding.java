/*
 * Binds one cell of the channel grid (layout channel_item). The static inflate builds the layout,
 * looks up its four child views by id and passes them to the constructor. The constructor stores
 * each view under two names, so code written against either set of names works on the same views.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dabclient.R;

/**
 * View binding of layout channel_item.
 */
public final class ChannelItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivChannelBg;
    public final ImageView ivChannelImage;
    public final TextView ivGridItemName;
    public final ImageView ivChannelLove;
    /** The same views, under the names the favourites grid uses. */
    public final ImageView channelBg;
    public final ImageView channelImage;
    public final TextView gridItemName;
    public final ImageView channelLove;

    /**
     * Each argument goes into two fields: for example, ivChannelLove and channelLove hold the same
     * ImageView, so a change made through one name shows through the other.
     */
    public ChannelItemBinding(ConstraintLayout root, ImageView ivChannelBg, ImageView ivChannelImage, TextView ivGridItemName, ImageView ivChannelLove) {
        this.root = root;
        this.ivChannelBg = ivChannelBg;
        this.ivChannelImage = ivChannelImage;
        this.ivGridItemName = ivGridItemName;
        this.ivChannelLove = ivChannelLove;
        this.channelBg = ivChannelBg;
        this.channelImage = ivChannelImage;
        this.gridItemName = ivGridItemName;
        this.channelLove = ivChannelLove;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight to the inflater, and the result is cast to
        // ConstraintLayout before the children are looked up in it.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.channel_item, parent, attachToParent);
        // findChildViewById returns null for an id the layout lacks, so a field can be null if
        // that view is taken out of channel_item.
        return new ChannelItemBinding(root, ViewBindings.findChildViewById(root, R.id.iv_channel_bg),
                ViewBindings.findChildViewById(root, R.id.iv_channel_image), ViewBindings.findChildViewById(root, R.id.iv_grid_item_name),
                ViewBindings.findChildViewById(root, R.id.iv_channel_love));
    }
}
