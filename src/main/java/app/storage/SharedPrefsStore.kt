/*
 * Typed wrapper over one SharedPreferences file named file_collect, reached by callers through the
 * static instance. The runtime type of the value or default picks the typed editor or getter; put
 * writes with apply, while saveSync blocks on commit and logs whether it succeeded.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class SharedPrefsStore(context: Context) {
    private val tag = SharedPrefsStore::class.java.simpleName
    private var prefs: SharedPreferences? = null

    init {
        prefs = context.getSharedPreferences("file_collect", 0)
    }

    /**
     * Values of any type other than Boolean, Int, Long, Float or String are ignored without a
     * write.
     */
    fun put(key: String, data: Any) {
        when (data) {
            is Boolean -> prefs!!.edit().putBoolean(key, data).apply()
            is Int -> prefs!!.edit().putInt(key, data).apply()
            is Long -> prefs!!.edit().putLong(key, data).apply()
            is Float -> prefs!!.edit().putFloat(key, data).apply()
            is String -> prefs!!.edit().putString(key, data).apply()
        }
    }

    /**
     * The default's runtime type picks the getter and so the returned type; a missing key returns
     * the default, and a null or other-typed default is returned without reading.
     */
    operator fun <T> get(key: String, o: T): T {
        when (o) {
            is Boolean -> return prefs!!.getBoolean(key, o) as T
            is Int -> return prefs!!.getInt(key, o) as T
            is Long -> return prefs!!.getLong(key, o) as T
            is Float -> return prefs!!.getFloat(key, o) as T
            is String -> return prefs!!.getString(key, o) as T
        }
        return o
    }

    fun saveSync(key: String?, data: Any) {
        var r = false
        when (data) {
            is Boolean -> r = prefs!!.edit().putBoolean(key, data).commit()
            is Int -> r = prefs!!.edit().putInt(key, data).commit()
            is Long -> r = prefs!!.edit().putLong(key, data).commit()
            is Float -> r = prefs!!.edit().putFloat(key, data).commit()
            is String -> r = prefs!!.edit().putString(key, data).commit()
        }

        // r stays false both for a failed commit and for an unsupported value type.
        Log.i(tag, "savePData() result: $r")
    }

    companion object {
        @Volatile
        @JvmField
        var instance: SharedPrefsStore? = null
    }
}
