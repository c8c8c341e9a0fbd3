/*
 * Suspending calls to the app's backend, each an extension on CoroutineScope that builds a POST
 * with the Net library's Post to a relative path and then awaits the deferred result, converted
 * into the requested bean type. Most calls fill the body through json pairs; the two upload calls
 * use param instead. Callers must run inside a coroutine scope, because Post is itself a scope
 * extension and starts the request there. Several list calls unwrap BaseBeanDataList with
 * dataList!!, so a reply without a list throws rather than yielding null. getcolorlist,
 * getunitlist, searchcolorlist and getfabriclist return the nullable list unchanged. The functions
 * share no state.
 */
package com.galtevia.agencyreceipt.api

import com.drake.net.Post
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.bean.GroupBean
import com.galtevia.agencyreceipt.bean.NoticeBean
import com.galtevia.agencyreceipt.bean.UserInfoBean
import kotlinx.coroutines.CoroutineScope
import com.galtevia.agencyreceipt.bean.AboutUsBean
import com.galtevia.agencyreceipt.bean.BaseBeanDataList
import com.galtevia.agencyreceipt.bean.QuestionBean
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.bean.OrderEditBean
import com.elvora.extension.toJson
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.bean.ShipmentBean
import com.galtevia.agencyreceipt.bean.PurchaseListBean
import com.galtevia.agencyreceipt.bean.SendGoodsDto
import com.galtevia.agencyreceipt.bean.MemorandumBean
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import java.io.File

/**
 * Both id and type are nullable and are handed to json as they are, so a caller may send either
 * key with a null value.
 */
suspend fun CoroutineScope.getUserInfoBeanById(id: String?, type: String?): UserInfoBean {
    return Post<UserInfoBean>("my/customerdetailbyid") {
        json("id" to id,"type" to type)
    }.await()
}

suspend fun CoroutineScope.getGroupById(id: String?,type: String?): GroupBean {
    return Post<GroupBean>("my/groupdetail") {
        json("id" to id,"type" to type)
    }.await()
}

/**
 * Both fields default to null, so a caller can pass only the name or only the image; the omitted
 * one still reaches json as a null-valued pair.
 */
suspend fun CoroutineScope.editUser(name: String? = null, image: String? = null): BaseBean {
    return Post<BaseBean>("my/updatecustomer") {
        json("name" to name, "image" to image)
    }.await()
}

/**
 * The reply is read as a plain BaseBean, not as a question-specific bean.
 */
suspend fun CoroutineScope.questionAnswer(qid: String?): BaseBean {
    return Post<BaseBean>("home/questiondetail") {
        json("qid" to qid)
    }.await()
}

/**
 * Unlike its neighbours, this goes through asyncPost and returns its result directly, with no
 * await here; the page number is sent as a String, not an Int.
 */
suspend fun CoroutineScope.homeNotice(page:String): NoticeBean {
    return asyncPost<NoticeBean>("/home/notice") {
        json("page" to page)
    }
}

/**
 * The empty block sends the request with no body fields.
 */
suspend fun CoroutineScope.aboutUs() = Post<AboutUsBean>(
    path = "my/aboutus",
    block = {
    }
).await()

/**
 * The whole BaseBeanDataList wrapper is returned rather than just dataList, so the caller decides
 * how to treat a missing list.
 */
suspend fun CoroutineScope.questionList(pageNo: Int, pageSize: Int) =
    Post<BaseBeanDataList<ArrayList<QuestionBean>>>(
        path = "my/questionlist",
        block = {
            json("pageNo" to pageNo, "pageSize" to pageSize)
        }
    ).await()
/**
 * There are no body fields; the reply is read as a generic BaseBean.
 */
suspend fun CoroutineScope.getNotices() = Post<BaseBean>(
    path = "home/getnotices",
    block = {
    }
).await()

/**
 * The content string is the only field sent.
 */
suspend fun CoroutineScope.editNotices(content: String) = Post<BaseBean>(
    path = "home/updatenotes",
    block = {
        json("content" to content)
    }
).await()

//创建 生成订单
suspend fun CoroutineScope.createOrder(
    ifcaogao: String,
    datainfo: ArrayList<OrderDetailBean.OrderDetailListBean>,
    username: String,
    beizhu: String,
    shoukuan: String,
    ifurgent: String,
    type: String,
    manufacturerid: String             //服装厂ID
): BaseBean = Post<BaseBean>("my/createorder") {
    // datainfo goes through toJson before it is put in the body, so all line items travel under
    // the single key datainfo, while every other field is a plain String.
    json(
        "ifcaogao" to ifcaogao,
        "datainfo" to datainfo.toJson(),
        "username" to username,
        "beizhu" to beizhu,
        "shoukuan" to shoukuan,
        "ifurgent" to ifurgent,
        "type" to type,
        "manufacturerid" to manufacturerid
    )
}.await()

