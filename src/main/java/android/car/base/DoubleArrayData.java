/*
 * Declares a double-array data key that reads and writes through Data with the DOUBLE_ARRAY type
 * and a fixed default.
 */
package android.car.base;

import m8.a_2;
public final class DoubleArrayData extends Data<double[]> {
    public DoubleArrayData(String key, a_2<double[]> defValueFunc) {
        this(key, defValueFunc.h());
    }

    public DoubleArrayData(String key, double[] defValue) {
        super(CarDataManager.DataType.DOUBLE_ARRAY, key, defValue, null);
    }
}
