/*
 * Enum of the two BNPL types Gson reads from JSON strings; analyticsName returns those same
 * strings.
 */
package ua.telviro.data.rest.entities.api2.checkout.bnpl

import com.google.gson.annotations.SerializedName

enum class BnplType {
    @SerializedName("bnpl-type-biweekly")
    BIWEEKLY,
    @SerializedName("bnpl-type-monthly")
    MONTHLY
    ;

    /**
     * Reads this constant's SerializedName by reflection, so MONTHLY gives bnpl-type-monthly; !!
     * throws if the annotation is absent.
     */
    val analyticsName: String get() = javaClass.getField(this.name).getAnnotation(SerializedName::class.java)!!.value
}
