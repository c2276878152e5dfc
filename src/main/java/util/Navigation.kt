package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens an activity of this app, passing each pair as a string extra.
 */
fun Context.startActivity(cls: Class<out Activity>, vararg params: Pair<String, Any?>) {
    val intent = Intent(this, cls)
    for ((name, value) in params) intent.putExtra(name, value?.toString())
    startActivity(intent)
}

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(T::class.java, *params)

/**
 * Opens the page in whatever app views web links.
 */
fun Context.browse(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
