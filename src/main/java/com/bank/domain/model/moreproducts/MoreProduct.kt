/*
 * Holds one product entry with group and item sort keys, display texts and a click target.
 * getAction turns the clickType string into a ButtonAction, and getOpenScreen passes clickUrl to
 * getMarketingNavigationScreen. writeToParcel writes the fields in a fixed sequence that
 * CREATOR.createFromParcel reads back positionally, so the two must stay in step.
 */
package com.bank.domain.model.moreproducts

import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.notification.getMarketingNavigationScreen

data class MoreProduct(
    val groupName: String = "",
    val groupSort: Int = 0,
    val itemSort: Int = 0,
    val itemIsShowOnMainScreen: Boolean = false,
    val itemImage: String = "",
    val itemIcon: String = "",
    val itemTitle: String = "",
    val itemNotes: String = "",
    val clickType: String = "",
    val clickUrl: String = "",
    val marketingName: String = "",
    val shortTitle: String?,
    val shortNotes: String?
):Parcelable {

    fun getAction(): ButtonAction {
        clickType.let {
            // Only the exact strings "url" and "openScreen" match; anything else, including the
            // default empty string or "URL", gives ACTION_NOT_FOUND.
            return when (it) {
                "url" -> {
                    ButtonAction.OPEN_URL
                }
                "openScreen" -> {
                    ButtonAction.OPEN_SCREEN
                }
                else -> {
                    ButtonAction.ACTION_NOT_FOUND
                }
            }
        }
    }

    fun getOpenScreen(): OpenScreen {
        // clickType is not checked here, so callers decide when this result applies.
        return getMarketingNavigationScreen(clickUrl)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must mirror the read order in createFromParcel; adding or moving a field on
        // one side only shifts every later read.
        parcel.writeString(groupName)
        parcel.writeInt(groupSort)
        parcel.writeInt(itemSort)
        // Stored as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (itemIsShowOnMainScreen) 1 else 0)
        parcel.writeString(itemImage)
        parcel.writeString(itemIcon)
        parcel.writeString(itemTitle)
        parcel.writeString(itemNotes)
        parcel.writeString(clickType)
        parcel.writeString(clickUrl)
        parcel.writeString(marketingName)
        // These two may be null; readString hands null back, so they are read without the non-null
        // assertion.
        parcel.writeString(shortTitle)
        parcel.writeString(shortNotes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreProduct> {
        override fun createFromParcel(parcel: Parcel): MoreProduct {
            // Arguments are positional in constructor order, and the eight non-null strings use
            // !!, so a null at those positions throws NullPointerException.
            return MoreProduct(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                (parcel.readInt() != 0),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MoreProduct?> {
            return arrayOfNulls(size)
        }
    }
}
