/*
 * Open, serializable base for responses that subclasses can extend: result starts as "0" and
 * totalPage as 1, while every other field starts null until it is assigned.
 */
package com.galtevia.agencyreceipt.bean

import java.io.Serializable

/*
resultnote：相关说明

result：表示是否成功

content：主要内容
 */
open class BaseBean:Serializable {
    var resultNote:String? = null
    var result:String = "0"
    var content:String? = null
    var id:String? = null
    var rongyuntoken: String? = null
    var apptoken:String? = null
    var identitytype:String? = null
    var rolename:String? = null
    var oid:String? = null
    var totalPage:Int = 1
    var url:String? = null
}
