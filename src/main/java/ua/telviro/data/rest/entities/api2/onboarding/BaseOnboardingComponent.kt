package ua.telviro.data.rest.entities.api2.onboarding

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.SupportedUiComponents

/**
 * Base of the onboarding components; a Parcel carries uiType, which names the component's class,
 * and its fields as JSON.
 */
open class BaseOnboardingComponent (
    @SerializedName("ui-type")
    var uiType: String? = ""
): Parcelable {
    /**
     * Subclasses add no writing of their own, so uiType and the JSON of all fields, uiType's and
     * the subclass's own, are written here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uiType)
        dest.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BaseOnboardingComponent> = object : Parcelable.Creator<BaseOnboardingComponent> {
            // Rebuilds the class that uiType names, as OnboardingDeserializer does, with its fields.
            override fun createFromParcel(parcel: Parcel): BaseOnboardingComponent {
                val type = SupportedUiComponents.findByType(parcel.readString())?.clazz ?: BaseOnboardingComponent::class.java
                return Gson().fromJson(parcel.readString(), type)
            }
            override fun newArray(size: Int): Array<BaseOnboardingComponent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
