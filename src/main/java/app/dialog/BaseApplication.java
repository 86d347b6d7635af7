/*
 * Application base class that owns the app's Hilt component. ApplicationComponentManager builds an
 * AppComponent from the supplier, with an ApplicationContextModule over this application and new
 * wallpaper and radio modules. generatedComponent hands that component to Hilt, and onCreate uses
 * it to inject the application.
 */
package app.dialog;

import android.app.Application;

import com.example.dabclient.MyApplication;

import di.WallpaperModule;
import modules.RadioModule;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager {
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentHolder = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this), new WallpaperModule(), new RadioModule(), null);
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) this.componentHolder.generatedComponent()).inject((MyApplication) this);
        super.onCreate();
    }
}
