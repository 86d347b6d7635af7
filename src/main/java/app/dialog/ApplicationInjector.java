/*
 * Single injection hook that BaseApplication.onCreate calls on the application.
 */
package app.dialog;

import com.example.dabclient.MyApplication;

public interface ApplicationInjector {
    void inject(MyApplication myApplication);
}
