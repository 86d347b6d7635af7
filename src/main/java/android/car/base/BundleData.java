/*
 * Declares a Bundle data key that reads and writes through Data with the BUNDLE type; the a_2 form
 * calls h once, at construction.
 */
package android.car.base;

import android.os.Bundle;

import m8.a_2;
public final class BundleData extends Data<Bundle> {
    public BundleData(String key, a_2<Bundle> defValueFunc) {
        this(key, defValueFunc.h());
    }

    public BundleData(String key, Bundle defValue) {
        super(CarDataManager.DataType.BUNDLE, key, defValue, null);
    }
}
