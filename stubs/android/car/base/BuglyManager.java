package android.car.base;

import android.content.Context;

/**
 * Stand-in for the car SDK's BuglyManager (not in this tree): BuglyService only constructs it with
 * its context before setting up crash reporting; the car's own set-up is not rebuilt here.
 */
public final class BuglyManager {
    public final Context context;

    public BuglyManager(Context context) {
        this.context = context;
    }
}
