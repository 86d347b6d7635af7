/*
 * Runs one of two jobs, chosen by the constructor used. Kind 0 clears an active ShimmerTextView's
 * rects, resets its colorIndex and then invalidates its view. Kind 1 asks a TideTextView to redraw
 * through postInvalidate.
 */
package app.gradienttext;

import android.car.uin.TideTextView;
import android.util.Log;
import android.widget.TextView;

import u0.d_2;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object backend;

    @Override
    public final void run() {
        // Any kind other than 0 is handled as the TideTextView case.
        switch (this.kind) {
            case 0:
                ShimmerTextView this_apply = (ShimmerTextView) this.backend;
                d_2.h(this_apply, "this$0");
                if (this_apply.active) {
                    this_apply.getRects().clear();
                    this_apply.colorIndex = 0;
                    Log.i(this_apply.logTag, d_2.l("isEnableRenderBg ", Boolean.valueOf(this_apply.active)));
                }
                // The invalidate happens whether or not the view is active. It uses invalidate(),
                // unlike kind 1's postInvalidate(), which Android allows from any thread.
                this_apply.getView().invalidate();
                return;
            default:
                TextView this_apply2 = (TideTextView) this.backend;
                d_2.h(this_apply2, "$this_apply");
                this_apply2.postInvalidate();
                return;
        }
    }

    public TaskRunnable(TideTextView tideTextView) {
        this.kind = 1;
        this.backend = tideTextView;
    }

    public TaskRunnable(ShimmerTextView shimmerTextView) {
        this.kind = 0;
        this.backend = shimmerTextView;
    }
}
