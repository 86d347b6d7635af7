/*
 * Builds RadioStore's initial scan state; mask 3 yields isScanning false and startTime 0, the same
 * as the no-argument constructor.
 */
package app.radio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaybackStateInitializer extends Lambda implements Function0 {

    public static final PlaybackStateInitializer INSTANCE = new PlaybackStateInitializer();

    public PlaybackStateInitializer() {
        super(0);
    }

    @Override
    public ScanRecordState invoke() {
        return new ScanRecordState(false, 0L, 3);
    }
}
