/*
 * Holds a checkout card response, a type plus optional data with a context map and two URLs, and
 * makes it Parcelable so it can be passed in Android Bundles or Intents. CheckoutCard writes its
 * type, then an int flag for whether data is present, then hands off to Data. Data writes the
 * context as a Serializable, followed by the two strings. Each CREATOR reads back in exactly the
 * write order, so changing the order on one side without the other would put values into the wrong
 * fields.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckoutCard(
    var type: String? = null,
    var data: Data? = null
) : Parcelable {

    data class Data(
        var ctx: CheckoutCardCtx? = null,
        var url: String? = null,
        @SerializedName("return-url")
        var returnUrl: String? = null
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(source: Parcel): Data {
                    return Data(
                        source.readSerializable() as CheckoutCardCtx?,
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // The context map goes in as a Serializable, so createFromParcel must read it first
            // and cast it back before reading the two strings.
            dest.writeSerializable(ctx)
            dest.writeString(url)
            dest.writeString(returnUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(type)
        // The 0/1 flag marks a missing data object; the reader checks it before calling
        // Data.CREATOR, since Data itself writes no null marker.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data!!.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutCard> = object : Parcelable.Creator<CheckoutCard> {
            override fun createFromParcel(source: Parcel): CheckoutCard {
                return CheckoutCard(
                    source.readString(),
                    if (source.readInt() == 0) null else Data.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<CheckoutCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
