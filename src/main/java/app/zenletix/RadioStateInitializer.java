/*
 * Supplies a new, empty RadioState to RadioV2Helper's lazy field. Each invoke call builds a
 * separate object, so sharing depends on the lazy holder.
 */
package app.zenletix;

import app.functions.Supplier;
import kotlin.jvm.internal.Lambda;
import radiodata.RadioState;

public final class RadioStateInitializer extends Lambda implements Supplier {
    public static final RadioStateInitializer INSTANCE;

    @Override
    public RadioState invoke() {
        return new RadioState();
    }

    public RadioStateInitializer() {
        super(0);
    }

    // Static initializer (clinit)
    static {
        INSTANCE = new RadioStateInitializer();
    }
}
