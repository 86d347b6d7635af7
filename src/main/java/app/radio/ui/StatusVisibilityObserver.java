/*
 * Shows or hides tvStStatus and flagStSignalTv together from each Boolean, but only while FM
 * scanning is active; updates that arrive at other times are dropped. Hiding uses INVISIBLE, so
 * the layout does not shift. A null value fails only while scanning.
 */
package app.radio.ui;

import android.view.View;

import com.example.dabclient.fragment.RadioFragment;

import app.radio.databinding.RadioBinding;

import kotlin.NoWhenBranchMatchedException;

public final class StatusVisibilityObserver<T> implements v1.p_2 {
    public final RadioFragment fragment;

    @Override
    public final void a(Object obj) {
        Boolean bool = (Boolean) obj;
        if (fragment.getViewModel().getData().isFmScanning) {
            BaseWallpaperFragment hd1 = fragment;
            u0.d_2.g(bool, "it");
            boolean booleanValue = bool.booleanValue();
            int i;
            if (booleanValue) {
                i = View.VISIBLE;
            } else if (!booleanValue) {
                i = View.INVISIBLE;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            RadioBinding bd = (RadioBinding) hd1.getBinding();
            bd.tvStStatus.setVisibility(i);
            bd.flagStSignalTv.setVisibility(i);
        }
    }

    public StatusVisibilityObserver(RadioFragment hd1) {
        this.fragment = hd1;
    }
}
