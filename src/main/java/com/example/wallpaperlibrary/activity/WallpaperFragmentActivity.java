/*
 * Hosts a single WallpaperSettingsFragment. The binding Lazy inflates the layout on first use and
 * checks that it contains fragment_container. The fragments Lazy supplies the fragment array from
 * WallpaperFragmentActivity$FragmentsProvider. onCreate sets the inflated root as content and adds
 * the first fragment only on a fresh start.
 */
package com.example.wallpaperlibrary.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.dabclient.R;

import binding.WallpaperBinding;
import kotlin.Lazy;
import m8.a_2;
import androidx.viewbinding.ViewBindings;
import x4.b_2;
public final class WallpaperFragmentActivity extends Hilt_WallpaperFragmentActivity {

    public final Lazy fragments = b_2.j(WallpaperFragmentActivity$FragmentsProvider.INSTANCE);

    public final Lazy binding = b_2.j(new a_2() {
        @Override
        public WallpaperBinding h() {
            // The view is inflated with no parent and left unattached; setContentView attaches the
            // root later.
            View view =
                    getLayoutInflater().inflate(R.layout.activity_fragment_wallpaper_settings, null, false);
            int id = R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            // This fails fast with the missing id's resource name instead of returning a binding
            // with a null container.
            if (fragmentContainer == null) {
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // The root ConstraintLayout fills both the first and the last slot of
            // WallpaperBinding.
            return new WallpaperBinding((ConstraintLayout) view, fragmentContainer, (ConstraintLayout) view);
        }
    });

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs whatever super did; on an activity that is already finishing it has no
        // further effect.
        finish();
    }

    @SuppressLint("CommitTransaction")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((WallpaperBinding) binding.getValue()).getRoot());
        Log.d(tag,"onCreate: 当前的");

        // 获取 FragmentManager 和事务
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();

            // 动态添加 Fragment
            ft.add(R.id.fragment_container,
                    ((Fragment[]) fragments.getValue())[0], null);
            ft.commit();
        }
    }


    @Override
    public void applySkin(boolean isChanging) {

    }
}
