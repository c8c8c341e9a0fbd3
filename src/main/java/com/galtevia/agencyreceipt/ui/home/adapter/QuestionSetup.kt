/*
 * Configures a BindingAdapter to show QuestionBean items. It registers the item_question layout
 * for the model class, turns on single mode and installs the title binder, so any list set up this
 * way renders one row type.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.QuestionBean
import java.lang.reflect.Modifier

internal object QuestionSetup : (BindingAdapter, RecyclerView) -> Unit {
    override operator fun invoke(adapter: BindingAdapter, rv: RecyclerView) {
        // Interface models go to the interface pool, concrete classes to the type pool
        if (Modifier.isInterface(QuestionBean::class.java.modifiers)) {
            adapter.addInterfaceType(
                QuestionBean::class.java,
                QuestionInterfaceType(R.layout.item_question)
            )
        } else {
            adapter.typePool.put(
                QuestionBean::class.java,
                QuestionPoolType(R.layout.item_question)
            )
        }
        // Single mode limits the adapter's checked state to one item at a time.
        adapter.singleMode = true
        adapter.onBind(QuestionOnBind)
    }
}
