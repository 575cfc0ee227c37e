/*
 * Gson model of an onboarding step's position: its index, the step count, and next and previous
 * URLs, each with an enabled flag. Parcelable is implemented by hand, so writeToParcel and Creator
 * must list the fields in the same order.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnboardingPagination(
        @SerializedName("step-idx")
        val stepIdx: Int,
        @SerializedName("steps-count")
        val stepsCount: Int,
        @SerializedName("next-post-url")
        val nextPostUrl: String,
        @SerializedName("next-enabled")
        val nextEnabled: Boolean,
        @SerializedName("prev-post-url")
        val prevPostUrl: String,
        @SerializedName("prev-enabled")
        val prevEnabled: Boolean
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stepIdx)
        dest.writeInt(stepsCount)
        dest.writeString(nextPostUrl)
        // Booleans are stored as ints, 1 for true; the reader treats any non-zero value as true.
        dest.writeInt(if (nextEnabled) 1 else 0)
        dest.writeString(prevPostUrl)
        dest.writeInt(if (prevEnabled) 1 else 0)
    }

    class Creator : android.os.Parcelable.Creator<OnboardingPagination> {
        /**
         * Values are read in exactly the order writeToParcel wrote them; swapping two readInt
         * calls would silently mix up stepIdx and stepsCount.
         */
        override fun createFromParcel(source: Parcel) = OnboardingPagination(
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!,
                source.readInt() != 0
        )

        override fun newArray(size: Int): Array<OnboardingPagination?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: android.os.Parcelable.Creator<OnboardingPagination> = Creator()
    }

}
