package v1;

import androidx.lifecycle.Observer;

/**
 * androidx.lifecycle.Observer under the renamed name the decompiled observers implement, with
 * onChanged written as a().
 */
public interface p_2 extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
