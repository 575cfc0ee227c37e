/*
 * Holds an identity document's optional series and required number, parcelled as two strings in
 * that order.
 */
package com.bank.domain.model.p2p

import android.os.Parcel
import android.os.Parcelable

class Document(
    val series: String?,
    val number: String
) : Parcelable {

    /**
     * No class name is written, so a reader such as ActualPayee must call Document.CREATOR itself
     * at this same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(series)
        parcel.writeString(number)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            return Document(
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = Creator()
    }
}
