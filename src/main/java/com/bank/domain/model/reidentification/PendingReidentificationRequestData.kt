/*
 * Holds the identifiers of a pending re-identification request and a nullable flag, and moves them
 * through an Android Parcel.
 */
package com.bank.domain.model.reidentification

import android.os.Parcel
import android.os.Parcelable

data class PendingReidentificationRequestData(
    val orderId: String?,
    val diyaRequestId: String?,
    val isVpo: Boolean?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes orderId, then diyaRequestId, then the flag; createFromParcel reads them back in this
     * same order, so any change here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(orderId)
        writeString(diyaRequestId)
        // Nullable flag: presence marker first, then the value
        if (isVpo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isVpo) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PendingReidentificationRequestData> {
        /**
         * The flag is read as a marker and then a value: false is written as 1 then 0, so the
         * marker 1 leads to a second read of 0, which gives false; null is written as a lone 0, so
         * the second read is skipped.
         */
        override fun createFromParcel(parcel: Parcel) = PendingReidentificationRequestData(
            orderId = parcel.readString(),
            diyaRequestId = parcel.readString(),
            isVpo = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<PendingReidentificationRequestData?> = arrayOfNulls(size)
    }
}
