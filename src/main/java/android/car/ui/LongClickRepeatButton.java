/*
 * A button that repeats long clicks while it is held. A press posts repeatRunnable after
 * repeatFirstDelay ms, and each run performs a long click, sets repeating and reposts itself after
 * repeatDelay ms. Lifting the finger removes the runnable and performs a normal click only if no
 * long click fired, while a cancel stops it without a click. A listener, if set, is told about the
 * press, the lift and the cancel.
 */
package android.car.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import ui.compat.StyleAttrs;
import ui.compat.ViewListener;

public class LongClickRepeatButton extends Button {
    public ViewListener repeatListener;
    public int repeatFirstDelay = 500;
    public int repeatDelay = 250;
    /**
     * Marks that at least one repeated long click fired during the current press, and is reset
     * after lift or cancel.
     */
    public boolean repeating = false;
    public Runnable repeatRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            LongClickRepeatButton.this.performLongClick();
            LongClickRepeatButton.this.repeating = true;
            LongClickRepeatButton longClickRepeatButton = LongClickRepeatButton.this;
            longClickRepeatButton.postDelayed(longClickRepeatButton.repeatRunnable, LongClickRepeatButton.this.repeatDelay);
        }
    };

    public LongClickRepeatButton(Context context) {
        this(context, null);
    }

    public LongClickRepeatButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, StyleAttrs.buttonStyle);
    }

    public LongClickRepeatButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public int getRepeatDelay() {
        return this.repeatDelay;
    }

    public int getRepeatFirstDelay() {
        return this.repeatFirstDelay;
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Actions 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL, and any other action,
        // such as a move, is consumed with no change.
        if (actionMasked == 0) {
            setPressed(true);
            if (isLongClickable()) {
                // Only long-clickable buttons repeat: holding for 1000 ms gives long clicks at
                // 500, 750 and 1000 ms and no click on release.
                postDelayed(this.repeatRunnable, this.repeatFirstDelay);
            }
            ViewListener viewListener = this.repeatListener;
            if (viewListener != null) {
                viewListener.onViewRelease(this);
            }
            return true;
        } else if (actionMasked == 1) {
            // Removing the callback before repeating is checked keeps a queued long click from
            // firing after release.
            removeCallbacks(this.repeatRunnable);
            setPressed(false);
            if (!this.repeating) {
                performClick();
            }
            ViewListener viewListener2 = this.repeatListener;
            if (viewListener2 != null) {
                viewListener2.onViewHold(this);
            }
        } else if (actionMasked == 3) {
            removeCallbacks(this.repeatRunnable);
            setPressed(false);
            ViewListener viewListener3 = this.repeatListener;
            if (viewListener3 != null) {
                viewListener3.onViewTap(this);
            }
        } else {
            return true;
        }
        this.repeating = false;
        return true;
    }

    public void setRepeatListener(ViewListener viewListener) {
        this.repeatListener = viewListener;
    }
}
