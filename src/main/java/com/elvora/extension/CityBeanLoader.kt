/*
 * Reads province.json through getAsset and parses it with GSON into CityJsonBean records. It then
 * flattens them into three parallel lists: province names, city names per province, and area names
 * per city. provinces[i] matches cities[i] and areas[i], and city j of province i matches
 * areas[i][j].
 */
package com.elvora.extension

import androidx.fragment.app.FragmentActivity
import com.google.gson.reflect.TypeToken
import com.elvora.data.CityJsonBean
import com.elvora.data.LoadCityBean

internal suspend fun loadCityBean(activity: FragmentActivity): LoadCityBean {
    val data = getAsset(activity, "province.json")
    val provinces:ArrayList<String> = ArrayList()
    val cities:ArrayList<ArrayList<String>> = ArrayList()
    val areas:ArrayList<ArrayList<ArrayList<String>>> = ArrayList()
    ((GSON.fromJson<List<CityJsonBean>>(
        data,
        object : TypeToken<List<CityJsonBean>>() {}.type
    )) ).forEach {
        provinces.add(it.name)
        val subCities: ArrayList<String> = ArrayList()
        val subAreas: ArrayList<ArrayList<String>> = ArrayList()
        it.city.forEach { city ->
            subCities.add(city.name)
            val subSubAreas: ArrayList<String> = ArrayList()
            // A city without areas gets a single empty placeholder entry
            if (city.area.isNullOrEmpty()) {
                subSubAreas.add("")
            } else {
                city.area.forEach { area ->
                    subSubAreas.add(area)
                }
            }
            subAreas.add(subSubAreas)
        }
        cities.add(subCities)
        areas.add(subAreas)
    }
    // Example: province P with city A (areas x, y) and city B (no areas) gives provinces [P],
    // cities [[A, B]], and areas [[[x, y], [placeholder]]].
    return LoadCityBean(provinces,cities,areas)

}
