/*
 * Registers SpinnerBean as the only row type of a BindingAdapter, laid out with item_text. It
 * turns on single mode and writes each bean's name into the row's text view on bind.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.databinding.ItemTextBinding
import java.lang.reflect.Modifier

internal object FactoryTextSetup  : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
            // Interface types are registered through addInterfaceType, and concrete classes are
            // keyed directly in typePool, with the same layout either way.
            if (Modifier.isInterface(SpinnerBean::class.java.modifiers)){
                setup.addInterfaceType(SpinnerBean::class.java) { _,_ ->
                            R.layout.item_text
                        }
            }else{
                setup.typePool[SpinnerBean::class.java] = {_,_ ->
                            R.layout.item_text
                        }
            }
            setup.singleMode = true
            setup.onBind{
                val bean = this.model as SpinnerBean
                val itemBinding = getBinding<ItemTextBinding>()
                itemBinding.tv.text=bean?.name
            }
    }
}
