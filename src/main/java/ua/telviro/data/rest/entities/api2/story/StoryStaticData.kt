/*
 * Carries a string-to-string map read by Gson from the JSON key "url-labels". It writes the map
 * into a Parcel as a count followed by alternating key and value strings, and its creator reads
 * that same layout back in the same order.
 */
package ua.telviro.data.rest.entities.api2.story

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class StoryStaticData(
        @SerializedName("url-labels")
        val urlLabels: HashMap<String, String>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many pairs to read, so it must come before
        // the entries.
        dest.writeInt(urlLabels.size)
        urlLabels.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StoryStaticData> = object : Parcelable.Creator<StoryStaticData> {
            override fun createFromParcel(parcel: Parcel): StoryStaticData {
                val size = parcel.readInt()
                // An empty map writes 0 and reads back as an empty map.
                val urlLabels = HashMap<String, String>(size)
                (0 until size).forEach { _ ->
                    urlLabels.put(parcel.readString()!!, parcel.readString()!!)
                }
                return StoryStaticData(urlLabels)
            }

            override fun newArray(size: Int): Array<StoryStaticData?> = arrayOfNulls(size)
        }
    }
}
