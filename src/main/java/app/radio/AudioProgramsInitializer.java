/*
 * Supplies a new empty ArrayList on each call; RadioStore wraps the shared INSTANCE in a lazy, so
 * its audio programme list is created on first read.
 */
package app.radio;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioProgramsInitializer extends Lambda implements Function0 {

    public static final AudioProgramsInitializer INSTANCE = new AudioProgramsInitializer();

    public AudioProgramsInitializer() {
        super(0);
    }

    @Override
    public List invoke() {
        return new ArrayList();
    }
}
