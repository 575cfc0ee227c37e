package ua.telviro.data.rest.entities.api2.bnpl.profile.lists

import com.google.gson.annotations.SerializedName

enum class BnplProgressEnum {
    @SerializedName("late")
    BNPL_LATE,

    @SerializedName("todo")
    BNPL_TODO,

    @SerializedName("done")
    BNPL_DONE,

    /**
     * The JSON spelling "cancelled" differs from the constant name, so only the annotation links
     * them.
     */
    @SerializedName("cancelled")
    BNPL_CANCELED
}
