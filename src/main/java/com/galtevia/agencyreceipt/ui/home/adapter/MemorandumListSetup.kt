/*
 * Binds MemorandumBean rows to the item_memorandum layout, showing title, content and creation
 * date. Tapping a row or its change button opens MemorandumAddActivity with the same extras, so
 * both taps lead to the same screen with the same data.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.MemorandumBean
import com.galtevia.agencyreceipt.databinding.ItemMemorandumBinding
import com.galtevia.agencyreceipt.ui.home.activity.MemorandumAddActivity
import com.elvora.extension.start
import java.lang.reflect.Modifier

internal object MemorandumListSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        // Interfaces go to the interface pool, concrete classes to the type pool
        if (Modifier.isInterface(MemorandumBean::class.java.modifiers)) with(setup) {
            MemorandumBean::class.java.addInterfaceType { R.layout.item_memorandum }
        }
        else setup.typePool.put(
            MemorandumBean::class.java,
            { R.layout.item_memorandum })
        setup.singleMode = true

        setup.onBind {
            val model = getModel<MemorandumBean>()

            val binding = getBinding<ItemMemorandumBinding>()

            binding.tvTitle.text = model.title

            binding.tvContent.text = model.content

            binding.tvCreateTime.text = model.createdate
        }

        // modelPosition is the tapped row's index in setup.models.
        setup.onClick(R.id.btnChange) {
            context.start(MemorandumAddActivity::class.java) {
                // The string "1" is sent, not an int, and the rl handler below sends the same
                // value.
                putExtra("type", "1")

                // If models is null, the safe call yields null and the cast to MemorandumBean
                // throws, so the list must be loaded before clicks arrive.
                putExtra(
                    "memorandumBean", setup.models?.get(modelPosition) as MemorandumBean
                )
            }
        }

        // A tap on the rl view does the same as btnChange.
        setup.onClick(R.id.rl) {
            context.start(MemorandumAddActivity::class.java) {
                putExtra("type", "1")

                putExtra(
                    "memorandumBean", setup.models?.get(modelPosition) as MemorandumBean
                )
            }
        }
    }
}
