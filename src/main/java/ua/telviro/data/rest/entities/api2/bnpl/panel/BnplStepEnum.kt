/*
 * Lists the flow's step ids, each mapped by Gson from a JSON string and carrying that same string
 * in serializedName, so code can get the wire id back from a constant; NOT_SET takes the empty
 * string.
 */
package ua.telviro.data.rest.entities.api2.bnpl.panel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BnplStepEnum(
    val serializedName: String
) : Parcelable {

    @SerializedName("")
    NOT_SET(""),

    @SerializedName("bnpl-dia-qr")
    BNPL_DIA_QR("bnpl-dia-qr"),

    @SerializedName("bnpl-profile")
    BNPL_PROFILE("bnpl-profile"),

    @SerializedName("bnpl-approved")
    BNPL_APPROVED("bnpl-approved"),

    @SerializedName("bnpl-rejected")
    BNPL_REJECTED("bnpl-rejected"),

    @SerializedName("bnpl-split")
    BNPL_SPLIT("bnpl-split"),

    @SerializedName("bnpl-intro")
    BNPL_INTRO("bnpl-intro"),

    @SerializedName("bnpl-intro-2")
    BNPL_INTRO_2("bnpl-intro-2"),

    @SerializedName("bnpl-req-black")
    BNPL_REQ_BLACK("bnpl-req-black"),

    @SerializedName("bnpl-already")
    BNPL_ALREADY("bnpl-already"),

    @SerializedName("bnpl-card")
    BNPL_CARD("bnpl-card"),

    @SerializedName("bnpl-tax-id")
    BNPL_TAX_ID("bnpl-tax-id"),

    @SerializedName("bnpl-pre-dia")
    BNPL_PRE_DIA("bnpl-pre-dia");
}
