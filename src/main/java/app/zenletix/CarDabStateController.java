/*
 * Process-wide holder that writes the DAB play state through a CarDataManager and lazily builds
 * the three RadioBand entries. getInstance creates the single object under a synchronized lazy
 * holder. carDataManager has to be assigned first, because while it is null setDabPlayState
 * silently does nothing.
 */
package app.zenletix;

import android.car.base.CarDataManager;

import app.storage.Logger;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import radiodata.RadioBand;

public final class CarDabStateController {
    public static final CarDabStateController INSTANCE;

    public static final Lazy lazyInstance;

    public volatile int currentBand = -1;

    public CarDataManager carDataManager;

    /**
     * The default lazy mode is synchronized, so the band array is built once, on the first
     * getBands call.
     */
    public final Lazy lazyBands = LazyKt.lazy(BandDataArrayInitializer.INSTANCE);

    static {
        INSTANCE = null;
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, CarDabStateControllerInitializer.INSTANCE);
    }

    public CarDabStateController(DefaultConstructorMarker marker) {
    }

    public static final CarDabStateController getInstance() {
        return (CarDabStateController) CarDabStateController.lazyInstance.getValue();
    }

    public CarDabStateController() {
    }

    public final void setDabPlayState(boolean isPlaying) {
        Object result;
        try {
            CarDataManager manager = carDataManager;
            result = manager;
            // Without a manager the result stays null, so neither the write nor the failure log
            // happens.
            if (result != null) {
                manager.setBoolean("state.dab.play_state", isPlaying);
                Logger.logError(result, "dabPlayStateInfo()  " + isPlaying);
            } else {
                result = null;
            }
        } catch (Throwable throwable) {
            // Any exception from setBoolean is wrapped as a Kotlin failure result, so the check
            // below logs it instead of letting it reach the caller.
            result = kotlin.ResultKt.createFailure(throwable);
        }

        Throwable throwable = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (throwable != null) {
            Logger.logError(this, "isPlay() fail " + throwable.getMessage());
        }
    }

    public final RadioBand[] getBands() {
        return (RadioBand[]) lazyBands.getValue();
    }
}
