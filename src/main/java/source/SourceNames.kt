package source

import android.util.SparseArray

/** Log names of the car's audio sources, by source id. */
object SourceNames {
    @JvmField
    val names = SparseArray<String>().apply {
        put(65739, "DAB")
        put(65740, "RADIO")
    }
}
