/*
 * Holds seventeen parts of a living address as non-null strings and carries them across Android
 * Parcel boundaries. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back by position into the constructor in that same order.
 * The two sequences must stay aligned whenever a field is added, removed or reordered. CREATOR
 * exposes a Creator instance for Android's parceling to use.
 */
package com.bank.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

data class RegistrationInfoDomain(
    val addr_living_state: String,
    val addr_living_region: String,
    val addr_living_city_type: String,
    val addr_living_city: String,
    val addr_living_street_type: String,
    val addr_living_street: String,
    val addr_living_house: String,
    val addr_living_korp: String,
    val addr_living_apartment: String,
    val addr_living_districtNameText: String,
    val addr_living_cityKindName: String,
    val addr_living_districtName: String,
    val addr_living_oblName: String,
    val addr_living_oblNameText: String,
    val addr_living_postIndex: String,
    val addr_living_cityName: String,
    val addr_living_street_typeName: String
) : Parcelable {

    /**
     * Field order here is the whole wire format: nothing is tagged, so the read side depends only
     * on position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addr_living_state)
        dest.writeString(addr_living_region)
        dest.writeString(addr_living_city_type)
        dest.writeString(addr_living_city)
        dest.writeString(addr_living_street_type)
        dest.writeString(addr_living_street)
        dest.writeString(addr_living_house)
        dest.writeString(addr_living_korp)
        dest.writeString(addr_living_apartment)
        dest.writeString(addr_living_districtNameText)
        dest.writeString(addr_living_cityKindName)
        dest.writeString(addr_living_districtName)
        dest.writeString(addr_living_oblName)
        dest.writeString(addr_living_oblNameText)
        dest.writeString(addr_living_postIndex)
        dest.writeString(addr_living_cityName)
        dest.writeString(addr_living_street_typeName)
    }

    /**
     * Zero means the contents include no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RegistrationInfoDomain> {
        /**
         * The seventeen reads fill the constructor arguments strictly by position, and each read
         * is force-unwrapped, so a null string in the parcel throws instead of producing an
         * object.
         */
        override fun createFromParcel(parcel: Parcel): RegistrationInfoDomain =
            RegistrationInfoDomain(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!
            )

        /**
         * Every slot starts as null and is left for the caller to fill.
         */
        override fun newArray(size: Int): Array<RegistrationInfoDomain?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationInfoDomain> = Creator()
    }
}
