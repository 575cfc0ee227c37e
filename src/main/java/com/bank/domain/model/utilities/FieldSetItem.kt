/*
 * Bundles a titled set of utility account fields with its provider, an optional multi-check and an
 * optional order, and writes it into a Parcel value by value. Nested objects write into the same
 * parcel, so the creator must read everything back in exactly the written sequence.
 */
package com.bank.domain.model.utilities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class FieldSetItem(
    val title: String = "", val subtitle: String = "", val fieldSetCode: String = "",
    val utilityProvider: UtilityProvider = UtilityProvider(),
    val fieldSet: List<UtilityAccountField> = emptyList(),
    val multiCheck: MultiCheck? = null,
    val order: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FieldSetItem> {
        override fun createFromParcel(parcel: Parcel): FieldSetItem = FieldSetItem(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            UtilityProvider.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { size ->
                ArrayList<UtilityAccountField>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<UtilityAccountField>().createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else MultiCheck.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )
        override fun newArray(size: Int): Array<FieldSetItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(fieldSetCode)
        // The provider is written inline without a flag, so it always comes back non-null.
        utilityProvider.writeToParcel(dest, flags)
        dest.writeInt(fieldSet.size)
        fieldSet.map { it.writeToParcel(dest, flags) }
        if (multiCheck == null) dest.writeInt(0) else {
            dest.writeInt(1)
            multiCheck.writeToParcel(dest, flags)
        }
        if (order == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
    }
}
