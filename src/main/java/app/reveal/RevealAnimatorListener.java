/*
 * Keeps a circular-reveal widget's cache alive only while an animation runs, building it at the
 * start and destroying it at the end.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget target;

    public RevealAnimatorListener(CircularRevealWidget target) {
        super();
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        target.destroyCircularRevealCache();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        target.buildCircularRevealCache();
    }
}
