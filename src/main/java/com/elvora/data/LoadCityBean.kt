/*
 * Parallel province, city and area lists, indexed by province, then city.
 */
package com.elvora.data

data class LoadCityBean(val provinces:List<String>,val cities:ArrayList<ArrayList<String>>,val areas:ArrayList<ArrayList<ArrayList<String>>>)
