/*
 * Callback contract for tap, hold and release events on a View.
 */
package ui.compat;

import android.view.View;

public interface ViewListener {
    void onViewTap(View view);

    void onViewHold(View view);

    void onViewRelease(View view);
}
