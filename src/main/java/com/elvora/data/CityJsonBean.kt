/*
 * Gson shape of a province with its cities and optional areas.
 */
package com.elvora.data

data class CityJsonBean(val name:String,  val city: List<CityBean> ) {
    data class CityBean(
        val name: String,
        val area:List<String>?
    )
}
