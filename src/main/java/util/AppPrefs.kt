package util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's saved settings and session, in one SharedPreferences file. VpnApp calls initialize
 * before any screen reads them.
 */
object AppPrefs {
    private lateinit var prefs: SharedPreferences

    fun initialize(context: Context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    fun getString(key: String, defValue: String): String? = prefs.getString(key, defValue)

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
