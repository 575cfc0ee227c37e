/*
 * Wraps an optional onboarding step that Gson reads from "onboarding-step", and implements
 * Parcelable by hand so the object can travel inside an Android Parcel.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnboardingData(
        @SerializedName("onboarding-step")
        val onboardingStep: OnboardingStep?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int flag marks whether a step follows: 0 means null and 1 means the step's own
        // fields come next.
        if (onboardingStep == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            onboardingStep.writeToParcel(dest, flags)
        }
    }

    class Creator : android.os.Parcelable.Creator<OnboardingData> {
        /**
         * This reads the flag first and hands the rest of the parcel to OnboardingStep.CREATOR
         * only when the flag is non-zero, matching the write order.
         */
        override fun createFromParcel(source: Parcel) = OnboardingData(if (source.readInt() == 0) null else OnboardingStep.CREATOR.createFromParcel(source))
        override fun newArray(size: Int): Array<OnboardingData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: android.os.Parcelable.Creator<OnboardingData> = Creator()
    }

}
