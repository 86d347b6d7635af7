/*
 * Base activity for screens that may follow the skin. When usesSkin returns true, onCreate
 * installs a SkinLayoutFactory as the inflater's Factory2 and calls applyNightMode or applyDayMode
 * from the current uiMode, all before super.onCreate. onConfigurationChanged then calls one of
 * them only when the night bits differ from lastNightMode.
 */
package com.example.skinlib.utils;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import skin.SkinLayoutFactory;

public abstract class SkinBaseActivity extends AppCompatActivity {

   /**
    * -1 matches no masked night value, and onCreate does not set this field, so the first
    * configuration change is always handled; for example, -1 differs from UI_MODE_NIGHT_YES, so
    * applyNightMode runs.
    */
   public int lastNightMode = -1;

   public SkinLayoutFactory skinFactory;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        //1.setFactory()一定必须要在super.onCreate()方法调用之前调用
        //创建皮肤
        if (usesSkin()) {
            skinFactory = new SkinLayoutFactory(this);
            LayoutInflater layoutInflater = getLayoutInflater();
            // This must come before super.onCreate, because AppCompat installs its own inflater
            // factory there and a LayoutInflater accepts only one factory.
            layoutInflater.setFactory2(skinFactory);
            if((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
            {
                Log.d("SkinBaseActivity", "onCreate: 当前是黑夜模式");
                applyNightMode();
            } else {
                Log.d("SkinBaseActivity", "onCreate: 当前是白天模式");
                applyDayMode();
            }


        }
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int currentNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        Log.d(getClass().getSimpleName(), "onConfigurationChanged: 当前的配置文件发生了改变." +
                "currentNightMode=" + currentNightMode + " mLastNightMode=" + lastNightMode);
        // 只在夜间模式真正发生变化时才处理
        if (lastNightMode != currentNightMode) {
            lastNightMode = currentNightMode;
            // UI_MODE_NIGHT_UNDEFINED has no case here, so lastNightMode is updated but neither
            // mode is applied.
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                    Log.d("SkinBaseActivity", "onConfigurationChanged: 切换到了白天模式");
                    applyDayMode();
                    // Night mode is not active, we're using the light theme
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    // Night mode is active, we're using dark theme
                    Log.d("SkinBaseActivity", "onConfigurationChanged: 切换到了黑夜模式");
                    applyNightMode();
                    break;
            }
        }
    }

    public abstract boolean usesSkin();

    public abstract void applyDayMode();

    public abstract void applyNightMode();

}
