/*
 * Describes one messenger entry, with its texts, icon, link, background and flags for visibility
 * and main-channel status, and lets Android components pass it as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one field order in which the two booleans sit between icon and
 * link, so any reordering must be made on both sides. equals and hashCode both use all eight
 * properties.
 */
package com.bank.domain.model.messenger

import android.os.Parcel
import android.os.Parcelable

data class Messenger(
    var id: String = "",
    var title: String = "",
    var description: String = "",
    var icon: String = "",
    var isVisible: Boolean = false,
    var isMainChannel: Boolean = false,
    var link: String = "",
    var background: String = ""
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Checks the eight properties in declaration order and stops at the first difference. Keep it
     * in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Messenger) {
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

            if (this.icon != other.icon) {
                return false
            }

            if (this.isVisible != other.isVisible) {
                return false
            }

            if (this.isMainChannel != other.isMainChannel) {
                return false
            }

            if (this.link != other.link) {
                return false
            }

            if (this.background != other.background) {
                return false
            }

            return true
        }
    }

    /**
     * For a default instance, the four strings add 0, isVisible false gives 1237 and isMainChannel
     * false gives 39584. Link and background then each multiply by 31, giving 38040224. All fields
     * are var, so editing one after the object is used as a hash key changes its hash.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.title.hashCode()
        result = 31 * result + this.description.hashCode()
        result = 31 * result + this.icon.hashCode()
        result = 31 * result + this.isVisible.hashCode()
        result = 31 * result + this.isMainChannel.hashCode()
        result = 31 * result + this.link.hashCode()
        result = 31 * result + this.background.hashCode()
        return result
    }

    override fun toString(): String =
        "Messenger(id=$id, title=$title, description=$description, icon=$icon, isVisible=$isVisible, " +
            "isMainChannel=$isMainChannel, link=$link, background=$background)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(icon)
        // The flags go out as 1 or 0 ints between icon and link.
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeInt(if (isMainChannel) 1 else 0)
        dest.writeString(link)
        dest.writeString(background)
    }

    companion object CREATOR : Parcelable.Creator<Messenger> {
        override fun newArray(size: Int) = arrayOfNulls<Messenger>(size)

        /**
         * Any nonzero int reads as true. A null string read here makes !! throw a
         * NullPointerException.
         */
        override fun createFromParcel(p: Parcel) = Messenger(
            id = p.readString()!!,
            title = p.readString()!!,
            description = p.readString()!!,
            icon = p.readString()!!,
            isVisible = p.readInt() != 0,
            isMainChannel = p.readInt() != 0,
            link = p.readString()!!,
            background = p.readString()!!
        )
    }
}
