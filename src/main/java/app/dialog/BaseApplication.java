package app.dialog;

import android.app.Application;

import com.example.dabclient.MyApplication;

public abstract class BaseApplication extends Application implements z7.b_2 {
    public final x7.d_2 componentHolder = new x7.d_2(new x7.e_2() {});

    @Override
    public final Object e() {
        return this.componentHolder.e();
    }

    /**
     * The cast fails unless the running application is a MyApplication. Injection runs before
     * super.onCreate().
     */
    @Override
    public void onCreate() {
        ((ApplicationInjector) this.componentHolder.e()).inject((MyApplication) this);
        super.onCreate();
    }
}
