/*
 * Holds flags from a profile update reply that say whether the phone number or email still needs
 * confirmation. The flags are read from hyphenated JSON keys and passed between Android components
 * as a Parcelable.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileUpdateResponse(
   @JvmField @SerializedName("need-phone-confirmation") var need_phone_confirmation: Boolean = false,
   @JvmField @SerializedName("need-email-confirmation") var need_email_confirmation: Boolean = false)
: Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each boolean is written as an int, 1 for true and 0 for false; createFromParcel reads
        // them back in this order and treats any nonzero value as true.
        dest.writeInt(if (need_phone_confirmation) 1 else 0)
        dest.writeInt(if (need_email_confirmation) 1 else 0)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<ProfileUpdateResponse> = object : Parcelable.Creator<ProfileUpdateResponse> {
            override fun createFromParcel(source: Parcel): ProfileUpdateResponse {
                return ProfileUpdateResponse(
                        source.readInt() != 0,
                        source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ProfileUpdateResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
