/*
 * Holds the views of a settings dialog so callers can reach each one directly: a scrolling root,
 * the content and per-row ConstraintLayouts, five ImageButtons, several TextViews, a Group, a
 * Guideline and six plain Views. The class looks nothing up and checks nothing. The constructor
 * stores whatever it is given, so each field is exactly the caller's argument, null included.
 * getRoot is the only method, and it hands back the root field.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout setting_dialog_origin.
 */
public final class SettingDialogOriginBinding implements ViewBinding {
    /**
     * This is the field getRoot returns. It is separate from rootView even though both are
     * ScrollViews, because the constructor fills them from different parameters.
     */
    public final ScrollView root;
    public final ConstraintLayout afSetTotal;
    public final ConstraintLayout clSettingContent;
    public final ConstraintLayout extraAfLevel;
    public final TextView extraLeftText;
    public final TextView extraRightText;
    /**
     * A Guideline is an invisible anchor that other constraints position against; it draws
     * nothing.
     */
    public final Guideline gl1;
    public final ImageButton imageBtnAf;
    public final ImageButton imageBtnLoc;
    public final ImageButton imageBtnPty;
    public final ImageButton imageBtnSt;
    public final ImageButton imageBtnTa;
    /**
     * A ConstraintLayout Group is not a container. It applies visibility and elevation changes to
     * the views it references, all together.
     */
    public final Group isRds;
    public final ConstraintLayout locSetTotal;
    public final TextView noPtyText;
    public final ConstraintLayout pmSetTotal;
    public final TextView pmText;
    public final ConstraintLayout ptySetTotal;
    public final TextView ptyText;
    public final ConstraintLayout stSetTotal;
    /**
     * getRoot never reads this field; it holds the separate rootView argument, which need not be
     * the same object as root.
     */
    public final ScrollView rootView;
    public final ConstraintLayout taSetTotal;
    public final TextView tvVersion;
    /**
     * vL1 to vL6 are typed only as View, so anything more specific needs a cast.
     */
    public final View vL1;
    public final View vL2;
    public final View vL3;
    public final View vL4;
    public final View vL5;
    public final View vL6;

    /**
     * Each parameter is assigned to the field of the same name. Many neighbours share a type
     * (ConstraintLayout, ImageButton, TextView, View), so a swapped argument still compiles but
     * binds the wrong view.
     */
    public SettingDialogOriginBinding(ScrollView root, ConstraintLayout afSetTotal, ConstraintLayout clSettingContent, ConstraintLayout extraAfLevel, TextView extraLeftText, TextView extraRightText, Guideline gl1, ImageButton imageBtnAf, ImageButton imageBtnLoc, ImageButton imageBtnPty, ImageButton imageBtnSt, ImageButton imageBtnTa, Group isRds, ConstraintLayout locSetTotal, TextView noPtyText, ConstraintLayout pmSetTotal, TextView pmText, ConstraintLayout ptySetTotal, TextView ptyText, ConstraintLayout stSetTotal, ScrollView rootView, ConstraintLayout taSetTotal, TextView tvVersion, View vL1, View vL2, View vL3, View vL4, View vL5, View vL6) {
        this.root = root;
        this.afSetTotal = afSetTotal;
        this.clSettingContent = clSettingContent;
        this.extraAfLevel = extraAfLevel;
        this.extraLeftText = extraLeftText;
        this.extraRightText = extraRightText;
        this.gl1 = gl1;
        this.imageBtnAf = imageBtnAf;
        this.imageBtnLoc = imageBtnLoc;
        this.imageBtnPty = imageBtnPty;
        this.imageBtnSt = imageBtnSt;
        this.imageBtnTa = imageBtnTa;
        this.isRds = isRds;
        this.locSetTotal = locSetTotal;
        this.noPtyText = noPtyText;
        this.pmSetTotal = pmSetTotal;
        this.pmText = pmText;
        this.ptySetTotal = ptySetTotal;
        this.ptyText = ptyText;
        this.stSetTotal = stSetTotal;
        this.rootView = rootView;
        this.taSetTotal = taSetTotal;
        this.tvVersion = tvVersion;
        this.vL1 = vL1;
        this.vL2 = vL2;
        this.vL3 = vL3;
        this.vL4 = vL4;
        this.vL5 = vL5;
        this.vL6 = vL6;
    }

    /**
     * The covariant ScrollView return lets callers use scroll methods on the root without a cast.
     */
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
