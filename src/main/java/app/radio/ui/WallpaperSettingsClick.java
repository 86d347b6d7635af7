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
        // The screen size goes into the shared PointHolder before navigating. Each click
        // overwrites it.
        PointHolder.getInstance().point.x = this.fragment.z().getDisplayMetrics().widthPixels;
        PointHolder.getInstance().point.y = this.fragment.z().getDisplayMetrics().heightPixels;
        NavHostFragment.findNavController(this.fragment).d(R.id.action_wallpaperSettingsFragment);
    }
}