//订单详情
suspend fun CoroutineScope.orderDetail(oid: String): OrderDetailBean = Post<OrderDetailBean>("my/orderdetail") {
    // The order id is the only field; the reply is converted straight into OrderDetailBean.
    json(
        "oid" to oid
    )
}.await()

//发布订单草稿
suspend fun CoroutineScope.pushcaogao(id: String): BaseBean = Post<BaseBean>("my/pushcaogao") {
    // Only the draft's id is sent.
    json(
        "id" to id
    )
}.await()

//订单修改记录（分页）
suspend fun CoroutineScope.orderEditLog(oid: String, pageNo: Int,pageSize: Int): BaseBeanDataList<ArrayList<OrderEditBean>> {
    // The paging values go as Ints next to the order id, and the full wrapper is returned to the
    // caller.
    return Post<BaseBeanDataList<ArrayList<OrderEditBean>>>("my/ordereditlog") {
        json(
            "oid" to oid,
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )
    }.await()
}

// Loads the manufacturer list matching a name and returns only its data list.
suspend fun CoroutineScope.getmanufacturerlist(name: String): ArrayList<SpinnerBean> = Post<BaseBeanDataList<ArrayList<SpinnerBean>>>("home/getmanufacturerlist") {
    // The !! on dataList throws NullPointerException when the reply carries no list, so callers
    // get either a list or an exception, never null.
    json("name" to name)
}.await().dataList!!

// Loads the customer name list matching a name and returns only its data list.
suspend fun CoroutineScope.getcustomernamelist(name: String): ArrayList<SpinnerBean> = Post<BaseBeanDataList<ArrayList<SpinnerBean>>>("home/getcustomernamelist") {
    // This follows the same unwrap as getmanufacturerlist, and fails the same way on a missing
    // list.
    json("name" to name)
}.await().dataList!!

/**
 * The same path serves any state change; type selects which change is applied to order oid.
 */
suspend fun CoroutineScope.updateOrderState(oid: String, type: String): BaseBean = Post<BaseBean>("home/updateorder") {
    json("oid" to oid, "type" to type)
}.await()

// Requests for deleting a draft order, updating order details, locking an
// order, and fetching an order's shipment log. Each one posts a JSON body
// and awaits the decoded response.

/**
 * 删除草稿 /my/deletecaogao
 */
suspend fun CoroutineScope.deletecaogao(id: String?): BaseBean =
    Post<BaseBean>("my/deletecaogao") {
        // The id is nullable and is sent as it is.
        json(
            "id" to id
        )
    }.await()
/**
 * 修改订单明细列表 /updateorderdetail
 */
suspend fun CoroutineScope.updateorderdetail(
    datainfo: ArrayList<OrderDetailBean.OrderDetailListBean>?,
    oid: String?,
    ifurgent: String?,
    beizhu: String? = null,
    shoukuan: String? = null,
): BaseBean =
    Post<BaseBean>("updateorderdetail") {
        // datainfo is nullable and goes through toJson in the same way as in createOrder. beizhu
        // and shoukuan default to null, so callers may leave them out.
        json(
            "datainfo" to datainfo.toJson(),
            "oid" to oid,
            "ifurgent" to ifurgent,
            "beizhu" to beizhu,
            "shoukuan" to shoukuan,
        )
    }.await()

/**
 * 锁单状态 /my/lockedorder
 */
suspend fun CoroutineScope.lockedorder(
    oid: String?,
    state: String?
): BaseBean =
    Post<BaseBean>("my/lockedorder") {
        // Both oid and state are nullable and go to json without checks.
        json(
            "oid" to oid,
            "state" to state
        )
    }.await()

/**
 * 订单发货记录 /my/orderfahuolog
 */
suspend fun CoroutineScope.orderfahuolog(
    oid: String?,
    manufacturerid: String?,
    pageNo: Int,
    pageSize: Int
): BaseBeanDataList<ArrayList<ShipmentBean>> =
    Post<BaseBeanDataList<ArrayList<ShipmentBean>>>("my/orderfahuolog") {
        // This filters by order and manufacturer with paging, and returns the whole wrapper, not
        // just the list.
        json(
            "oid" to oid,
            "manufacturerid" to manufacturerid,
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )
    }.await()

