/*
 * Models a payment card that Gson fills from JSON, with snake-case keys mapped through
 * SerializedName, and that can be passed between Android components as a Parcel or serialized
 * through Serializable. Card writes its own scalar fields and then delegates to the nested Info,
 * NotifyInfo and CardImage types, each of which writes and reads its own fields in a fixed order.
 * Every nullable nested object is preceded by a 0 or 1 presence int. Each CREATOR must read values
 * in exactly the order writeToParcel wrote them, so adding or reordering a field means changing
 * both sides together.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Card(

    @JvmField
    @SerializedName("is_default")
    var isDefault: Boolean = false,

    @JvmField var id: Int = 0,
    @JvmField var pan: String? = null,
    @JvmField var info: Info? = null,
    @JvmField var notify: NotifyInfo? = null,

    @JvmField
    @SerializedName("is_kastacard")
    var isNortazoCard: Boolean = false,

    @JvmField
    val image: CardImage? = null,

    @JvmField
    @SerializedName("bank_pan_id")
    var bankPanId: String? = null
) : Parcelable, Serializable {

    /**
     * Builds the text from the string template, so a null info or pan becomes the word null before
     * uppercasing: a type of "visa" with a null pan gives "VISA NULL".
     */
    val description get() = try { "${info?.type} $pan".uppercase() } catch (e: Exception) { null }

    fun isNortazoCard() = isNortazoCard

    override fun describeContents() = 0

    /**
     * Booleans are stored as 1 or 0 ints because the CREATOR decodes them with readInt() != 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeInt(id)
        dest.writeString(pan)
        // The presence int lets the CREATOR return null without reading any Info fields; without
        // it the reader could not tell an absent object from the next field.
        if (info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            info?.writeToParcel(dest, flags)
        }
        if (notify == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            notify?.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isNortazoCard) 1 else 0)
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Because image is a val, the null check smart-casts it, so no safe call is needed
            // here, unlike the var fields above.
            image.writeToParcel(dest, flags)
        }
        // This is the final value written, so the CREATOR's last argument must be a readString.
        dest.writeString(bankPanId)
    }

    data class Info(
        @JvmField
        @SerializedName("bank_name")
        var bankName: String? = null,
        @JvmField var type: String? = null,
        @JvmField var country: String? = null
    ) : Parcelable, Serializable {

        override fun describeContents() = 0

        /**
         * Strings are written in constructor order so that CREATOR can pass them back
         * positionally.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(bankName)
            dest.writeString(type)
            dest.writeString(country)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Info> {

                override fun createFromParcel(parcel: Parcel): Info {
                    return Info(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
            }
        }
    }


    /**
     * Notification flags parcel as two ints, email first and then sms, matching createFromParcel's
     * argument order.
     */
    data class NotifyInfo(
        @JvmField var email: Boolean = false,
        @JvmField var sms: Boolean = false
    ) : Parcelable, Serializable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (email) 1 else 0)
            dest.writeInt(if (sms) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NotifyInfo> {

                override fun createFromParcel(parcel: Parcel): NotifyInfo {
                    return NotifyInfo(parcel.readInt() != 0, parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<NotifyInfo?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The JSON keys use hyphens, which is why SerializedName is needed for the two colour fields.
     */
    data class CardImage(
        @JvmField @SerializedName("url") var url: String? = null,
        @JvmField @SerializedName("background-color") var backgroundColor: String? = null,
        @JvmField @SerializedName("foreground-color") var foregroundColor: String? = null
    ) : Parcelable, Serializable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(backgroundColor)
            dest.writeString(foregroundColor)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CardImage> {

                override fun createFromParcel(parcel: Parcel): CardImage {
                    return CardImage(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<CardImage?> = arrayOfNulls(size)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Card> {

            // Arguments are read in the constructor's parameter order, which mirrors
            // writeToParcel: flag, id, pan, info, notify, nortazo flag, image, bankPanId.
            override fun createFromParcel(parcel: Parcel): Card {
                // Kotlin evaluates arguments left to right, so each read happens in sequence, and
                // a presence int is always consumed before the nested creator reads its fields.
                return Card(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else NotifyInfo.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) CardImage.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
                )
            }

            // Kotlin's arrayOfNulls(size) returns an array of that length with every slot null;
            // Parcel fills it with Card instances when reading arrays.
            override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
        }
    }
}
