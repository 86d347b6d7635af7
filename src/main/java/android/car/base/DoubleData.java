/*
 * Declares a Double data key using the DOUBLE type; the primitive default is boxed before it
 * reaches Data.
 */
package android.car.base;

import m8.a_2;
public final class DoubleData extends Data<Double> {
    public DoubleData(String key, a_2<Double> defValueFunc) {
        this(key, defValueFunc.h().doubleValue());
    }

    public DoubleData(String key, double defValue) {
        super(CarDataManager.DataType.DOUBLE, key, Double.valueOf(defValue), null);
    }
}
