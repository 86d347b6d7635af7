/*
 * Supplies the tft_vcon_max_value default as a zero-argument function through one shared INSTANCE:
 * invoke returns 80 when DeviceInfo.isWideCamera() is true, otherwise 160.
 */
package app.factory;

import app.device.DeviceInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TftVconMaxValue extends Lambda implements Function0 {
    public static final TftVconMaxValue INSTANCE = new TftVconMaxValue();

    public TftVconMaxValue() {
        super(0);
    }

    @Override
    public Object invoke() {
        return DeviceInfo.isWideCamera() ? Integer.valueOf(80) : 160;
    }
}
