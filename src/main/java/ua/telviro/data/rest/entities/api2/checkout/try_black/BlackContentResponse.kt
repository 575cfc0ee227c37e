/*
 * Bundles a BlackProposition and a BlackActivated from the JSON keys black-proposition and
 * black-activated. It parcels them by nesting each child's own writeToParcel and CREATOR.
 */
package ua.telviro.data.rest.entities.api2.checkout.try_black

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BlackContentResponse(
    @SerializedName("black-proposition") val blackProposition: BlackProposition,
    @SerializedName("black-activated") val blackActivated: BlackActivated
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The children are written back to back with no length or marker. The proposition's reader
        // must consume exactly what its writer wrote, or the activated part is read from the wrong
        // offset.
        blackProposition.writeToParcel(dest, flags)
        blackActivated.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<BlackContentResponse> {
            override fun createFromParcel(source: Parcel): BlackContentResponse {
                // Reads the proposition first, then the activated part, matching the write order
                // above.
                return BlackContentResponse(
                    BlackProposition.CREATOR.createFromParcel(source),
                    BlackActivated.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<BlackContentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
