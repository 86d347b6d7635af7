package app.gradienttext;

import android.car.uin.TideTextView;
import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.Arrays;

import u0.d_2;

/**
 * kind picks both the cast and the action in run(). Each constructor sets the two together, so a
 * kind never meets a backend of another type.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object backend;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ShimmerTextView this_apply = (ShimmerTextView) this.backend;
                d_2.h(this_apply, "this$0");
                // Rects and color index are reset only while active, but the view is redrawn
                // either way.
                if (this_apply.active) {
                    this_apply.getRects().clear();
                    this_apply.colorIndex = 0;
                    Log.i(this_apply.logTag, d_2.l("isEnableRenderBg ", Boolean.valueOf(this_apply.active)));
                }
                this_apply.getView().invalidate();
                return;
            case 1:
                TextView this_apply2 = (TideTextView) this.backend;
                d_2.h(this_apply2, "$this_apply");
                this_apply2.postInvalidate();
                return;
            case 2:
                Carousel carousel = (Carousel) this.backend;
                carousel.u.setTransitionDuration(carousel.H);
                MotionLayout motionLayout;
                int target;
                // Both branches use u with duration H; only the target differs, chosen by
                // comparing G with t.
                if (carousel.G < carousel.t) {
                    motionLayout = carousel.u;
                    target = carousel.z;
                } else {
                    motionLayout = carousel.u;
                    target = carousel.A;
                }
                motionLayout.O(target, carousel.H);
                return;
            default:
                c2.l_2 owner = (c2.l_2) this.backend;
                // owner is locked before flags. Any other code holding both locks must take them
                // in this same order, or the two threads can deadlock.
                synchronized (owner) {
                    owner.f = false;
                    c2.l_2.b_2 flags = owner.h;
                    synchronized (flags) {
                        Arrays.fill(flags.b, false);
                        flags.d = true;
                    }
                }
                return;
        }
    }

    public TaskRunnable(TideTextView tideTextView) {
        this.kind = 1;
        this.backend = tideTextView;
    }

    public TaskRunnable(Carousel carousel) {
        this.kind = 2;
        this.backend = carousel;
    }

    public TaskRunnable(ShimmerTextView shimmerTextView) {
        this.kind = 0;
        this.backend = shimmerTextView;
    }
}
