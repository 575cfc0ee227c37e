/*
 * Holds optional profile fields for an update and passes them between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order,
 * and the nullable gender and otp are each preceded by an int flag. The companion also keeps a
 * shared yyyy-MM-dd formatter for server dates.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import ua.telviro.utils.DeviceUtils

data class ProfileUpdate(
        var gender: ProfileInfo.Gender? = null,
        var birthday: String? = null,
        @JvmField var email: String? = null,
        @SerializedName("first-name") var first_name: String? = null,
        @SerializedName("last-name") var last_name: String? = null,
        @SerializedName("middle-name") var middle_name: String? = null,
        var phone: String? = null,
        var otp: Int? = null,
        var nickname: String? = null)
    : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag means null; otherwise the flag 1 is followed by the enum name, which
        // createFromParcel turns back into a Gender with valueOf.
        if (gender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(gender!!.name)
        }
        dest.writeString(birthday)
        dest.writeString(email)
        dest.writeString(first_name)
        dest.writeString(last_name)
        dest.writeString(middle_name)
        dest.writeString(phone)
        // otp uses the same flag scheme because writeInt takes a plain int; a 0 flag is read back
        // as null.
        if (otp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(otp!!)
        }
        dest.writeString(nickname)
    }

    companion object {

        @JvmStatic
        val SERVER_DF = SimpleDateFormat("yyyy-MM-dd")

        /**
         * Runs once when the companion is first loaded, so dates go through SERVER_DF in the time
         * zone from DeviceUtils, not the device default.
         */
        init {
            SERVER_DF.timeZone = DeviceUtils.getUATimeZone()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileUpdate> = object : Parcelable.Creator<ProfileUpdate> {

            override fun createFromParcel(source: Parcel): ProfileUpdate {
                return ProfileUpdate(
                        if (source.readInt() == 0) null else ProfileInfo.Gender.valueOf(source.readString()!!),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<ProfileUpdate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
