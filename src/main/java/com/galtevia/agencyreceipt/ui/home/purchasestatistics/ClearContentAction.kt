/*
 * Layer click handler that only resets the fragment's keyword content; the list and its data stay
 * untouched.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import android.view.View

import per.goweii.anylayer.Layer

/**
 * 弹窗点击后仅清空关键字，不触发刷新。
 */
internal class ClearContentAction(private val fragment: PurchaseStatisticsFragment) : (Layer, View) -> Unit {
    override fun invoke(layer: Layer, view: View) {
        fragment.content = ""
    }
}
