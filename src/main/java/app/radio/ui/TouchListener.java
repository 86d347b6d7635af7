/*
 * Shared touch listener that requests audio focus when the manager reports none. It then returns
 * false, so the touch is not consumed and the view still handles it.
 */
package app.radio.ui;

import android.view.MotionEvent;
import android.view.View;

import app.zenletix.AudioFocusManager;

public final class TouchListener implements View.OnTouchListener {
    public static final TouchListener INSTANCE = new TouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!AudioFocusManager.getInstance().hasFocus) {
            AudioFocusManager.getInstance().requestAudioFocus2();
        }
        return false;
    }
}
