package app.lifecycle;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * androidx.lifecycle.MutableLiveData under the name the app's state holders use. The app sets
 * these values from its IO coroutines too: a value set off the main thread is handed to it.
 */
public class LiveValue<T> extends MutableLiveData<T> {
    public LiveValue() {
        super();
    }

    public LiveValue(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            postValue(value);
        }
    }
}
