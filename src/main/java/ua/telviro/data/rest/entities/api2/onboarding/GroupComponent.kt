/*
 * Holds a group's label, its select and unselect URLs, its selection state and its list of values,
 * read by Gson from the JSON keys shown. Unlike the onboarding components, it implements
 * Parcelable field by field, so writeToParcel and CREATOR must keep the same field order.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupComponent(
    @SerializedName("label")
    val label: String,
    @SerializedName("select-partial-post-url")
    val selectPostUrl: String,
    @SerializedName("unselect-partial-post-url")
    val unselectUrl: String,
    @SerializedName("selected?")
    val selected: Boolean = false,
    @SerializedName("selected-value")
    val selectedValue: String? = null,
    @SerializedName("values")
    val values: List<String>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes six values, with selected stored as an int (1 for true, 0 for false); this order must
     * match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(selectPostUrl)
        dest.writeString(unselectUrl)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeString(selectedValue)
        dest.writeStringList(values)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GroupComponent> = object : Parcelable.Creator<GroupComponent> {
            override fun createFromParcel(parcel: Parcel): GroupComponent {
                // Reads the values in write order; any nonzero int becomes true, and the `!!` on
                // label, both URLs and values throws if the parcel holds null there.
                return GroupComponent(
                    label = parcel.readString()!!,
                    selectPostUrl = parcel.readString()!!,
                    unselectUrl = parcel.readString()!!,
                    selected = parcel.readInt() != 0,
                    selectedValue = parcel.readString(),
                    values = parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<GroupComponent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
