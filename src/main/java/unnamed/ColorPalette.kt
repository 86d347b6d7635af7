package unnamed

import android.graphics.Color

/**
 * Colour helpers for the gradient text effect: relative luminance, candidate colours around the
 * hue circle, and the candidates already found per text colour.
 */
object ColorPalette {
    const val TAG = "ColorPalette"

    private val candidates = HashMap<Int, List<Int>>()

    @JvmStatic
    fun cache(): MutableMap<Int, List<Int>> = candidates

    /**
     * Relative luminance from 0 (black) to 1 (white), with each sRGB channel linearised.
     */
    @JvmStatic
    fun luminance(color: Int): Double {
        fun channel(value: Int): Double {
            val c = value / 255.0
            return if (c <= 0.03928) c / 12.92 else Math.pow((c + 0.055) / 1.055, 2.4)
        }
        return 0.2126 * channel(Color.red(color)) + 0.7152 * channel(Color.green(color)) + 0.0722 * channel(Color.blue(color))
    }

    /**
     * Adds [count] fully saturated colours of [hue] (degrees, any sign), the first at brightness
     * [lum] and each next one a tenth darker, never below a quarter so the hue still shows.
     */
    @JvmStatic
    fun addHues(hue: Float, lum: Double, out: MutableList<Int>, count: Int) {
        val normalized = ((hue % 360f) + 360f) % 360f
        for (i in 0 until count) {
            val value = (lum - i * 0.1).coerceIn(0.25, 1.0).toFloat()
            out.add(Color.HSVToColor(floatArrayOf(normalized, 1f, value)))
        }
    }
}

/**
 * Orders contrast-to-colour entries by contrast, highest first.
 */
class ValueComparator : Comparator<Map.Entry<Double, Int>> {
    override fun compare(a: Map.Entry<Double, Int>, b: Map.Entry<Double, Int>) = b.key.compareTo(a.key)
}
