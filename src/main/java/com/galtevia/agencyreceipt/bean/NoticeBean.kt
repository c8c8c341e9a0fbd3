package com.galtevia.agencyreceipt.bean

/**
 * Reply of the home notice call: the latest notice in content.
 */
class NoticeBean : BaseBean()
