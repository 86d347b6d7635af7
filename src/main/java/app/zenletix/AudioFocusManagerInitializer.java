/*
 * Supplies the AudioFocusManager singleton to its synchronized lazy holder. invoke builds a fresh
 * manager through the marker constructor on every call, so only the holder keeps it single.
 */
package app.zenletix;

import app.functions.Supplier;
import kotlin.jvm.internal.Lambda;
public final class AudioFocusManagerInitializer extends Lambda implements Supplier {
    public static final AudioFocusManagerInitializer INSTANCE;

    @Override
    public AudioFocusManager invoke() {
        return new AudioFocusManager(null);
    }

    public AudioFocusManagerInitializer() {
        super(0);
    }

    // Static initializer (clinit)
    static {
        INSTANCE = new AudioFocusManagerInitializer();
    }
}
