package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.c_2;

/**
 * Forwards the animation start to target.b() and the end to target.c().
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final c_2 target;

    public RevealAnimatorListener(c_2 target) {
        super();
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        target.c();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        target.b();
    }
}
