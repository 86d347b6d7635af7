package com.example.wallpaperlibrary.activity;

import com.example.dabclient.common.activity.BaseActivity;

import contextlisteners.ContextListener;
import app.lifecycle.w_2;
import z7.b_2;

public abstract class Hilt_WallpaperFragmentActivity extends BaseActivity implements b_2 {
  public volatile x7.a_2 injectedComponent;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * The listener is registered at construction, before any lifecycle callback.
   */
  public Hilt_WallpaperFragmentActivity() {
    l(new ContextListener(this));
  }

  @Override
  public final Object e() {
    // The volatile field plus the lock give one injectedComponent per activity even when e() is
    // called concurrently.
    if (injectedComponent == null) {
      synchronized (componentLock) {
        if (injectedComponent == null) {
          injectedComponent = new x7.a_2(this);
        }
      }
    }
    return injectedComponent.e();
  }

  @Override
  public w_2.b_2 n() {
    return w7.a_2.a(
        this, super.n());
  }
}
