/*
 * Single shared receiver that casts its value to Integer and does nothing else.
 */
package app.radio.ui;

public final class NoOpIntObserver<T> implements v1.p_2 {
    public static final NoOpIntObserver INSTANCE = new NoOpIntObserver<>();

    @Override
    public void a(Object o) {
        Integer num = (Integer) o;
    }
}
