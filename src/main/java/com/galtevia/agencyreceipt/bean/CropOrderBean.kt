/*
 * Serializable crop-order row where only name must be given, and implementing ItemSwipe lets the
 * list library read each row's swipe direction.
 */
package com.galtevia.agencyreceipt.bean

import com.drake.brv.item.ItemSwipe
import java.io.Serializable

data class CropOrderBean(
    var name: String,
    var color: String? = null,
    val number: String? = null,
    var unit: String? = null,
    val state: String? = null,
    var hasChangeFlag: Boolean ? =  null,
    // 4: swipe to the left
    override var itemOrientationSwipe: Int = 4,
): Serializable, ItemSwipe
