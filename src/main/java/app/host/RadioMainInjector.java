/*
 * Listener run when the activity gets a context. It casts the activity's generated component to
 * the members-injector interface and injects the activity, with the activity's injected flag
 * making this happen at most once.
 */
package app.host;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.example.dabclient.activity.Hilt_RadioMain;
import com.example.dabclient.activity.RadioMain;

public class RadioMainInjector implements OnContextAvailableListener {

    public final Hilt_RadioMain activity;

    public RadioMainInjector(Hilt_RadioMain main) {
        this.activity = main;
    }

    // Injects the activity's members once, as soon as a context is available
    @Override
    public void onContextAvailable(Context context) {
        Hilt_RadioMain main = this.activity;
        if (main.injected) {
            return;
        }
        // The flag is set before injection, so any later callback returns at the check above.
        main.injected = true;
        ((RadioMainMembersInjector) main.generatedComponent()).inject((RadioMain) main);
    }
}
