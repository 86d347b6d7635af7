package app.gradienttext;

import android.animation.TypeEvaluator;

public final class IntEvaluator implements TypeEvaluator {
    // the fraction is cut to tenths, so the value moves in ten steps
    @Override
    public Object evaluate(float f, Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        // For example, from 0 to 100 at fraction 0.37 gives 100 * 3 / 10 = 30.
        return (((Number) obj2).intValue() - intValue) * (int) (f * 10) / 10 + intValue;
    }
}
