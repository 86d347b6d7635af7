/*
 * Supplies the tft_vcon default as a zero-argument function through one shared INSTANCE: invoke
 * returns 24 when DeviceInfo.isWideCamera() is true, otherwise 100.
 */
package app.factory;

import app.device.DeviceInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TftVconValue extends Lambda implements Function0 {
    public static final TftVconValue INSTANCE = new TftVconValue();

    public TftVconValue() {
        super(0);
    }

    @Override
    public Object invoke() {
        return DeviceInfo.isWideCamera() ? Integer.valueOf(24) : 100;
    }
}
