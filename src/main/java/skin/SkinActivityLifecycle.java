/*
 * Adds each SkinBaseActivity's skinFactory to the skin manager's observers when the activity is
 * created and removes it when the activity is destroyed, so skin notices reach only activities
 * that are alive. One SkinManager, given at construction, is shared by every activity these
 * callbacks see; activities of other types, or with a null factory, are skipped at both ends, and
 * the other lifecycle callbacks do nothing.
 */
package skin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.example.skinlib.SkinManager;
import com.example.skinlib.utils.SkinBaseActivity;

/**
 * Has each skinned activity's layout factory follow the skin manager while the activity lives.
 */
public class SkinActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final SkinManager skinManager;

    public SkinActivityLifecycle(SkinManager skinManager) {
        this.skinManager = skinManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The platform calls this from the activity's own onCreate, so a factory set after that
        // call is never added.
        if (activity instanceof SkinBaseActivity && ((SkinBaseActivity) activity).skinFactory != null) {
            skinManager.addObserver(((SkinBaseActivity) activity).skinFactory);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Without this removal the manager would keep notifying the factory of a destroyed
        // activity.
        if (activity instanceof SkinBaseActivity && ((SkinBaseActivity) activity).skinFactory != null) {
            skinManager.deleteObserver(((SkinBaseActivity) activity).skinFactory);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
