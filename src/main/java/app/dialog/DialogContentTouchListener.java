package app.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches on the dialog's content from reaching the root behind it.
 */
public final class DialogContentTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
