/*
 * Single-method contract that the activity's generated component is cast to for member injection.
 */
package app.host;

import com.example.dabclient.activity.RadioMain;

public interface RadioMainMembersInjector {
    void inject(RadioMain dabPlay);
}
