package app.zenletix;

import android.car.base.CarDataManager;

import app.storage.Logger;
import app.wallpaper2.CoreFunctions;
import core.LazyThreadSafetyMode;
import core.LazyValue;
import core.ResultUtils;
import lambdas.DefaultConstructorMarker;
import radiodata.RadioBand;

public final class CarDabStateController {
    public static final CarDabStateController INSTANCE;

    public static final LazyValue lazyInstance;

    public volatile int currentSource = -1;

    public CarDataManager carDataManager;

    /**
     * The band array is built on the first getBands call and returned for every later call.
     */
    public final LazyValue lazyBands = CoreFunctions.lazy(BandDataArrayInitializer.INSTANCE);

    static {
        INSTANCE = null;
        lazyInstance = CoreFunctions.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, CarDabStateControllerInitializer.INSTANCE);
    }

    public CarDabStateController(DefaultConstructorMarker marker) {
    }

    public static final CarDabStateController getInstance() {
        return (CarDabStateController) CarDabStateController.lazyInstance.getValue();
    }

    public CarDabStateController() {
    }

    /**
     * Never throws. Failures are only logged, and a null carDataManager does nothing.
     */
    public final void setDabPlayState(boolean isPlaying) {
        Object result;
        try {
            CarDataManager manager = carDataManager;
            result = manager;
            if (result != null) {
                manager.setBoolean("state.dab.play_state", isPlaying);
                Logger.logError(result, "dabPlayStateInfo()  " + isPlaying);
            } else {
                result = null;
            }
        } catch (Throwable throwable) {
            // Captured as a failure value so the single check below reports any error.
            result = CoreFunctions.createFailure(throwable);
        }

        Throwable throwable = ResultUtils.exceptionOrNull(result);
        if (throwable != null) {
            Logger.logError(this, "isPlay() fail " + throwable.getMessage());
        }
    }

    public final RadioBand[] getBands() {
        return (RadioBand[]) lazyBands.getValue();
    }
}
