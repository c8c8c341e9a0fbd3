package com.elvora.extension

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.drake.brv.BindingAdapter
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 通用扩展: JSON, stored values, permissions.
 */
val GSON = Gson()

/**
 * A null receiver gives "null", the JSON null.
 */
fun Any?.toJson(): String = GSON.toJson(this)

/**
 * Rounds up to a whole count; a whole number is its own count, 2.5 gives 3.
 */
fun Number.upInt(): Int = kotlin.math.ceil(toDouble()).toInt()

/**
 * The stored type is picked from the default's runtime type: a null default, or a Double, throws.
 * A key stored under another type throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferences.get(key: String, default: T): T = when (default) {
    is String -> getString(key, default)
    is Boolean -> getBoolean(key, default)
    is Int -> getInt(key, default)
    is Long -> getLong(key, default)
    is Float -> getFloat(key, default)
    else -> error("unsupported type for $key")
} as T

/**
 * An unsupported type throws before anything is written.
 */
fun <T> SharedPreferences.set(key: String, value: T) {
    val editor = edit()
    when (value) {
        is String -> editor.putString(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        else -> error("unsupported type for $key")
    }
    // apply() writes to disk in the background; the in-memory value is visible to readers at once.
    editor.apply()
}

/**
 * True until the first-launch consent has been given.
 */
var Context.isFirstOpen: Boolean
    get() = sharedPreferences.get("isFirstOpen", true)
    set(value) {
        sharedPreferences.set("isFirstOpen", value)
    }

/**
 * Runs block on the main thread after delay milliseconds.
 */
fun globalUITask(delay: Long, block: () -> Unit) {
    // A new Handler each call and nothing returned, so a posted task cannot be cancelled.
    Handler(Looper.getMainLooper()).postDelayed(block, delay)
}

/**
 * Reads the whole asset into memory and closes the stream; a missing file throws IOException.
 */
fun getAsset(context: Context, fileName: String): String =
    context.assets.open(fileName).bufferedReader().use { it.readText() }

/**
 * Removes the row at position from the adapter's models and from the list.
 */
fun BindingAdapter.removeAt(position: Int) {
    (models as MutableList<Any?>).removeAt(position)
    // Removing from models before notifying keeps the item count equal to what the list expects; a
    // bad position throws first.
    notifyItemRemoved(position)
}

/**
 * Asks for the permissions built by perms; onGranted gets the granted ones and whether all were,
 * onDenied the denied ones and whether any was denied for good.
 */
fun Context.requestPerm(
    perms: ArrayList<String>.() -> Unit,
    onGranted: (List<String>, Boolean) -> Unit,
    onDenied: (List<String>, Boolean) -> Unit
) {
    // perms fills an empty list, so the same builder yields the same request each time.
    val list = ArrayList<String>().apply(perms)
    XXPermissions.with(this).permission(list).request(object : OnPermissionCallback {
        override fun onGranted(permissions: List<String>, all: Boolean) = onGranted(permissions, all)
        override fun onDenied(permissions: List<String>, never: Boolean) = onDenied(permissions, never)
    })
}
