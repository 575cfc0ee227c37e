/*
 * Defines a closed set of list item kinds: a contact entry, a letter, a count, a template wrapper
 * and data-free singleton markers, so a when over PaymentItem can cover every case. Only
 * PaymentContact can be sent through a Parcel. Its Parcel constructor has to read fields in
 * exactly the order writeToParcel writes them, or values shift into the wrong properties.
 */
package com.bank.domain.model.topupphone

import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.templates.Template

sealed class PaymentItem {
    data class PaymentContact(
        val id: String,
        val name: String,
        val avatar: String?,
        val phone: String?,
        val order: Int?,
        val maskedPan: String?,
        val isClient: Boolean,
        var titleMarkerRange: Pair<Int, Int>? = null,
        var subtitleMarkerRange: Pair<Int, Int>? = null,
        val contactAvatarColor: String,
        val isEditable: Boolean = false,
        val isDeletable: Boolean = false,
        val isReferralRequestSend: Boolean = false
    ) : PaymentItem(), Parcelable {
        /**
         * Reads mirror writeToParcel. An order of 5 was written as 1 then 5, so the flag is
         * nonzero and the next readInt yields 5, while a null order was written as a lone 0. The
         * !! on id, name and contactAvatarColor throws if those slots hold null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readSerializable() as Pair<Int, Int>?,
            parcel.readSerializable() as Pair<Int, Int>?,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(avatar)
            parcel.writeString(phone)
            // presence flag first, then the value
            if (order == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(order)
            }
            parcel.writeString(maskedPan)
            // Booleans go out as 1 or 0 and come back true for any nonzero int.
            parcel.writeInt(if (isClient) 1 else 0)
            // Marker ranges travel as Serializable and are cast back to Pair on read.
            parcel.writeSerializable(titleMarkerRange)
            parcel.writeSerializable(subtitleMarkerRange)
            parcel.writeString(contactAvatarColor)
            parcel.writeInt(if (isEditable) 1 else 0)
            parcel.writeInt(if (isDeletable) 1 else 0)
            parcel.writeInt(if (isReferralRequestSend) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PaymentContact> {
            override fun createFromParcel(parcel: Parcel): PaymentContact {
                return PaymentContact(parcel)
            }

            /**
             * Gives an array of nulls for the platform to fill.
             */
            override fun newArray(size: Int): Array<PaymentContact?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PaymentLetter(val letter: String?) : PaymentItem()
    data class PaymentContactsCount(val count: Int) : PaymentItem()
    object PaymentRequestAccess: PaymentItem()
    object FavoritesLabel: PaymentItem()
    object PhoneTemplates : PaymentItem()
    object EmptyState : PaymentItem()
    object ContactNotFound : PaymentItem()
    data class PhoneTemplate(val template: Template) : PaymentItem()
    object MyPhoneBadge : PaymentItem()
}
