/*
 * Extension functions on RecyclerView that each set up a BRV BindingAdapter for one order-related
 * list and return it, so callers then supply models. Each function applies a linear or ten-column
 * grid layout manager. It then either registers item types with binding and click handlers inline
 * or hands the adapter and RecyclerView to a setup object. Inside setup, `this` is the adapter and
 * `it` is the RecyclerView, so handlers that need the list itself receive `this@` references.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.bean.PurchaseListBean

fun RecyclerView.cropOrder() =
    linear().setup {
        // Binds MyOrderListBean models to this row layout; singleMode = true makes BRV's check
        // state allow at most one selected item.
        addType<MyOrderListBean>(R.layout.item_crop_order);singleMode = true
        // Gets the RecyclerView, whereas the click handlers below get the adapter.
        onBind(CropOrderOnBind(this@cropOrder))
        // Clicks on views with ids rl and btnChange in each row go to separate handlers.
        onClick(R.id.rl, CropOrderDetailClick(this))
        onClick(R.id.btnChange, CropOrderChangeClick(this))
    }

fun RecyclerView.memorandumList() =
    linear().setup {
        // Configuration happens inside the constructor; the created object is not kept.
        MemorandumListSetup(this, it)
    }

/**
 * 装箱订单列表
 */
fun RecyclerView.packOrder() =
    linear().setup {
        addType<MyOrderListBean>(R.layout.item_pack_order);singleMode = true
        onBind(PackOrderBindAction(this@packOrder))
        onClick(R.id.rl, PackOrderDetailClick(this))
        onClick(R.id.btnChange, PackOrderChangeClick(this))
    }

fun RecyclerView.draftsOrder(type: Int) =
    linear().setup {
        addType<MyOrderListBean>(R.layout.item_drafts_order);singleMode = true
        // Only binding is registered here, so rows have no click handlers from this function.
        onBind(DraftsOrderBinder(type))
    }

fun RecyclerView.groupSendOrder() =
    linear().setup {
        GroupSendOrderSetup(this, it)
    }

fun RecyclerView.groupDraftsOrder() =
    linear().setup {
        GroupDraftsOrderSetup(this, it)
    }

fun RecyclerView.factoryText() =
    linear().setup {
        FactoryTextSetup(this, it)
    }

fun RecyclerView.customerText() =
    linear().setup {
        CustomerTextSetup(this, it)
    }

fun RecyclerView.purchaseOrder(roleType: Int) =
    linear().setup {
        addType<MyOrderListBean>(R.layout.item_purchase_order);singleMode = true
        onBind(PurchaseOrderOnBind(this@purchaseOrder, roleType))
    }

fun RecyclerView.shipmentHistory(factoryName:String) =
    linear().setup {
        ShipmentHistorySetup(this, it)
    }

fun RecyclerView.question() =
    linear().setup {
        QuestionSetup(this, it)
    }

fun RecyclerView.groupList() =
    linear().setup {
        GroupListSetup(this, it)
    }

fun RecyclerView.purchaseOrderChangeHistory() =
    linear(scrollEnabled = false).setup {
        // Creates the setup object, then calls it through its invoke operator with the adapter and
        // RecyclerView.
        PurchaseOrderChangeHistorySetup()(this, it)
    }

/**
 * 裁片实际订单详情
 */
fun RecyclerView.cropProductDetail(width:Int,width1:Int,width2:Int,width3:Int,width4:Int) =
    linear(scrollEnabled = false).setup {
        addType<OrderDetailBean.OrderDetailListBean>(R.layout.item_cropping_order_detail);singleMode = true
        // The five widths go to the binder unchanged and in the same order.
        onBind(CropProductDetailBinder(width,width1,width2,width3,width4))
    }

fun RecyclerView.purchaseStatisticsProductDetail(userRole:Int,width:Int,width1:Int,width2:Int,width3:Int,width4:Int,type:Int) =
    linear(scrollEnabled = false).setup {
        // singleMode = false lets several rows be checked at once.
        addType<PurchaseListBean>(R.layout.item_purchase_statistics_detail);singleMode = false
        onBind(PurchaseStatisticsProductDetailOnBind(this, type,width,width1,width2,width3,width4))
        // Called on each check-state change, with the adapter passed in.
        onChecked(PurchaseStatisticsProductDetailCheckChanged(this))
    }

fun RecyclerView.packProductDetail(width:Int,width1:Int,width2:Int,width3:Int,width4:Int) =
    linear(scrollEnabled = false).setup {
        addType<OrderDetailBean.OrderDetailListBean>(R.layout.item_packing_order_detail);singleMode = true
        onBind(PackProductDetailOnBind(width,width1,width2,width3,width4))
    }

/**
 * 装箱实际产品变化详情
 */
fun RecyclerView.packProductChange(width:Int,width1:Int,width2:Int,width3:Int) =
    linear(scrollEnabled = false).setup {
        addType<OrderDetailBean.OrderDetailListBean>(R.layout.item_packing_order_change);singleMode = true
        onBind(PackProductBindAction(width,width1,width2,width3))
    }

/**
 * 采购上报数量详情
 */
fun RecyclerView.purchaseProductDetail(width: Int,width1 :Int,width2: Int,width3: Int) =
    linear(scrollEnabled = false).setup {
        addType<OrderDetailBean.OrderDetailListBean>(R.layout.item_purchase_order_detail);singleMode = true
        onBind(PurchaseProductDetailOnBind(width,width1,width2,width3))
    }

/**
 * 裁片创建订单详情
 */
fun RecyclerView.cropOrderCreate(orderType:Int,width:Int,width1:Int,width2:Int,width3:Int,width4:Int? = null) =
    linear(scrollEnabled = false).setup {
        addType<OrderDetailBean.OrderDetailListBean>(R.layout.item_crop_order_create);singleMode = true
        // Here orderType comes first, while cropOrderChange passes it last to its binder.
        onBind(CropOrderCreateBinder(orderType,width,width1,width2,width3))
    }

/**
 * 裁片变化详情
 */
fun RecyclerView.cropOrderChange(orderType: Int,width:Int,width1 :Int,width2: Int,width3: Int) =
    linear(scrollEnabled = false).setup {
        addType<OrderDetailBean.OrderDetailListBean>(R.layout.item_crop_order_change);singleMode = true
        onBind(CropOrderChangeOnBind(width,width1,width2,width3,orderType))
    }

/**
 * 细码Adapter
 */
fun RecyclerView.fineCoded(type:Int,index:Int, finecodeList : ArrayList<String>) =
    grid(10).setup {
        // Only type 0 uses item_finecode; any other value, such as 1 or -1, uses
        // item_finecode_change.
        if (type == 0) {
            addType<String>(R.layout.item_finecode)
        } else {
            addType<String>(R.layout.item_finecode_change)
        }
        singleMode = true
        // The binder receives the same type, so it can tell which layout it is filling, along with
        // the list, the RecyclerView and index.
        onBind(FineCodedBind(type,finecodeList,this@fineCoded,index))
    }
