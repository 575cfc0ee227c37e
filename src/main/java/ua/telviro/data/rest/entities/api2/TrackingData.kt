/*
 * Holds an optional link and label and turns them into a styled Spanned, shown as a link when href
 * is set. Parcelable is written by hand, so writeToParcel and CREATOR must use the same field
 * order.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import android.text.TextUtils
import androidx.core.text.HtmlCompat

data class TrackingData(@JvmField var href: String? = null, @JvmField var label: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    val htmlLabel: Spanned
        get() {
            val s = label ?: ""
            // A null label becomes empty text. With a null or empty href, the label is parsed as
            // HTML on its own. Otherwise it is wrapped in an anchor, so href "a" with label "b"
            // parses <a href="a">b</a>.
            return if (TextUtils.isEmpty(href)) {
                HtmlCompat.fromHtml(s, 0)
            } else {
                HtmlCompat.fromHtml("<a href=\"" + href + "\">" + s + "</a>", 0)
            }
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(href)
        dest.writeString(label)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrackingData> = object : Parcelable.Creator<TrackingData> {
            override fun createFromParcel(parcel: Parcel): TrackingData {
                // Reads href and then label, in the order that writeToParcel writes them.
                return TrackingData(
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TrackingData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
