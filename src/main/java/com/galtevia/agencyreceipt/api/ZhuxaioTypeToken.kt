/*
 * Empty subclass of TypeToken, so the BaseBean type argument is kept at runtime.
 */
package com.galtevia.agencyreceipt.api

import com.drake.net.reflect.TypeToken
import com.galtevia.agencyreceipt.bean.BaseBean

internal class ZhuxaioTypeToken:TypeToken<BaseBean>()
