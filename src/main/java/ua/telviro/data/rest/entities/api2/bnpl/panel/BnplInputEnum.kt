/*
 * Lists the form input fields; Gson maps each from its JSON string, and Parceler carries them
 * through parcels.
 */
package ua.telviro.data.rest.entities.api2.bnpl.panel

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
enum class BnplInputEnum {

    @SerializedName("")
    NOT_SET,

    @SerializedName("last-name")
    LAST_NAME,

    @SerializedName("first-name")
    FIRST_NAME,

    @SerializedName("middle-name")
    MIDDLE_NAME,

    @SerializedName("phone")
    PHONE
}
