/*
 * Keeps one AvailableCity in TinyDB as Gson JSON under the key "saved_city". saveCity overwrites
 * the previous value, and getSavedCity parses it back.
 */
package ua.telviro.ui.address.utils

import android.content.Context
import com.google.gson.Gson
import ua.telviro.data.rest.entities.api2.map.AvailableCity
import ua.telviro.utils.TinyDB

class AddressUtils() {

    public fun getSavedCity(context: Context): AvailableCity? {
        val tinyDB = TinyDB(context)
        val shortCity = tinyDB.getString("saved_city", null)
        var city: AvailableCity? = null
        // A null or empty stored string skips parsing, so the method returns null.
        if (shortCity?.isNotEmpty() == true) {
            city = Gson().fromJson(shortCity, AvailableCity::class.java)
        }
        return city
    }

    public fun saveCity(context: Context, availableCity: AvailableCity){
        val s = Gson().toJson(availableCity)
        val tinyDB = TinyDB(context)
        tinyDB.putString("saved_city", s)
    }
}
