/*
 * Zero-argument Kotlin function whose h() returns a new CoroutineScope on Dispatchers.IO;
 * MessageDialog builds its lazy scope from INSTANCE.
 */
package app.dialog;


public final class SharedScopeFactory extends kotlin.jvm.internal.Lambda implements m8.a_2 {
    public static final SharedScopeFactory INSTANCE = new SharedScopeFactory();

    public SharedScopeFactory() {
        super(0);
    }

    @Override
    public Object h() {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
    }
}
