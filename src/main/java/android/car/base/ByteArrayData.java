/*
 * Declares a byte-array data key that reads and writes through Data with the BYTE_ARRAY type and a
 * fixed default.
 */
package android.car.base;

import m8.a_2;
public final class ByteArrayData extends Data<byte[]> {
    public ByteArrayData(String key, a_2<byte[]> defValueFunc) {
        this(key, defValueFunc.h());
    }

    public ByteArrayData(String key, byte[] defValue) {
        super(CarDataManager.DataType.BYTE_ARRAY, key, defValue, null);
    }
}
