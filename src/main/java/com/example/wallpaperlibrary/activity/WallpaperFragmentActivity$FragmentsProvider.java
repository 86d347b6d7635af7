/*
 * Shared zero-argument function used to fill WallpaperFragmentActivity's fragments Lazy. Each h()
 * call builds a new one-element array holding a fresh WallpaperSettingsFragment.
 */
package com.example.wallpaperlibrary.activity;

import com.example.wallpaperlibrary.fragment.WallpaperSettingsFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import m8.a_2;
public final class WallpaperFragmentActivity$FragmentsProvider extends Lambda<Fragment[]> implements a_2<Fragment[]> {
    public static final WallpaperFragmentActivity$FragmentsProvider INSTANCE = new WallpaperFragmentActivity$FragmentsProvider();

    public WallpaperFragmentActivity$FragmentsProvider() {
        // 0 is the lambda's arity, matching h taking no arguments.
        super(0);
    }

    @Override
    public Fragment[] h() {
        return new Fragment[]{
                new WallpaperSettingsFragment()
        };
    }
}
