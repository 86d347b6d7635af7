/*
 * Supplies FmAmStore's initial taState: mask 3 makes the OldRadioPack fm true with no stored
 * programme, ignoring the false and null passed.
 */
package app.radio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateHolderInitializer extends Lambda implements Function0 {

    public static final StateHolderInitializer INSTANCE = new StateHolderInitializer();

    public StateHolderInitializer() {
        super(0);
    }

    @Override
    public OldRadioPack invoke() {
        return new OldRadioPack(false, null, 3);
    }
}
