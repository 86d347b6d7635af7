/*
 * Builds FmAmStore's initial scan state: mask 3 forces isScanning to false and startTime to 0,
 * whatever arguments are passed.
 */
package app.radio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaybackStateHolderInitializer extends Lambda implements Function0 {

    public static final PlaybackStateHolderInitializer INSTANCE = new PlaybackStateHolderInitializer();

    public PlaybackStateHolderInitializer() {
        super(0);
    }

    @Override
    public ScanRecordState invoke() {
        return new ScanRecordState(false, 0L, 3);
    }

}
