/*
 * Parcelable block with a required logo and long and short texts; unlike BlackBlock, the logo is
 * written inline with no presence flag.
 */
package ua.telviro.data.rest.entities.api2.product.sections.delivery

import android.os.Parcel
import android.os.Parcelable

data class EnjoyBlackBlock(
    val logo: Logo,
    val long_text: String,
    val short_text: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        logo.writeToParcel(dest, flags)
        dest.writeString(long_text)
        dest.writeString(short_text)
    }

    companion object CREATOR : Parcelable.Creator<EnjoyBlackBlock> {
        /**
         * Reads the logo's two strings first, matching writeToParcel, then long_text and
         * short_text; a null text throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): EnjoyBlackBlock = EnjoyBlackBlock(
            Logo.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<EnjoyBlackBlock?> {
            return arrayOfNulls(size)
        }
    }
}
