package com.galtevia.agencyreceipt.api

import com.drake.net.Post
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.bean.BaseBeanDataList
import com.galtevia.agencyreceipt.bean.SpinnerBean
import java.io.File
import kotlinx.coroutines.CoroutineScope

// Each call runs a POST on the IO dispatcher under a supervisor job and awaits
// the converted response.
suspend fun CoroutineScope.deletebeiwanglu(id:String) = Post<BaseBean>("my/deletebeiwanglu"){ json("id" to id)}.await()
suspend fun CoroutineScope.uploadFile(file:File) = Post<BaseBean>("uploadFile"){ param("file", file)}.await()
/**
 * The file and oid travel as form parameters of the same request, not as a JSON body.
 */
suspend fun CoroutineScope.uploadExcel(file:File,oid:String) = Post<BaseBean>("uploadexcel"){ param("file", file)
    param("oid", oid)}.await()

/**
 * Only dataList is returned, so the response's other fields are dropped; the empty block sends no
 * parameters.
 */
suspend fun CoroutineScope.getfabriclist() = Post<BaseBeanDataList<ArrayList<SpinnerBean>>>("home/getfabriclist"){  }.await().dataList
