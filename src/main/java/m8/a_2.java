package m8;

import kotlin.jvm.functions.Function0;

/**
 * kotlin.jvm.functions.Function0 under the renamed name the decompiled files use, whose invoke() they
 * call and implement as h().
 */
public interface a_2<R> extends Function0<R> {
    R h();

    @Override
    default R invoke() {
        return h();
    }
}
