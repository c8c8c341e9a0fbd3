/*
 * Reads Intent extras and Fragment arguments with fallbacks, and starts activities. The Fragment
 * and reified overloads all end in a start call on a Context with a class and an Intent block.
 */
package com.elvora.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Intent 与页面跳转扩展
 */
fun Activity.getIntentString(key: String): String = intent.getStringExtra(key) ?: ""

fun Activity.getIntentInt(key: String, default: Int = 0): Int = intent.getIntExtra(key, default)

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.getIntentSerializable(key: String): T = intent.getSerializableExtra(key) as T

/**
 * Returns default both when the key is absent and when the fragment has no arguments bundle.
 */
fun Fragment.getIntArgument(key: String, default: Int = 0): Int = arguments?.getInt(key, default) ?: default

inline fun <reified T : Activity> Context.start(noinline block: Intent.() -> Unit = {}) {
    start(T::class.java, block)
}

fun Fragment.start(cls: Class<out Activity>, block: Intent.() -> Unit = {}) {
    // requireContext throws if the fragment is not attached.
    requireContext().start(cls, block)
}

inline fun <reified T : Activity> Fragment.start(noinline block: Intent.() -> Unit = {}) {
    start(T::class.java, block)
}
