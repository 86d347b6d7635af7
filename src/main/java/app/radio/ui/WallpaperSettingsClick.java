/*
 * Click handler that records the screen's width and height in pixels into the shared PointHolder
 * point, then navigates to the wallpaper settings destination. The size is written before
 * navigating, so the point is already set when navigation starts.
 */
package app.radio.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.zenletix.PointHolder;
import com.example.dabclient.R;
import com.example.dabclient.fragment.RadioFragment;

public final class WallpaperSettingsClick implements View.OnClickListener {
    public final RadioFragment fragment;

    public WallpaperSettingsClick(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public final void onClick(View view) {
        PointHolder.getInstance().point.x = this.fragment.getResources().getDisplayMetrics().widthPixels;
        PointHolder.getInstance().point.y = this.fragment.getResources().getDisplayMetrics().heightPixels;
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_wallpaperSettingsFragment);
    }
}
