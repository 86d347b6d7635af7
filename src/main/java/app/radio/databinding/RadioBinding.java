/*
 * Holds the 50 views of the FM/AM page as public final fields, each set once by the constructor
 * and never changed, and getRoot returns the WallpaperLay at the top. There is no logic here, so
 * the only rules are that each field gets the view of its own name and that the parameter order
 * matches the caller's argument order.
 */
package app.radio.databinding;

import android.car.uin.TideTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.wallpaperlibrary.customControls.WallpaperLay;

/**
 * View binding of layout activity_main_origin, the FM/AM page; RadioFragment.createBinding looks
 * the views up and passes them in this order.
 */
public final class RadioBinding implements ViewBinding {
    /**
     * Declared as WallpaperLay rather than a plain View, so getRoot can return that type and
     * callers reach its methods without a cast.
     */
    public final WallpaperLay root;
    public final ImageButton backgroundBtn;
    public final ConstraintLayout backgroundEqTotal;
    public final RecyclerView bandViewPage;
    public final LinearLayout bottomTotal;
    public final ImageView currentFregImageView;
    /**
     * customSeekBar is an AppCompatSeekBar and customSeekBarBg an ImageView, so the compiler
     * catches a swap of these two neighbours.
     */
    public final AppCompatSeekBar customSeekBar;
    public final ImageView customSeekBarBg;
    public final ImageButton eqBtn;
    /**
     * flagStSignalTv is an ImageView, not a text view, and has to be looked up and used as one.
     */
    public final ImageView flagStSignalTv;
    public final ImageButton fontBtn;
    /**
     * Six Guidelines of one type sit side by side here and in the constructor. guideline1 and
     * guideline_1 are separate fields, and swapping any two of these arguments compiles but places
     * the wrong guideline.
     */
    public final Guideline guideline;
    public final Guideline guideline0;
    public final Guideline guideline1;
    public final Guideline guideline_1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    /**
     * Thirteen fields are ConstraintLayout, spread across the list; as with the Guidelines, two of
     * them passed in each other's place would go unnoticed by the compiler.
     */
    public final ConstraintLayout labelTotal;
    public final ConstraintLayout llRdsTv;
    public final ConstraintLayout progressTotal;
    /**
     * Seventeen fields are TideTextView, the largest group of one type, running from radioBandText
     * to tvTaStatus with other types in between.
     */
    public final TideTextView radioBandText;
    public final ImageButton radioFreqNext;
    public final ImageButton radioFreqPrev;
    public final TideTextView radioFreqUnit;
    public final ConstraintLayout radioListTotal;
    public final TideTextView radioMainFreq;
    public final ConstraintLayout radioMainFreqTotal;
    public final TideTextView radioMainMaxFreq;
    public final TideTextView radioMainMinFreq;
    public final ConstraintLayout radioMenuBand;
    public final ConstraintLayout radioMenuCollection;
    public final ImageView radioMenuCollectionImg;
    public final ConstraintLayout radioMenuLoc;
    public final ConstraintLayout radioMenuScan;
    public final ConstraintLayout radioMenuSet;
    public final ConstraintLayout radioMenuSt;
    public final ConstraintLayout radioProgressLabelTotal;
    public final TideTextView rdsFlagTp;
    public final ImageView totalImg;
    public final TideTextView tvAfStatus;
    public final TideTextView tvAmsStatus;
    public final TideTextView tvApsStatus;
    public final TideTextView tvLocStatus;
    public final TideTextView tvPsName;
    public final TideTextView tvPtyRecv;
    public final TideTextView tvPtyStatus;
    public final TideTextView tvRdsStatus;
    public final TideTextView tvRtName;
    public final TideTextView tvStStatus;
    public final TideTextView tvTaStatus;

