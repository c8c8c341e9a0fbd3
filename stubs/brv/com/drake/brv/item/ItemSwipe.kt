/* Stand-in for com.drake.brv: a model that says which way its row may be swiped. */
package com.drake.brv.item

interface ItemSwipe {
    var itemOrientationSwipe: Int
}
