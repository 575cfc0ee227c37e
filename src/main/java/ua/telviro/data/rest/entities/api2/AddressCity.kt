package ua.telviro.data.rest.entities.api2

import ua.telviro.ui.tools.NameIdSearchItemImp

open class AddressCity : NameIdSearchItemImp() {

    /**
     * Returns null when name is null; otherwise the name up to the first bracket, trailing space
     * kept.
     */
    override fun getStringForSearch(): String? {
        var s = name ?: return null
        // Drop the bracketed suffix, e.g. "City (Region)" -> "City "
        if (s.contains("(")) {
            s = s.substring(0, s.indexOf('('))
        }
        return s
    }
}
