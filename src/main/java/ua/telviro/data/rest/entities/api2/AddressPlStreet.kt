package ua.telviro.data.rest.entities.api2

import android.text.TextUtils

class AddressPlStreet : AddressStreet() {

    /**
     * The street type shown before the name, such as "ul." or "al."; may be absent.
     */
    @JvmField
    var type: String? = null

    /**
     * Prefixes the street type with a space when present; otherwise shows the bare name.
     */
    override fun getStringForView() : String? {
        return if(TextUtils.isEmpty(type))
            name
        else
            "$type $name"
    }

}
