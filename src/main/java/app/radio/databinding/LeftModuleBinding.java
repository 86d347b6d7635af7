/*
 * Holds the now-playing panel's views as final fields set once in the constructor. getRoot returns
 * the outer ConstraintLayout root, which is a separate field from constraintLayout.
 */
package app.radio.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.example.dabclient.common.views.RoundAngleImageView;

/**
 * View binding of layout fragment_left_chunk, the DAB now-playing panel. The logo and the cover are
 * the one picture, riPic.
 */
public class LeftModuleBinding implements m2.a_2 {
    public final ConstraintLayout root;
    public final ConstraintLayout constraintLayout;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final ImageView ivCollect;
    public final ImageView ivNext;
    public final ImageView ivPlay;
    public final ImageView ivPre;
    public final ImageView ivScan;
    public final RoundAngleImageView riPic;
    public final TextView tvName;
    public final TextView tvNameDls;
    public final TextView tvNameEnsemble;
    public final TextView tvNameFlag;
    public final TextView tvNamePty;
    /**
     * Neither is a constructor parameter: both take riPic, so an image set through one replaces
     * what the other showed, and the last call wins.
     */
    public final RoundAngleImageView ivLogo;
    public final RoundAngleImageView ivCover;

    /**
     * Fifteen parameters in field order. root and constraintLayout share a type, as do guideline2
     * and guideline3, the five ImageViews and the five TextViews, so a swapped pair still compiles
     * but binds the wrong view.
     */
    public LeftModuleBinding(ConstraintLayout root, ConstraintLayout constraintLayout, Guideline guideline2, Guideline guideline3, ImageView ivCollect, ImageView ivNext, ImageView ivPlay, ImageView ivPre, ImageView ivScan, RoundAngleImageView riPic, TextView tvName, TextView tvNameDls, TextView tvNameEnsemble, TextView tvNameFlag, TextView tvNamePty) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.ivCollect = ivCollect;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.ivPre = ivPre;
        this.ivScan = ivScan;
        this.riPic = riPic;
        this.tvName = tvName;
        this.tvNameDls = tvNameDls;
        this.tvNameEnsemble = tvNameEnsemble;
        this.tvNameFlag = tvNameFlag;
        this.tvNamePty = tvNamePty;
        // Set after riPic, from the riPic argument itself, so both aliases and riPic always refer
        // to one object.
        this.ivLogo = riPic;
        this.ivCover = riPic;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
