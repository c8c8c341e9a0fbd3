package com.galtevia.agencyreceipt.ui.home.adapter

import android.text.TextWatcher
import android.widget.TextView

/** Takes off the watcher a recycled row's field got at its last bind, so the new model's text fires none. */
internal fun TextView.unwatchText() {
    (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
    // Cleared so that a second call finds nothing to remove.
    tag = null
}

/** Adds the row's watcher and keeps it on the field, so the next bind can take it off. */
internal fun TextView.watchText(watcher: TextWatcher) {
    // Uses the view's only tag slot, so nothing else may keep its own tag on these fields.
    tag = watcher
    addTextChangedListener(watcher)
}
