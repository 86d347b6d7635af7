package app.registry;

import app.util.i_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import n0.a_2;
import n3.j_2;
import n3.s_2;

public class ProviderRegistry {
    /**
     * Shared placeholder built once in the static block. All three class slots are Object.class,
     * and its only decode path has an empty decoder list.
     */
    public static final s_2<?, ?, ?> NO_OP_LOAD_PATH;
    public final a_2<i_2, s_2<?, ?, ?>> providerCache = new a_2<>();
    public final AtomicReference<i_2> getKey = new AtomicReference<>();

    static {
        Class dataClass = Object.class;
        Class resourceClass = Object.class;
        Class transcodeClass = Object.class;
        z3.d_2 identityTranscoder = new z3.d_2<>();
        j_2 decodePath = new j_2<>(dataClass, resourceClass, transcodeClass,
                (List) Collections.emptyList(), identityTranscoder, null);
        Class dataClass2 = Object.class;
        Class resourceClass2 = Object.class;
        Class transcodeClass2 = Object.class;
        // singletonList gives a list of exactly one decode path that cannot be resized later.
        List singletonPath = Collections.singletonList(decodePath);
        NO_OP_LOAD_PATH = new s_2<>(dataClass2, resourceClass2, transcodeClass2, singletonPath, null);
    }
}
