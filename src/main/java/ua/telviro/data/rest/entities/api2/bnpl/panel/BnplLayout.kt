/*
 * Holds one screen layout of a buy-now-pay-later panel, read from JSON by Gson and passed between
 * Android components as a Parcelable. Each hyphenated JSON key maps to a camel-case property
 * through its SerializedName, so renaming a property does not change the wire format, but changing
 * the annotation string does. Every property is nullable, because any key may be absent from a
 * given payload and Gson then leaves it null.
 */
package ua.telviro.data.rest.entities.api2.bnpl.panel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds writeToParcel and CREATOR from the primary constructor, so every property type,
 * including the nested panel types inside lists, must itself be Parcelable or otherwise supported
 * by Parcelize. Adding a property therefore also changes what is written to and read from the
 * parcel.
 */
@Parcelize
data class BnplLayout(
    @SerializedName("button-txt")
    val buttonTxt: String?,
    @SerializedName("hint-text")
    val hintText: String?,
    @SerializedName("hint-title")
    val hintTitle: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("image1")
    val image1: String?,
    @SerializedName("image2")
    val image2: String?,
    @SerializedName("list")
    val list: ArrayList<BnplLayoutListItem>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("title2")
    val title2: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("items")
    val items: ArrayList<String>?,
    @SerializedName("checkbox")
    val checkbox: BnplCheckBox?,
    @SerializedName("disclaimer")
    val disclaimer: String?,
    @SerializedName("total-text")
    val totalText: String?,
    @SerializedName("total-uah")
    val totalUah: String?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("inputs")
    val inputs: ArrayList<BnplInput>?,

    @SerializedName("qr-url")
    val qrUrl: String?,
    @SerializedName("expires-at")
    val expiresAt: Date?,
    @SerializedName("timer-txt")
    val timerTxt: String?,
    @SerializedName("timeout-txt")
    val timeoutTxt: String?,
    @SerializedName("app-open-dia-button-txt")
    val appOpenDiaButtonTxt: String?,
    @SerializedName("app-renew-dia-button-txt")
    val appRenewDiaButtonTxt: String?,
    @SerializedName("spinner")
    val spinner: Boolean?,
    @SerializedName("note")
    val bnplNote: BnplNote?,
    @SerializedName("main-button")
    val mainButton: BnplButton?,
    @SerializedName("secondary-button")
    val secondaryButton: BnplButton?,
    @SerializedName("bnpl-intro-slides")
    val bnplIntroSlides: List<BnplIntroSlide>?,
    @SerializedName("bnpl-limit-uah-title")
    val bnplLimitUahTitle: String?,
    @SerializedName("bnpl-limit-uah")
    val bnplLimitUah: String?,
    @SerializedName("bnpl-limit-uah-img")
    val bnplLimitUahImg: String?
): Parcelable
