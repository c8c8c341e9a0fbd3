/*
 * Searches orders by a typed keyword and shows the matches in a paged list. The order type passed
 * in the intent picks the row layout. The boss flag and the user role pick one of three endpoints:
 * the boss list for purchase orders, the manufacturer list for factory users, or the general order
 * list filtered by type. Each tap on the search button sets up the list again and starts a new
 * refresh, and the refresh layout's index drives paging at ten items per page.
 */
package com.galtevia.agencyreceipt.ui.home.activity

import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scope
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.bosslist
import com.galtevia.agencyreceipt.api.getmyorderlist
import com.galtevia.agencyreceipt.api.myorderlistbymanufacturer
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import com.galtevia.agencyreceipt.databinding.ActivitySearchBinding
import com.galtevia.agencyreceipt.ext.user_role
import com.galtevia.agencyreceipt.ui.home.adapter.cropOrder
import com.galtevia.agencyreceipt.ui.home.adapter.packOrder
import com.galtevia.agencyreceipt.ui.home.adapter.purchaseOrder
import com.galtevia.agencyreceipt.ui.home.purchaseorder.activity.PurchaseOrderDetailActivity
import com.elvora.base.BaseActivity
import com.elvora.extension.gone
import com.elvora.extension.onClick
import com.elvora.extension.start
import com.elvora.extension.text
import com.elvora.extension.toast
import com.elvora.extension.visible
import com.elvora.utils.StringUtil

class SearchActivity:BaseActivity<ActivitySearchBinding>() {
    /**
     * Only 1, 2 and 3 select a row layout; 0 stays when the intent carries no "orderType" extra.
     */
    var orderType: Int = 0
    /**
     * Holds only the latest page fetched; each load replaces it.
     */
    lateinit var orderList: ArrayList<MyOrderListBean>

    override fun startPadding(): Boolean {
        return true
    }

    override fun title(): String {
        return "搜索"
    }

    override fun topBarHide(): Boolean {
        return false
    }

    override fun getViewBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)

    }

    override fun iniView() {

        // Must be set before the search tap, since the layout choice and the endpoint test both
        // read it.
        orderType = intent.getIntExtra("orderType",0)
    }

    override fun onClick() {
        binding.apply {
            tvSearch.onClick {
                // A null or empty keyword stops here, before any layout change or request.
                if (StringUtil.isNullOrEmpty(etSearch.text()))
                {
                    toast("请输入搜索内容")
                    return@onClick
                }
                // There is no else branch, so for any other type the recycler keeps whatever setup
                // it already had.
                when(orderType)
                {
                    1->{
                        recycler.cropOrder()
                    }
                    2->{
                        recycler.packOrder()
                    }
                    3->{
                        // Only purchase rows take the role and a click handler; tapping the view
                        // with id rl opens the detail screen with the tapped row's id and the same
                        // role.
                        recycler.purchaseOrder(user_role).apply {
                            onClick(R.id.rl) {
                                context.start<PurchaseOrderDetailActivity> {
                                    putExtra("order_id",getModel<MyOrderListBean>(modelPosition).id)
                                    putExtra("user_role", user_role)
                                }
                            }
                        }
                    }
                }
                // The boss list holds purchase orders, as on the purchase tab.
                if(AppConstant.IF_BOSS=="1" && orderType == 3){
                    // The flag is compared as the string "1", and this branch is tested before the
                    // factory role.
                    refresh.onRefresh{
                        scope {
                            // The non-null assertions throw if the response or its data list is
                            // null.
                            var netData =
                                bosslist(
                                    index,
                                    10,
                                    etSearch.text()
                                )!!
                            orderList = netData.dataList!!
                            // Shows the empty state when no results; returns whether more pages remain
                            addData(orderList){
                                // The model count covers every page loaded so far, so the empty
                                // state shows only when nothing at all has loaded.
                                if (binding.recycler.bindingAdapter.models?.size == 0) {
                                    binding.state.showEmpty()
                                    binding.recycler.gone()
                                } else {
                                    binding.recycler.visible()
                                }
                                // For example, totalPage 3 at index 3 gives false, so the list
                                // stops asking for more pages.
                                netData.totalPage > index
                            }
                        }
                    }.autoRefresh()
                }
                else if (user_role == AppConstant.USER_ROLE_FACTORY) {

                    refresh.onRefresh {
                        scope {
                            // Needs AppConstant.manufacturerid to be non-null, or the assertion
                            // throws before the request.
                            var netData =
                                myorderlistbymanufacturer(
                                    AppConstant.manufacturerid!!,index, 10,etSearch.text()
                                )!!
                            orderList = netData.dataList!!
                            addData(orderList){
                                if (binding.recycler.bindingAdapter.models?.size == 0) {
                                    binding.state.showEmpty()
                                    binding.recycler.gone()
                                } else {
                                    binding.recycler.visible()
                                }
                                netData.totalPage > index
                            }
                        }
                    }.autoRefresh()
                }else{

                    refresh.onRefresh{
                        scope {
                            // Besides the page, size and keyword, this call takes two fixed
                            // strings and the order type as text.
                            var netData =
                                getmyorderlist(
                                    "2", orderType.toString(),"0", index, 10,etSearch.text()
                                )!!
                            orderList = netData.dataList!!
                            addData(orderList){
                                if (binding.recycler.bindingAdapter.models?.size == 0) {
                                    binding.state.showEmpty()
                                    binding.recycler.gone()
                                } else {
                                    binding.recycler.visible()
                                }
                                // Uses the same rule as the other branches: more pages remain
                                // while totalPage exceeds the current index.
                                netData.totalPage > index
                            }
                        }
                    }.autoRefresh()
                }
            }
        }
    }
}
