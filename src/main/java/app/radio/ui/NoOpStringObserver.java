/*
 * Single shared receiver that casts its value to String and does nothing else.
 */
package app.radio.ui;

public final class NoOpStringObserver<T> implements v1.p_2 {
    public static final NoOpStringObserver INSTANCE = new NoOpStringObserver<>();

    @Override
    public void a(Object o) {
        String str = (String) o;
    }
}
