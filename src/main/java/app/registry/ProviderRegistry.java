/*
 * Holds a map from MultiClassKey to Glide LoadPath, an atomic key reference, and one shared static
 * LoadPath. The static block builds that LoadPath from a single DecodePath with Object as the
 * data, resource and transcode class, no decoders, and a UnitTranscoder.
 */
package app.registry;

import app.util.MultiClassKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class ProviderRegistry {
    public static final LoadPath<?, ?, ?> NO_OP_LOAD_PATH;
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> providerCache = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> getKey = new AtomicReference<>();

    static {
        Class dataClass = Object.class;
        Class resourceClass = Object.class;
        Class transcodeClass = Object.class;
        // UnitTranscoder returns its input as is, so this path does no conversion.
        UnitTranscoder identityTranscoder = new UnitTranscoder<>();
        // With an empty decoder list, this DecodePath has no decoder to apply.
        DecodePath decodePath = new DecodePath<>(dataClass, resourceClass, transcodeClass,
                (List) Collections.emptyList(), identityTranscoder, null);
        Class dataClass2 = Object.class;
        Class resourceClass2 = Object.class;
        Class transcodeClass2 = Object.class;
        List singletonPath = Collections.singletonList(decodePath);
        // The LoadPath wraps just that one DecodePath, so it carries the same Object-typed,
        // decoder-free setup.
        NO_OP_LOAD_PATH = new LoadPath<>(dataClass2, resourceClass2, transcodeClass2, singletonPath, null);
    }
}
