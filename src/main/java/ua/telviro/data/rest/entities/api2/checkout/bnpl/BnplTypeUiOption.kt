/*
 * Gson model pairing a BnplType, decoded through its constants' SerializedName values, with its
 * suboptions and two labels.
 */
package ua.telviro.data.rest.entities.api2.checkout.bnpl

import com.google.gson.annotations.SerializedName

data class BnplTypeUiOption(
    @SerializedName("bnpl-suboptions")
    val bnplSuboptions: List<BnplSuboption>,
    @SerializedName("bnpl-type")
    val bnplType: BnplType,
    @SerializedName("option-label")
    val optionLabel: String,
    @SerializedName("payment-label")
    val paymentLabel: String,
)
