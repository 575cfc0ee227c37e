/*
 * Models the rows of a top-up method list as a sealed hierarchy: a title, a card or account, a
 * dividing line and another method. Only CardOrAccount and OtherMethod are Parcelable. Each has a
 * CREATOR that reads its fields back in exactly the order writeToParcel wrote them, so adding or
 * reordering a field means changing both methods together. MethodTitle and DividingLine have no
 * parcel support.
 */
package com.bank.domain.model.topupcardsandaccounts

import android.os.Parcel
import android.os.Parcelable

sealed class MethodTopUpItem {
    data class MethodTitle(
        val title: String?
    ) : MethodTopUpItem()

    data class CardOrAccount(
        val id: String,
        val title: String,
        val amount: String,
        val currencySymbol: String,
        val background: String,
        val providerLogo: String
    ) : MethodTopUpItem(), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(amount)
            dest.writeString(currencySymbol)
            dest.writeString(background)
            dest.writeString(providerLogo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CardOrAccount> {
            override fun createFromParcel(parcel: Parcel): CardOrAccount {
                // Each readString() is forced non-null with !!, so a parcel holding a null string
                // at any of these six slots throws NullPointerException. The slot order is id,
                // title, amount, currencySymbol, background, providerLogo.
                return CardOrAccount(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CardOrAccount?> {
                return arrayOfNulls(size)
            }
        }
    }

    object DividingLine : MethodTopUpItem()
    data class OtherMethod(
        val image: Int,
        val text: String
    ) : MethodTopUpItem(), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(image)
            dest.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OtherMethod> {
            override fun createFromParcel(parcel: Parcel): OtherMethod {
                // The image Int is read first, then text, matching writeToParcel; text is forced
                // non-null with !!.
                return OtherMethod(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OtherMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
