/*
 * Builds the band array that CarDabStateController keeps behind its lazy field, with one RadioBand
 * each for band numbers 0, 1 and 2.
 */
package app.zenletix;

import android.car.radio.RadioDefine;

import app.functions.Supplier;
import kotlin.jvm.internal.Lambda;
import radiodata.RadioBand;

public final class BandDataArrayInitializer extends Lambda<RadioDefine.BandData[]> implements Supplier<RadioDefine.BandData[]> {
    public static final BandDataArrayInitializer INSTANCE;

    @Override
    public RadioDefine.BandData[] invoke() {
        // The array's runtime type is RadioBand[], so getBands can cast the stored value back to
        // RadioBand[] without a ClassCastException.
        return new RadioBand[]{
                new RadioBand(0),
                new RadioBand(1),
                new RadioBand(2)
        };
    }

    public BandDataArrayInitializer() {
        super(0);
    }

    // Static initializer (clinit)
    static {
        INSTANCE = new BandDataArrayInitializer();
    }
}
