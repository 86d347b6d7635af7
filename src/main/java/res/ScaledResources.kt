package res

import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * An activity's resources at a density scaled by [density] from the base resources' metrics
 * ([defDisplayMetrics]).
 */
@Suppress("DEPRECATION")
class ScaledResources(base: Resources, val tag: String) :
    Resources(base.assets, base.displayMetrics, base.configuration) {

    /** The metrics of the base resources, unscaled. */
    val defDisplayMetrics: DisplayMetrics = DisplayMetrics().apply { setTo(base.displayMetrics) }

    private val defConfiguration = Configuration(base.configuration)

    var density: Float = 1f
        set(value) {
            field = value
            val metrics = DisplayMetrics().apply {
                setTo(defDisplayMetrics)
                density *= value
                scaledDensity *= value
                densityDpi = (densityDpi * value).toInt()
            }
            val config = Configuration(defConfiguration).apply { densityDpi = metrics.densityDpi }
            updateConfiguration(config, metrics)
        }
}
