/*
 * Bundles an installment header with its list of installment options and flattens both into one
 * Parcel. The header is written first, then the list size, then each item. The Parcel constructor
 * reads them in that exact order and hands each part to the nested type's own Parcel code.
 */
package com.bank.domain.model.credit

import android.os.Parcel
import android.os.Parcelable

data class InstallmentModulesObject(
    val installmentHeaderItem: InstallmentHeaderItem = InstallmentHeaderItem(),
    val installmentModels: List<InstallmentModels> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        InstallmentHeaderItem.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { InstallmentModels.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        installmentHeaderItem.writeToParcel(parcel, flags)
        // Size-prefixed list, items written inline without null markers
        parcel.writeInt(installmentModels.size)
        for (model in installmentModels) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallmentModulesObject> {
        override fun createFromParcel(parcel: Parcel): InstallmentModulesObject {
            return InstallmentModulesObject(parcel)
        }

        override fun newArray(size: Int): Array<InstallmentModulesObject?> {
            return arrayOfNulls(size)
        }
    }
}
