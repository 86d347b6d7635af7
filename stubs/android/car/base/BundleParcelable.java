package android.car.base;

import android.os.Bundle;

/**
 * Stand-in for the car SDK's BundleParcelable, which is not in this tree: an object that writes itself
 * into a Bundle, and is read back by the static CREATOR of its class.
 */
public interface BundleParcelable {
    void toBundle(Bundle b);

    interface Creator<T> {
        T createFromBundle(Bundle b);
    }
}
