/*
 * Carries one onboarding screen, parsed from JSON by Gson through the hyphenated keys, and passes
 * it between Android components as a Parcel. writeToParcel and Creator.createFromParcel must walk
 * the same order: id, close flag, title, centering flag, component count and components,
 * pagination marker, then the two URLs. A change on one side must be mirrored on the other, or
 * every later field is read misaligned.
 */
package ua.telviro.data.rest.entities.api2.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class OnboardingStep(
    @SerializedName("step-id") val stepId: String,
    @SerializedName("has-close-btn") val hasCloseBtn: Boolean,
    @SerializedName("page-title") val pageTitle: String,
    @SerializedName("y-centered?") val yCentered: Boolean,
    @SerializedName("components") val components: List<BaseOnboardingComponent>,
    @SerializedName("pagination") val pagination: OnboardingPagination? = null,
    @SerializedName("close-app-post-url") val closeAppPostUrl: String? = null,
    @SerializedName("close-btn-post-url") val closeBtnPostUrl: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<OnboardingStep> {
        override fun createFromParcel(source: Parcel): OnboardingStep {
            val stepId = source.readString()!!
            // Booleans travel as 1 or 0, and any nonzero int reads back as true.
            val hasCloseBtn = source.readInt() != 0
            val pageTitle = source.readString()!!
            val yCentered = source.readInt() != 0
            val count = source.readInt()
            // readParcelable returns a nullable value, so the list is built nullable and cast at
            // the end, and it is sized by the count that components.size wrote.
            val components = ArrayList<BaseOnboardingComponent?>(count)
            repeat(count) {
                components.add(source.readParcelable(OnboardingStep::class.java.classLoader))
            }
            // Marker 0 means no pagination; otherwise the pagination's own fields follow inline,
            // so its creator reads from the current position.
            val pagination = if (source.readInt() == 0) null else OnboardingPagination.CREATOR.createFromParcel(source)
            // Arguments are evaluated left to right, so the two readString calls pick
            // closeAppPostUrl and then closeBtnPostUrl, matching the write order.
            @Suppress("UNCHECKED_CAST")
            return OnboardingStep(
                stepId,
                hasCloseBtn,
                pageTitle,
                yCentered,
                components as List<BaseOnboardingComponent>,
                pagination,
                source.readString(),
                source.readString()
            )
        }
        override fun newArray(size: Int): Array<OnboardingStep?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OnboardingStep> = Creator()
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(stepId)
        writeInt(if (hasCloseBtn) 1 else 0)
        writeString(pageTitle)
        writeInt(if (yCentered) 1 else 0)
        writeInt(components.size)
        for (component in components) {
            writeParcelable(component, flags)
        }
        if (pagination == null) {
            writeInt(0)
        } else {
            writeInt(1)
            pagination.writeToParcel(this, flags)
        }
        writeString(closeAppPostUrl)
        writeString(closeBtnPostUrl)
    }
}
