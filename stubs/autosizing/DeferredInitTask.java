/*
 * Copies design_width_in_dp and design_height_in_dp from the manifest meta-data into the shared
 * config; an absent key, or no meta-data at all, changes nothing.
 */
package autosizing;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the screen-size adaptation library's start-up reader: takes the design size from the
 * manifest's meta-data design_width_in_dp and design_height_in_dp, where the app declares them.
 */
public final class DeferredInitTask implements Runnable {
    private final AutoSizeConfig config;
    private final Application application;

    public DeferredInitTask(AutoSizeConfig config, Application application) {
        this.config = config;
        this.application = application;
    }

    @Override
    public void run() {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return;
            }
            if (metaData.containsKey("design_width_in_dp")) {
                config.designWidthInDp = metaData.getInt("design_width_in_dp");
            }
            if (metaData.containsKey("design_height_in_dp")) {
                config.designHeightInDp = metaData.getInt("design_height_in_dp");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
