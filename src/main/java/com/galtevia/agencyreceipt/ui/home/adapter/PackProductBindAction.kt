/*
 * Binds one product row from an OrderDetailListBean: it fills the text columns, sums the
 * comma-separated detailsize into a piece count and total, and sets the radio group and fine-code
 * list from the row's state. One instance is a function over view holders, so it serves every row
 * with the same four column widths. For rows not flagged deflag "1", each bind detaches the
 * previous check listener, text watchers and RxManager subscription before writing the model, then
 * attaches new ones at the end. User choices leave through sendEvent keyed by the holder's
 * position, and posts on "refreshDetailSize" redraw the subtotal of the row with that position.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.LinearLayout
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.InputNumBean
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.databinding.ItemPackingOrderChangeBinding
import com.elvora.base.RxManager
import com.elvora.extension.gone
import com.elvora.extension.upInt
import com.elvora.extension.visible
import kotlin.jvm.internal.Ref

internal class PackProductBindAction(
    private val tv1Width: Int,
    private val tv2Width: Int,
    private val tv3Width: Int,
    private val tv4Width: Int,
) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * The binding belongs to a recycled view, so any value left by an earlier row stays until this
     * code overwrites it.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<OrderDetailBean.OrderDetailListBean>()
        val binding: ItemPackingOrderChangeBinding = holder.getBinding()

        // The lambdas below capture this variable itself, so when the refreshDetailSize handler
        // reassigns it, the check listener sees the new list too.
        var finecodeList = arrayListOf<String>()
        // Rows with deflag "1" are collapsed to zero height and nothing else is bound for them.
        if (model.deflag == "1") {
            binding.rl.gone()
            binding.rl.layoutParams.height = 0
        } else {
            binding.rl.visible()
            // A fresh WRAP_CONTENT params object undoes the zero height that a collapsed row may
            // have left on this recycled view.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            binding.rl.layoutParams = params
            // The recycled view's listener and watchers of its last bind go first, so filling in
            // this row sends no event.
            binding.rgState.setOnCheckedChangeListener(null)
            binding.etNumber.unwatchText()
            binding.tv3.unwatchText()
            binding.tv5.unwatchText()
            binding.rgState.clearCheck()
            // Because etNumber's watcher was removed above, clearing it wipes a count left by the
            // previous row without notifying anything.
            binding.etNumber.setText("")
            binding.tv1.text = model.fabric
            binding.tv2.text = model.color
            binding.tv3.setText(model.num)
            binding.tv4.text = model.unit
            binding.tv5.gone()
            // Column widths come from the constructor, so all rows bound through one instance
            // share them.
            binding.tv1.width = tv1Width
            binding.tv2.width = tv2Width
            binding.tv3.width = tv3Width
            binding.tv4.width = tv4Width
            model.detailsize?.let {
                if (it.isNotEmpty()) {
                    val list = it.split(",")
                    finecodeList = ArrayList(list)
                    var total = 0.0
                    var num = 0
                    for (i in finecodeList) {
                        if (i.isNotEmpty()) {
                            total += i.toDouble()
                            num++
                        }
                    }
                    binding.tvSubtotal.visible()
                    // %.2f formats with the device's default locale, so the decimal separator can
                    // vary.
                    binding.tvSubtotal.text = "小计：${num}件${String.format("%.2f", total)}米"
                }
            } ?: run {
                finecodeList = arrayListOf()
            }
            // Rebuilds the subtotal when a "refreshDetailSize" event carries this row's position.
            // It reads model.detailsize with !!, so it throws if that is still null. The row's
            // handler of its last bind is dropped first.
            (binding.rl.tag as? RxManager)?.clear()
            val rowEvents = RxManager().also { binding.rl.tag = it }
            rowEvents.on("refreshDetailSize") { it: InputNumBean ->
                if (holder.modelPosition == it.position) {
                    val list = model.detailsize!!.split(",")
                    finecodeList = ArrayList(list)
                    var total = 0.0
                    var num = 0
                    for (i in finecodeList) {
                        if (i.isNotEmpty()) {
                            total += i.toDouble()
                            num++
                        }
                    }
                    binding.tvSubtotal.visible()
                    binding.tvSubtotal.text = "小计：${num}件${String.format("%.2f", total)}米"
                }
            }
            // "√" checks rbHas, "×" checks rbNo, null hides the fine-code list and subtotal, and
            // any other non-empty text is taken as a slot count. An empty state string takes none
            // of these actions.
            when (model.state) {
                "√" -> {
                    binding.rgState.check(R.id.rbHas)
                    if (!model.num.isNullOrEmpty()) {
                        // For unit "件" one slot per piece; otherwise num is rounded up by upInt
                        // first. The list is padded with empty slots up to that count and never
                        // trimmed.
                        if (model.unit == "件") {
                            // Example: unit "件", num "4" and two parsed entries append two empty
                            // strings, giving four slots. Here num must parse as an Int, so "4.5"
                            // throws.
                            if (finecodeList.size < model.num?.toInt()!!) {
                                var v = ""
                                for (i in 0 until (model.num!!.toInt() - finecodeList.size)) {
                                    finecodeList.add(v)
                                }
                            }
                        } else {
                            if (finecodeList.size < model.num!!.toDouble().upInt()) {
                                var v = ""
                                for (i in 0 until (model.num!!.toDouble().upInt() - finecodeList.size)) {
                                    finecodeList.add(v)
                                }
                            }
                        }

                        // The same list object is passed to fineCoded and then assigned to models
                        // on what it returns.
                        binding.recyclerFineCoded.fineCoded(
                            type = 1,
                            index = holder.modelPosition,
                            finecodeList = finecodeList
                        )
                            .models =
                            finecodeList
                    }
                }
                "×" -> {
                    binding.rgState.check(R.id.rbNo)
                    binding.tvSubtotal.gone()
                }
                else -> {
                    if (model.state == null) {
                        binding.recyclerFineCoded.gone()
                        binding.tvSubtotal.gone()
                    } else if (model.state.isNotEmpty()) {
                        // In this branch state holds the slot count, and toInt throws for text
                        // that is not an integer.
                        binding.rbSome.toggle()
                        Log.e(
                            "-----------------",
                            "packProductChange: bean.state${model.state}modelPosition--${holder.modelPosition}"
                        )
                        binding.etNumber.setText(model.state)
                        // The list is resized to exactly state entries: with state "3", five
                        // entries are cut to the first three, and a single entry gets two empty
                        // slots added.
                        if (finecodeList.size < model.state!!.toInt()) {
                            var v = ""
                            for (i in 0 until (model.state!!.toInt() - finecodeList.size)) {
                                finecodeList.add(v)
                            }
                        } else {
                            // The subList view is copied before clear, because clearing the
                            // backing list would leave that view unusable for addAll.
                            val list = ArrayList(finecodeList.subList(0, model.state!!.toInt()))
                            finecodeList.clear()
                            finecodeList.addAll(list)
                        }
                        binding.recyclerFineCoded.fineCoded(
                            type = 1,
                            index = holder.modelPosition,
                            finecodeList = finecodeList
                        )
                            .models =
                            finecodeList

                    }
                }
            }
            binding.rgState.setOnCheckedChangeListener(ProductChangeCheckListener())
            // This runs only for checks made after the bind, and it reads positions from the
            // holder at click time.
            binding.rgState.setOnCheckedChangeListener { rg, checkId ->
                when (checkId) {
                    // Choosing rbHas pads the list up to num as in the bind above, then reports
                    // the joined slots, the piece count and the total.
                    R.id.rbHas -> {
                        binding.etNumber.setText("")
                        sendEvent(InputNumBean(holder.modelPosition, "has"), "stateSelect")
                        if (!model.num.isNullOrEmpty()) {
                            if (model.unit == "件") {
                                if (finecodeList.size < model.num!!.toInt()) {
                                    var v = ""
                                    for (i in 0 until (model.num!!.toInt() - finecodeList.size)) {
                                        finecodeList.add(v)
                                    }
                                }
                            } else {
                                if (finecodeList.size < model.num!!.toDouble().upInt()) {
                                    var v = ""
                                    for (i in 0 until (model.num!!.toDouble().upInt() - finecodeList.size)) {
                                        finecodeList.add(v)
                                    }
                                }
                            }
                            // Empty slots stay in the joined string so slot positions are kept:
                            // ["2.5","",""] joins to "2.5,," with num 1 and total "2.50".
                            var joined = ""
                            var total = 0.0
                            var num = 0
                            for (i in 0 until finecodeList.size) {
                                if (i == 0) joined += finecodeList[i] else joined += ",${finecodeList[i]}"
                                if (finecodeList[i].isNotEmpty()) {
                                    num++
                                    total += finecodeList[i].toDouble()
                                }
                            }
                            val bean =
                                InputNumBean(
                                    holder.modelPosition,
                                    joined,
                                    num.toString(),
                                    String.format("%.2f", total)
                                )
                            sendEvent(
                                bean, "fineCode"
                            )
                            // A new RxManager posts on the key the handler above listens to. That
                            // handler redraws the subtotal from model.detailsize only in the row
                            // whose position matches.
                            RxManager().post("refreshDetailSize", bean)

                            binding.recyclerFineCoded.visible()
                            binding.recyclerFineCoded.fineCoded(
                                type = 1,
                                index = holder.modelPosition,
                                finecodeList = finecodeList
                            )
                                .models =
                                finecodeList
                        } else {
                            // With no num there is no slot count, so the fine-code list and
                            // subtotal are hidden.
                            binding.recyclerFineCoded.gone()
                            binding.tvSubtotal.gone()
                        }
                    }
                    // rbNo hides the subtotal and list and reports "no". Ids other than rbHas and
                    // rbNo, such as rbSome, get no handling in this listener.
                    R.id.rbNo -> {
                        binding.tvSubtotal.gone()
                        binding.etNumber.setText("")
                        sendEvent(InputNumBean(holder.modelPosition, "no"), "stateSelect")
                        binding.recyclerFineCoded.gone()
                    }
                }
            }
            //-----------------输入剩余数量事件----------------
            binding.etNumber.watchText(
                FineCodeTextWatcher(
                    binding = binding,
                    bean = model,
                    holder = holder,
                    finecodeList = Ref.ObjectRef<ArrayList<String>>().apply { element = finecodeList }
                )
            )
            // Each bind's watchers on tv3, etNumber and tv5 replace the ones taken off above.
            binding.tv3.watchText(
                InputNumTextWatcher(holder)
            )
            binding.tv5.watchText(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Only non-empty tv5 text is sent as "inputBeiZhu", so clearing the field
                    // reports nothing.
                    if (p0.toString().isNotEmpty()) {
                        sendEvent(InputNumBean(holder.modelPosition, p0.toString()), "inputBeiZhu")
                    }
                }
            })
        }
    }

}
