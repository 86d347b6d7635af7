package settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences file for the font picker (typeface_sp_name), shared app-wide once it
 * has been given a context.
 */
class PreferenceStore private constructor(context: Context) {
    @JvmField
    val tag: String = "PreferenceStore"

    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("typeface_sp_name", Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean?): Boolean? =
        if (preferences.contains(key)) preferences.getBoolean(key, false) else def

    companion object {
        @Volatile
        private var instance: PreferenceStore? = null

        /** The first call needs a context; later calls may pass null. */
        @JvmStatic
        fun getInstance(context: Context?): PreferenceStore =
            instance ?: synchronized(this) {
                instance ?: PreferenceStore(context!!.applicationContext).also { instance = it }
            }
    }
}
