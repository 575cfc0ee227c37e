/*
 * Enum whose single constant serializes as "linked" and prints as that string.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

enum class FilterTypeId(@JvmField val typeId: String) {
    @SerializedName("linked")
    KIND("linked");

    override fun toString(): String {
        return typeId
    }
}
