package com.galtevia.agencyreceipt.bean

/**
 * One choice of a picker list (fabric, colour, unit, customer, manufacturer).
 */
data class SpinnerBean(var id: String = "", var name: String = "")