    /**
     * Takes one argument per field in declaration order, 50 in all. It only stores them, so a null
     * argument stays null until the field is used.
     */
    public RadioBinding(WallpaperLay root, ImageButton backgroundBtn, ConstraintLayout backgroundEqTotal, RecyclerView bandViewPage, LinearLayout bottomTotal, ImageView currentFregImageView, AppCompatSeekBar customSeekBar, ImageView customSeekBarBg, ImageButton eqBtn, ImageView flagStSignalTv, ImageButton fontBtn, Guideline guideline, Guideline guideline0, Guideline guideline1, Guideline guideline_1, Guideline guideline2, Guideline guideline3, ConstraintLayout labelTotal, ConstraintLayout llRdsTv, ConstraintLayout progressTotal, TideTextView radioBandText, ImageButton radioFreqNext, ImageButton radioFreqPrev, TideTextView radioFreqUnit, ConstraintLayout radioListTotal, TideTextView radioMainFreq, ConstraintLayout radioMainFreqTotal, TideTextView radioMainMaxFreq, TideTextView radioMainMinFreq, ConstraintLayout radioMenuBand, ConstraintLayout radioMenuCollection, ImageView radioMenuCollectionImg, ConstraintLayout radioMenuLoc, ConstraintLayout radioMenuScan, ConstraintLayout radioMenuSet, ConstraintLayout radioMenuSt, ConstraintLayout radioProgressLabelTotal, TideTextView rdsFlagTp, ImageView totalImg, TideTextView tvAfStatus, TideTextView tvAmsStatus, TideTextView tvApsStatus, TideTextView tvLocStatus, TideTextView tvPsName, TideTextView tvPtyRecv, TideTextView tvPtyStatus, TideTextView tvRdsStatus, TideTextView tvRtName, TideTextView tvStStatus, TideTextView tvTaStatus) {
        // Each assignment copies the parameter of the same name; a new view needs a field, a
        // parameter in the matching position and a line here.
        this.root = root;
        this.backgroundBtn = backgroundBtn;
        this.backgroundEqTotal = backgroundEqTotal;
        this.bandViewPage = bandViewPage;
        this.bottomTotal = bottomTotal;
        this.currentFregImageView = currentFregImageView;
        this.customSeekBar = customSeekBar;
        this.customSeekBarBg = customSeekBarBg;
        this.eqBtn = eqBtn;
        this.flagStSignalTv = flagStSignalTv;
        this.fontBtn = fontBtn;
        this.guideline = guideline;
        this.guideline0 = guideline0;
        this.guideline1 = guideline1;
        this.guideline_1 = guideline_1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.labelTotal = labelTotal;
        this.llRdsTv = llRdsTv;
        this.progressTotal = progressTotal;
        this.radioBandText = radioBandText;
        this.radioFreqNext = radioFreqNext;
        this.radioFreqPrev = radioFreqPrev;
        this.radioFreqUnit = radioFreqUnit;
        this.radioListTotal = radioListTotal;
        this.radioMainFreq = radioMainFreq;
        this.radioMainFreqTotal = radioMainFreqTotal;
        this.radioMainMaxFreq = radioMainMaxFreq;
        this.radioMainMinFreq = radioMainMinFreq;
        this.radioMenuBand = radioMenuBand;
        this.radioMenuCollection = radioMenuCollection;
        this.radioMenuCollectionImg = radioMenuCollectionImg;
        this.radioMenuLoc = radioMenuLoc;
        this.radioMenuScan = radioMenuScan;
        this.radioMenuSet = radioMenuSet;
        this.radioMenuSt = radioMenuSt;
        this.radioProgressLabelTotal = radioProgressLabelTotal;
        this.rdsFlagTp = rdsFlagTp;
        this.totalImg = totalImg;
        this.tvAfStatus = tvAfStatus;
        this.tvAmsStatus = tvAmsStatus;
        this.tvApsStatus = tvApsStatus;
        this.tvLocStatus = tvLocStatus;
        this.tvPsName = tvPsName;
        this.tvPtyRecv = tvPtyRecv;
        this.tvPtyStatus = tvPtyStatus;
        this.tvRdsStatus = tvRdsStatus;
        this.tvRtName = tvRtName;
        this.tvStStatus = tvStStatus;
        this.tvTaStatus = tvTaStatus;
    }

    /**
     * The WallpaperLay return type still satisfies ViewBinding.getRoot, which expects a View.
     */
    @Override
    public WallpaperLay getRoot() {
        return root;
    }
}
