/*
 * Search matches only on text, while display shows text, adds subtext after a comma when present,
 * and falls back to the inherited view string when text is empty.
 */
package ua.telviro.data.rest.entities.api2

import android.text.TextUtils

class AddressPlCity : AddressCity() {

    var text: String? = null
    var city_id: Int = 0

    var subtext: String? = null


    override fun getStringForSearch() : String? {
        return  text
    }

    override fun getStringForView() : String? {
        return if(TextUtils.isEmpty(text))
            super.getStringForView()
        else
            if(TextUtils.isEmpty(subtext)) text else "$text, $subtext"
    }
}
