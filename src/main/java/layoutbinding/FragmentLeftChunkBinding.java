/*
 * Adds no fields or behaviour. Its constructor passes the root, an inner ConstraintLayout, two
 * Guidelines, five ImageViews, a RoundAngleImageView and five TextViews straight to
 * LeftModuleBinding, in the same order.
 */
package layoutbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.radio.databinding.LeftModuleBinding;
import com.example.dabclient.common.views.RoundAngleImageView;

/** LeftModuleBinding under the name LeftModuleFragment builds it by. */
public final class FragmentLeftChunkBinding extends LeftModuleBinding {
    public FragmentLeftChunkBinding(ConstraintLayout root, ConstraintLayout constraintLayout, Guideline guideline2, Guideline guideline3,
            ImageView ivCollect, ImageView ivNext, ImageView ivPlay, ImageView ivPre, ImageView ivScan, RoundAngleImageView riPic,
            TextView tvName, TextView tvNameDls, TextView tvNameEnsemble, TextView tvNameFlag, TextView tvNamePty) {
        // The argument order must match LeftModuleBinding's constructor exactly; neighbouring
        // parameters share types, so a swap would still compile but bind the wrong views.
        super(root, constraintLayout, guideline2, guideline3, ivCollect, ivNext, ivPlay, ivPre, ivScan, riPic, tvName, tvNameDls,
                tvNameEnsemble, tvNameFlag, tvNamePty);
    }
}