/**
 * It sends the same four fields as orderfahuolog, but to a different path and with non-null ids.
 */
suspend fun CoroutineScope.orderfahuologbythree(oid: String, manufacturerid: String, pageNo: Int, pageSize: Int): BaseBeanDataList<ArrayList<ShipmentBean>>
        = Post<BaseBeanDataList<ArrayList<ShipmentBean>>>("my/orderfahuologbythree"){
    json(
            "oid" to oid,
            "manufacturerid" to manufacturerid,
            "pageNo" to pageNo,
            "pageSize" to pageSize)
}.await()

/***
 * 代理发货
 * @param oid String 订单id
 * @param datainfo ArrayList<SendGoodsDto> 发货信息
 * @return BaseBean
 * */
suspend fun CoroutineScope.fahuo(oid: String, datainfo: ArrayList<SendGoodsDto>): BaseBean
        = Post<BaseBean>("my/fahuo") {
    // datainfo is converted with toJson, while oid stays a plain String.
    json("datainfo" to datainfo.toJson(), "oid" to oid)
}.await()


suspend fun CoroutineScope.getprocurelist(manufacturerid: String, type: String): ArrayList<PurchaseListBean>
        = Post<BaseBeanDataList<ArrayList<PurchaseListBean>>>("home/getprocurelist") {
    // The result is unwrapped with dataList!!, so a reply with no list throws instead of returning
    // empty.
    json("manufacturerid" to manufacturerid, "type" to type)
}.await().dataList!!

// Suspending network calls for the group list, order-group binding,
// and creating or updating a memo.
suspend fun CoroutineScope.getGrouplist(
        type: String,
        manufacturer: String? = null
): ArrayList<GroupBean> {
    // manufacturer defaults to null, so callers may filter by type alone.
    val post: BaseBeanDataList<ArrayList<GroupBean>> = Post<BaseBeanDataList<ArrayList<GroupBean>>>("my/grouplist") {
        json(
            "type" to type,
            "manufacturer" to manufacturer
        )
    }.await()
    // !! turns a reply without a list into a NullPointerException.
    return post.dataList!!
}

suspend fun CoroutineScope.orderbindgroupbyid(
        groupid: String,
        oid: String
): BaseBean {
    // The awaited bean is kept in a local and then returned unchanged.
    val post: BaseBean = Post<BaseBean>("my/orderbindgroupbyid") {
        json(
            "groupid" to groupid,
            "oid" to oid
        )
    }.await()
    return post
}

suspend fun CoroutineScope.createbeiwanglu(
        title: String,
        content: String
): BaseBean {
    // No id is sent, so a new memo is created; updatebeiwanglu below needs an id to target an
    // existing one.
    val post: BaseBean = Post<BaseBean>("my/createbeiwanglu") {
        json(
            "title" to title,
            "content" to content
        )
    }.await()
    return post
}

suspend fun CoroutineScope.updatebeiwanglu(
        id: String,
        title: String,
        content: String
): BaseBean {
    // The id selects which memo receives the new title and content.
    val post: BaseBean = Post<BaseBean>("my/updatebeiwanglu") {
        json(
            "id" to id,
            "title" to title,
            "content" to content
        )
    }.await()
    return post
}

/**
 * 获取颜色信息
 */
suspend fun CoroutineScope.getcolorlist()
        = Post<BaseBeanDataList<ArrayList<SpinnerBean>>>("home/getcolorlist") {
}.await().dataList

/**
 * 获取单位信息
 */
suspend fun CoroutineScope.getunitlist()
        = Post<BaseBeanDataList<ArrayList<SpinnerBean>>>("home/getunitlist") {
}.await().dataList

/**
 * 查询颜色
 */
suspend fun CoroutineScope.searchcolorlist(name: String)
        = Post<BaseBeanDataList<ArrayList<SpinnerBean>>>("home/searchcolorlist") {
    // The list comes back nullable with no !!, so the caller must handle a missing list.
    json("name" to name)
}.await().dataList

/**
搜索面料名称String name 面料名称[m] 飘逸雪纺[/m]
 */
suspend fun CoroutineScope.searchfabricInfolist(
    name: String,

    ): ArrayList<SpinnerBean> {
    // desc holds the pending request; it is only awaited on the return line.
    val desc = Post<BaseBeanDataList<ArrayList<SpinnerBean>>>("home/searchfabricInfolist") {
        json(
            "name" to name,

            )
    }
    // This throws NullPointerException if the reply has no dataList.
    return desc.await().dataList!!
}

