/*
 * Holds one channel entry, with its display texts, links, icon references and two availability
 * flags, and lets it pass through an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two must change
 * together. Equality and hashing use all eight properties.
 */
package com.bank.domain.model.messenger

import android.os.Parcel
import android.os.Parcelable

data class MainChannel(
    var id: String = "",
    var title: String = "",
    var description: String = "",
    var deeplink: String = "",
    var icon: String = "",
    val iconUrl: String = "",
    var isAvailableUse: Boolean = false,
    var isAvailableChange: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Compares each property in turn and returns false at the first mismatch. The fields checked
     * must match those in hashCode so that equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainChannel) {
            return false
        } else {
            if (this.id != other.id) {
                return false
            }

            if (this.title != other.title) {
                return false
            }

            if (this.description != other.description) {
                return false
            }

            if (this.deeplink != other.deeplink) {
                return false
            }

            if (this.icon != other.icon) {
                return false
            }

            if (this.iconUrl != other.iconUrl) {
                return false
            }

            if (this.isAvailableUse != other.isAvailableUse) {
                return false
            }

            if (this.isAvailableChange != other.isAvailableChange) {
                return false
            }

            return true
        }
    }

    /**
     * Folds each field in with the factor 31, in declaration order. A default instance gives
     * 39584: the empty strings hash to 0, false hashes to 1237, and 31*1237+1237 = 39584.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.title.hashCode()
        result = 31 * result + this.description.hashCode()
        result = 31 * result + this.deeplink.hashCode()
        result = 31 * result + this.icon.hashCode()
        result = 31 * result + this.iconUrl.hashCode()
        result = 31 * result + this.isAvailableUse.hashCode()
        result = 31 * result + this.isAvailableChange.hashCode()
        return result
    }

    override fun toString(): String =
        "MainChannel(id=$id, title=$title, description=$description, deeplink=$deeplink, icon=$icon, " +
            "iconUrl=$iconUrl, isAvailableUse=$isAvailableUse, isAvailableChange=$isAvailableChange)"

    /**
     * Booleans are written as the ints 1 or 0. This order is the layout that createFromParcel
     * expects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(deeplink)
        dest.writeString(icon)
        dest.writeString(iconUrl)
        dest.writeInt(if (isAvailableUse) 1 else 0)
        dest.writeInt(if (isAvailableChange) 1 else 0)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<MainChannel> {
        override fun newArray(size: Int) = arrayOfNulls<MainChannel>(size)

        /**
         * Reads the fields in the order writeToParcel wrote them. A null string from the parcel
         * makes !! throw, and any nonzero int becomes true.
         */
        override fun createFromParcel(p: Parcel) = MainChannel(
            id = p.readString()!!,
            title = p.readString()!!,
            description = p.readString()!!,
            deeplink = p.readString()!!,
            icon = p.readString()!!,
            iconUrl = p.readString()!!,
            isAvailableUse = p.readInt() != 0,
            isAvailableChange = p.readInt() != 0
        )
    }
}
