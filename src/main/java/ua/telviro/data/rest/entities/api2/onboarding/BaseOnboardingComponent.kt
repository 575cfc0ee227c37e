package ua.telviro.data.rest.entities.api2.onboarding

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Base of the onboarding components; uiType is the only field it writes to or reads from a Parcel.
 */
open class BaseOnboardingComponent (
    @SerializedName("ui-type")
    var uiType: String? = ""
): Parcelable {
    /**
     * Subclasses add no writing of their own, so only uiType survives a round trip through a
     * Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uiType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BaseOnboardingComponent> = object : Parcelable.Creator<BaseOnboardingComponent> {
            // Always rebuilds the base type, never the subclass that was written.
            override fun createFromParcel(parcel: Parcel): BaseOnboardingComponent = BaseOnboardingComponent(parcel.readString())
            override fun newArray(size: Int): Array<BaseOnboardingComponent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
