/*
 * Models a whole cashback info screen (its title strings, its pages and optional action buttons)
 * and copies the tree to and from a Parcel by hand. writeToParcel writes the header strings first,
 * then calls each page's and each button's own writer. Creator reads the same sequence back and
 * hands the nested parts to CashbackInfoPage.CREATOR and NotificationActionButton.CREATOR. The
 * parcel carries no field tags, so reordering one side without the other corrupts every later
 * read.
 */
package com.bank.domain.model.cashback

import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.notification.NotificationActionButton

data class CashbackInfoScreen(

	val id: String = "",
	val icon: String = "",
	val title: String = "",
	val screenTitle: String = "",
	val subtitle: String = "",
	val pages: List<CashbackInfoPage> = listOf(),
	val buttons: List<NotificationActionButton>? = null


) : Parcelable {

	override fun writeToParcel(dest : Parcel, flags : Int) {
		dest.writeString(id)
		dest.writeString(icon)
		dest.writeString(title)
		dest.writeString(screenTitle)
		dest.writeString(subtitle)
		// Pages are never null, so only a count comes before them; an empty list writes 0 and
		// reads back as an empty list.
		dest.writeInt(pages.size)
		for (page in pages) {
			page.writeToParcel(dest, flags)
		}
		// Nullable list: presence flag, then size and items
		if (buttons == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(buttons.size)
			for (button in buttons) {
				button.writeToParcel(dest, flags)
			}
		}
	}

	override fun describeContents() = 0

	class Creator : Parcelable.Creator<CashbackInfoScreen> {
		override fun createFromParcel(source : Parcel): CashbackInfoScreen {
			val id = source.readString()!!
			val icon = source.readString()!!
			val title = source.readString()!!
			val screenTitle = source.readString()!!
			val subtitle = source.readString()!!
			val pageCount = source.readInt()
			val pages = ArrayList<CashbackInfoPage>(pageCount)
			var i = 0
			while (i != pageCount) {
				pages.add(CashbackInfoPage.CREATOR.createFromParcel(source))
				i++
			}
			val buttons : ArrayList<NotificationActionButton>?
			if (source.readInt() == 0) {
				buttons = null
			} else {
				val buttonCount = source.readInt()
				buttons = ArrayList(buttonCount)
				var j = 0
				while (j != buttonCount) {
					buttons.add(NotificationActionButton.CREATOR.createFromParcel(source))
					j++
				}
			}
			return CashbackInfoScreen(id, icon, title, screenTitle, subtitle, pages, buttons)
		}

		override fun newArray(size : Int) = arrayOfNulls<CashbackInfoScreen>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CashbackInfoScreen> = Creator()
	}
}
