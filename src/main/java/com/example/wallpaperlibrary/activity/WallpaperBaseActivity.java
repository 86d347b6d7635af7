/*
 * Base activity that, at construction, passes the Kotlin class of OtherWallpaperViewModel with the
 * label "viewModelClass" to d_2.i. onCreate adds a log line under the inherited tag, and onResume
 * only delegates to the superclass.
 */
package com.example.wallpaperlibrary.activity;

import android.os.Bundle;
import android.util.Log;

import com.example.dabclient.common.activity.BaseActivity;
import com.example.wallpaperlibrary.viewModel.OtherWallpaperViewModel;

import kotlin.jvm.internal.Reflection;

import u0.d_2;

abstract public class WallpaperBaseActivity extends BaseActivity {

    public WallpaperBaseActivity(){
        super();
        d_2.i(Reflection.getOrCreateKotlinClass(OtherWallpaperViewModel.class), "viewModelClass");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(tag, "onCreate: 当前的生命周期为  onCreate");
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
