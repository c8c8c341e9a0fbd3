/*
 * Configures a BRV BindingAdapter so GroupBean rows use the item_group layout, then fills each row
 * with the group's name, its count in parentheses and an image. The object is a two-argument
 * function, so it can be passed where a setup block taking the adapter and its RecyclerView is
 * expected.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.GroupBean
import com.galtevia.agencyreceipt.databinding.ItemGroupBinding
import com.elvora.extension.loadRound
import java.lang.reflect.Modifier

internal object GroupListSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        // Interfaces go to the interface pool, concrete classes to the type pool
        if (Modifier.isInterface(GroupBean::class.java.modifiers)) with(setup) {
            GroupBean::class.java.addInterfaceType { R.layout.item_group }
        }
        else setup.typePool.put(
            GroupBean::class.java,
            { R.layout.item_group })
        setup.singleMode = true

        setup.onBind {
            val model = getModel<GroupBean>()
            val binding = getBinding<ItemGroupBinding>()
            // A group named Sales with count 4 is shown as Sales(4).
            binding.tvGroupName.text = model.name + "(" + model.count + ")"

            // image must be non-null here, because the !! throws NullPointerException otherwise.
            binding.imgGroup.loadRound(model.image!!, 10, true, R.drawable.default_img)
        }
    }
}
