/*
 * Gives every question model the same layout, as a type-pool entry.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

class QuestionPoolType(val layout: Int) : (Any, Int) -> Int {
    override operator fun invoke(any: Any, position: Int): Int {
        return layout
    }
}
