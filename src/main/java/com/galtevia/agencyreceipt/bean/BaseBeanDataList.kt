/*
 * Generic serializable wrapper whose dataList of type T starts null, with result "0".
 */
package com.galtevia.agencyreceipt.bean

import java.io.Serializable

open class BaseBeanDataList<T>:Serializable {
    var result:String = "0"
    var resultNote:String? = null
    var dataList:T? = null

    var totalPage:Int = 1
}
