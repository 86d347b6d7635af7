/*
 * Radio module that starts with the application and a coroutine scope and reports a version.
 */
package app.zenletix;

import android.app.Application;

import kotlinx.coroutines.CoroutineScope;
public interface RadioModule {
    void init(Application context, CoroutineScope radioScope);

    int getVersion();
}
