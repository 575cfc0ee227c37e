/*
 * Parcelable block with an optional logo and subtitle, title and url strings that may all be null.
 * writeToParcel and createFromParcel must keep the same field order, since the parcel stores
 * values by position and not by name.
 */
package ua.telviro.data.rest.entities.api2.product.sections.delivery

import android.os.Parcel
import android.os.Parcelable

data class BlackBlock(
    val logo: Logo?,
    val subtitle: String?,
    val title: String?,
    val url: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether a logo follows
        if (logo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            logo.writeToParcel(dest, flags)
        }
        dest.writeString(subtitle)
        dest.writeString(title)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<BlackBlock> {
        /**
         * The presence flag is read first; a 0 means no logo strings follow, so the next read is
         * already the subtitle.
         */
        override fun createFromParcel(parcel: Parcel): BlackBlock = BlackBlock(
            if (parcel.readInt() == 0) null else Logo.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<BlackBlock?> {
            return arrayOfNulls(size)
        }
    }
}
