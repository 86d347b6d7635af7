/*
 * Maps a float linearly as (value - offset) / divisor + base; for example, value 7, offset 1,
 * divisor 2 and base 3 give 6.
 */
package ui.compat;

public final class MathUtil {
    public static float scaleValue(float value, float offset, float divisor, float base) {
        return (value - offset) / divisor + base;
    }
}
