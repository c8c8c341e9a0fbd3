/*
 * Binds one detail line of an order being changed and fills in its columns. It restores the radio
 * group and the quantity field from the line's state. After that it attaches the listener and
 * watchers that turn user choices into "stateSelect" and "inputNum" events, keyed by model
 * position.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.InputNumBean
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.databinding.ItemCropOrderChangeBinding
import com.elvora.extension.gone
import com.elvora.extension.visible

internal class CropOrderChangeOnBind(private val tv1Width: Int, private val tv2Width: Int, private val tv3Width: Int, private val tv4Width: Int, private val orderType: Int):
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        val model = onBind.model as OrderDetailBean.OrderDetailListBean
        val binding = onBind.getBinding<ItemCropOrderChangeBinding>()
        // deflag "1" hides the row and skips all other binding.
        if (model.deflag=="1"){
            binding.rl.gone()
        }else{
            binding.rl.visible()
            // The recycled view's listener and watchers of its last bind go first, so filling in
            // this row sends no event.
            binding.rgState.setOnCheckedChangeListener(null)
            binding.etNumber.unwatchText()
            binding.tv3.unwatchText()
            // Each row gets the same four widths from the constructor, so the columns line up.
            binding.tv1.width=tv1Width
            binding.tv2.width=tv2Width
            binding.tv3.width=tv3Width
            binding.tv4.width=tv4Width
            binding.tv1.text=model.fabric
            binding.tv2.text=model.color
            binding.tv3.setText(model.num)
            binding.tv4.text=model.unit
            // orderType 3 hides the state choices; the state is still restored into the hidden
            // views.
            if(orderType==3){
                binding.llState.gone()
            }
            //回填完成状态
            binding.rgState.clearCheck()
            binding.etNumber.setText("")
            if(model.state!=null){
                val state=model.state

                    // "√" checks rbHas and "×" checks rbNo. Null or "" leaves nothing checked. Any
                    // other text is a partial quantity; for example, "5" checks rbSome and puts 5
                    // in etNumber.
                    when(state){
                        null->{}
                        "√"->{
                            binding.rgState.check(R.id.rbHas)
                        }
                        "×"->{
                            binding.rgState.check(R.id.rbNo)
                        }
                        ""->{}
                        else->{
                            // Setting text fires no watcher, because the watchers are added
                            // further down.
                            binding.rgState.check(R.id.rbSome)
                            //显示数量
                            binding.etNumber.setText(model.state)
                        }

                }
            }


            //状态选择
            binding.rgState.setOnCheckedChangeListener { group, checkedId ->
                when(checkedId){
                    // rbSome has no branch here; its event comes from CropOrderChangeNumWatcher
                    // once a quantity is typed.
                    R.id.rbHas->{
                        // The quantity is cleared before the event. CropOrderChangeNumWatcher
                        // ignores the empty text, so only "has" goes out.
                        binding.etNumber.setText("")
                        // onBind.modelPosition is read when the choice is made, not when the row
                        // was bound.
                        sendEvent(InputNumBean(onBind.modelPosition, "has"),"stateSelect")
                    }
                    R.id.rbNo->{
                        binding.etNumber.setText("")
                        sendEvent(InputNumBean(onBind.modelPosition, "no"),"stateSelect")
                    }
                }
            }
            // Each bind's watchers replace the ones taken off above.
            binding.etNumber.watchText(CropOrderChangeNumWatcher(binding,model,onBind))
            // Edits to tv3 are reported through CropOrderChangeInputWatcher on "inputNum", apart
            // from the state events.
            binding.tv3.watchText(CropOrderChangeInputWatcher(onBind))
        }
    }
}
