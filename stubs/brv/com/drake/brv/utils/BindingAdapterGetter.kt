/* Stand-in for com.drake.brv: the function form of bindingAdapter, which some callers use. */
package com.drake.brv.utils

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

fun RecyclerView.getBindingAdapter(): BindingAdapter = bindingAdapter
