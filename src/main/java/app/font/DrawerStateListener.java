/*
 * Drawer listener whose one visible effect is shifting the opened drawer view 10 pixels left
 * through setTranslationX; closing and state changes do nothing.
 */
package app.font;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerStateListener implements DrawerLayout.DrawerListener {
  @Override
  public void onDrawerStateChanged(int state) {
  }

  @Override
  public void onDrawerOpened(View view) {
    view.setTranslationX(-10.0f);
  }

  @Override
  public void onDrawerSlide(View view, float slideOffset) {
    u0.d_2.h(view, "p0");
  }

  @Override
  public void onDrawerClosed(View view) {
  }
}
