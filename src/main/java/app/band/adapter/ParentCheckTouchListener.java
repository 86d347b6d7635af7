package app.band.adapter;

import android.view.MotionEvent;
import android.view.View;

/** Lets the view handle its own touches only while it is attached to a parent. */
public final class ParentCheckTouchListener implements View.OnTouchListener {
    public static final ParentCheckTouchListener INSTANCE = new ParentCheckTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean islong = false;
        try {
            // A view without a parent reports the touch as unhandled, and so does an exception
            // thrown by onTouchEvent.
            islong = (view.getParent() != null && view.onTouchEvent(event));
        } catch (Exception e) {
        }
        return islong;
    }
}
