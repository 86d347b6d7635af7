/*
 * Base for the radio main activity. It logs each lifecycle callback under the inherited tag and
 * keeps the status bar in step with the shared StatusBarStore. onCreate observes the store's
 * colour state with the activity as lifecycle owner. Each StatusBarColor value sets the decor
 * view's system-UI flags from transparentStart and the night-mode bit, then calls
 * AppHelper.setUiStatusBarColor. applySkin repeats that work on a theme switch from the store's
 * current value. onNewIntent closes the activity when the intent carries a true "finish" extra.
 */
package com.example.dabclient.activity;

import android.car.base.AppHelper;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.example.dabclient.R;
import com.example.dabclient.common.activity.BaseActivity;
import com.example.dabclient.common.manager.RadioManager;

import kotlin.jvm.internal.Intrinsics;

import app.statusbar.StatusBarColor;
import app.statusbar.StatusBarStore;

public abstract class RadioMainBase extends BaseActivity {
    @Override
    public void onAttachedToWindow() {
        Log.v(this.tag, "onAttachedToWindow");
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v(this.tag, "onCreate 当前进行刷新数据  " + RadioManager.Companion.getInstance().getDataManager());
        // The activity is the owner, so delivery follows its lifecycle; nothing removes the
        // observer by hand in onDestroy.
        StatusBarStore.getInstance().getColorState().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                StatusBarColor data = (StatusBarColor) value;
                Log.d(RadioMainBase.this.tag, "onDataChange: 状态栏数据发生了改变请及时跟新  " + data);
                if (data != null) {
                    boolean isStatusBarWhite = true;
                    // Value 0 clears all flags, value 1 depends on night mode, and any other value
                    // leaves the flags as they were and only logs.
                    if (data.transparentStart == 0) {
                        RadioMainBase.this.getWindow().getDecorView().setSystemUiVisibility(0);
                    } else if (data.transparentStart == 1) {
                        // night mode: (uiMode & UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES
                        if ((RadioMainBase.this.getResources().getConfiguration().uiMode & 0x30) == 32) {
                            RadioMainBase.this.getWindow().getDecorView().setSystemUiVisibility(0);
                        } else {
                            // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (0x2000), which asks
                            // for dark status-bar icons in day mode.
                            RadioMainBase.this.getWindow().getDecorView().setSystemUiVisibility(8192);
                        }
                    } else {
                        Log.d(RadioMainBase.this.tag, "onCreate: 当前的数据不符和要求");
                    }
                    // Only transparentStart 0 keeps isStatusBarWhite true; 1 and any unhandled
                    // value give false, and setUiStatusBarColor still runs in every non-null case.
                    if (data.transparentStart != 0) {
                        isStatusBarWhite = false;
                    }
                    AppHelper.setUiStatusBarColor(isStatusBarWhite, RadioMainBase.this.getWindow(), ContextCompat.getColor(RadioMainBase.this, R.color.black), ContextCompat.getColor(RadioMainBase.this, R.color.statusBarTemp_transparent));
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onDestroy() {
        Log.v(this.tag, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d(this.tag, "onNewIntent: 当前进行重新回调回来");
        boolean isFinish = intent.getBooleanExtra("finish", false);
        Log.e(this.tag, "onNewIntent=" + intent + "   " + isFinish + "  进行跳转");
        // finish() runs before super.onNewIntent, so the superclass still receives the intent even
        // when the activity is closing.
        if (isFinish) {
            finish();
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        Log.v(this.tag, "onPause");
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Log.v(this.tag, "onPostCreate");
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onRestart() {
        Log.v(this.tag, "onRestart");
        super.onRestart();
    }

    @Override
    public void onResume() {
        Log.v(this.tag, "onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        Log.v(this.tag, "onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.v(this.tag, "onStop");
        super.onStop();
    }

    @Override
    public void applySkin(boolean isChangeTheme) {
        boolean isBeforeThemeBlack;
        boolean isStatusBarWhite;
        Object value = StatusBarStore.getInstance().getColorState().getValue();
        // Throws NullPointerException if the store has no colour yet, so applySkin needs the store
        // populated before any theme switch.
        Intrinsics.checkNotNull(value);
        if (((StatusBarColor) value).transparentStart == 1) {
            isBeforeThemeBlack = true;
        } else {
            isBeforeThemeBlack = false;
        }
        Log.d(this.tag, "switchThemeListen:== 当前进行黑夜白天模式的切换  " + isChangeTheme + "  " + isBeforeThemeBlack);
        // Flags change only when transparentStart is 1: a false isChangeTheme sets 8192 (dark
        // icons), a true one clears to 0; other values leave the flags alone.
        if (isBeforeThemeBlack) {
            if (!isChangeTheme) {
                getWindow().getDecorView().setSystemUiVisibility(8192);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
        // isStatusBarWhite is the inverse of isBeforeThemeBlack, so a transparentStart of 2 gives
        // true here but false in onCreate's observer.
        if (!isBeforeThemeBlack) {
            isStatusBarWhite = true;
        } else {
            isStatusBarWhite = false;
        }
        AppHelper.setUiStatusBarColor(isStatusBarWhite, getWindow(), ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.statusBarTemp_transparent));
    }
}
