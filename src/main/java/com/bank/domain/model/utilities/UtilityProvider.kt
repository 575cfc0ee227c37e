/*
 * Holds a utility provider's payment limits, identifiers and nested location, payee, service, type
 * and category, and copies them into and out of an Android Parcel by hand. writeToParcel and
 * Creator.createFromParcel must visit the fields in the same order, since a Parcel stores values
 * by position, not by name.
 */
package com.bank.domain.model.utilities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class UtilityProvider(
    val amountMax: Double = 0.0,
    val amountMin: Double = 0.0,
    val code: String = "",
    val id: Int = 0,
    val location: UtilityAccountLocation = UtilityAccountLocation(),
    val name: String = "",
    val payee: UtilityAccountPayee = UtilityAccountPayee(),
    val service: UtilityAccountService = UtilityAccountService(),
    val typeData: UtilityAccountType = UtilityAccountType(),
    val category: UtilityProviderCategory = UtilityProviderCategory()
) : Parcelable {
    class Creator : Parcelable.Creator<UtilityProvider> {
        override fun createFromParcel(parcel: Parcel): UtilityProvider = with(parcel) {
            // Reads in write order: amountMax before amountMin, then code, id, the nested
            // location, name and the other nested objects; a null string in the parcel fails the
            // String cast.
            UtilityProvider(
                readDouble(), readDouble(), readString() as String, readInt(),
                parcelableCreator<UtilityAccountLocation>().createFromParcel(parcel), readString() as String, UtilityAccountPayee.CREATOR.createFromParcel(parcel),
                UtilityAccountService.CREATOR.createFromParcel(parcel), UtilityAccountType.CREATOR.createFromParcel(parcel), UtilityProviderCategory.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UtilityProvider?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UtilityProvider> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amountMax); parcel.writeDouble(amountMin); parcel.writeString(code); parcel.writeInt(id)
        location.writeToParcel(parcel, flags); parcel.writeString(name); payee.writeToParcel(parcel, flags)
        service.writeToParcel(parcel, flags); typeData.writeToParcel(parcel, flags); category.writeToParcel(parcel, flags)
    }
}
