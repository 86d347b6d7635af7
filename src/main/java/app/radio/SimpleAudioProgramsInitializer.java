/*
 * Returns a new empty ArrayList on each call; RadioStore wraps it in a lazy, which backs the list
 * returned by getReceiverData.
 */
package app.radio;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimpleAudioProgramsInitializer extends Lambda implements Function0 {

    public static final SimpleAudioProgramsInitializer INSTANCE = new SimpleAudioProgramsInitializer();

    public SimpleAudioProgramsInitializer() {
        super(0);
    }

    @Override
    public List invoke() {
        return new ArrayList();
    }
}