//    我的 - 备忘录列表
suspend fun CoroutineScope.beiwanglulist(
    pageNo: Int,
    pageSize: Int,

    ): BaseBeanDataList<ArrayList<MemorandumBean>> {
    // desc holds the pending request until it is awaited in the return statement.
    val desc = Post<BaseBeanDataList<ArrayList<MemorandumBean>>>("my/beiwanglulist") {
        json(
            "pageNo" to pageNo,
            "pageSize" to pageSize,

            )
    }
    // The full wrapper is returned, so the caller can read more than the list.
    return desc.await()
}

// Each request posts to its path and waits for the converted response.
suspend fun CoroutineScope.pwdLogin(phone: String, pwd: String): BaseBean =
    Post<BaseBean>("my/customerlogin") {
        // The pwd argument is sent under the key password.
        json("phone" to phone, "password" to pwd)
    }.await()

suspend fun CoroutineScope.phoneCodeLogin(phone: String, code: String): BaseBean =
    Post<BaseBean>("my/customerloginbycode") {
        // The phone is paired with the one-time code from getCode.
        json("phone" to phone, "code" to code)
    }.await()

suspend fun CoroutineScope.getCode(phone: String): BaseBean =
    Post<BaseBean>("my/getCode") {
        // Only the phone number is sent; the reply is a generic BaseBean.
        json("phone" to phone)
    }.await()

/**
 * The request has an empty body, so the server must tell the user apart without any field from the
 * client.
 */
suspend fun CoroutineScope.zhuxaio(): BaseBean =
    Post<BaseBean>("my/zhuxaio") {
    }.await()

/**
 * Unlike getUserInfoBeanById, no id or type is sent, and a different path is used.
 */
suspend fun CoroutineScope.getUserInfoBean(): UserInfoBean =
    Post<UserInfoBean>("my/customerdetail") {
    }.await()

// This part of the API file holds the request functions that fetch order lists:
// the user's own orders, the boss list and the orders filtered by manufacturer.
// Each one posts a JSON body to its path and converts the reply.

// 获取我的订单列表
suspend fun CoroutineScope.getmyorderlist(
    ifcaogao: String? = null,
    type: String?,
    state: String?,
    pageNo: Int,
    pageSize: Int,
    searchname: String? = null
): BaseBeanDataList<ArrayList<MyOrderListBean>> =
    Post<BaseBeanDataList<ArrayList<MyOrderListBean>>>("my/myorderlist") {
        // ifcaogao and searchname default to null, so callers can leave out the draft and search
        // filters.
        json(
            "ifcaogao" to ifcaogao,
            "type" to type,
            "state" to state,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "searchname" to searchname,
        )
    }.await()

// 获取老板的订单列表
suspend fun CoroutineScope.bosslist(
    pageNo: Int,
    pageSize: Int,
    searchname: String? = null
): BaseBeanDataList<ArrayList<MyOrderListBean>> =
    Post<BaseBeanDataList<ArrayList<MyOrderListBean>>>("my/bosslist") {
        // searchname defaults to null when no search is made.
        json(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "searchname" to searchname,
        )
    }.await()


// 根据供厂商获取订单列表
suspend fun CoroutineScope.myorderlistbymanufacturer(
    manufacturerid: String,
    pageNo: Int,
    pageSize: Int,
    searchname: String? = null
): BaseBeanDataList<ArrayList<MyOrderListBean>> =
    Post<BaseBeanDataList<ArrayList<MyOrderListBean>>>("my/myorderlistbymanufacturer") {
        // The key order differs from bosslist, which has no effect on a JSON object.
        json(
            "searchname" to searchname,
            "manufacturerid" to manufacturerid,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
        )
    }.await()

// Each call runs a POST on the IO dispatcher under a supervisor job and awaits
// the converted response.
suspend fun CoroutineScope.deletebeiwanglu(id:String) = Post<BaseBean>("my/deletebeiwanglu"){ json("id" to id)}.await()
/**
 * The file is attached through param rather than json, under the key file.
 */
suspend fun CoroutineScope.uploadFile(file:File) = Post<BaseBean>("uploadFile"){ param("file", file)}.await()
/**
 * oid is added as a second param next to the file, so the upload is tied to an order.
 */
suspend fun CoroutineScope.uploadExcel(file:File,oid:String) = Post<BaseBean>("uploadexcel"){ param("file", file)
    param("oid", oid)}.await()

/**
 * An empty block means no fields are sent, and the nullable dataList is returned without !!.
 */
suspend fun CoroutineScope.getfabriclist() = Post<BaseBeanDataList<ArrayList<SpinnerBean>>>("home/getfabriclist"){  }.await().dataList
