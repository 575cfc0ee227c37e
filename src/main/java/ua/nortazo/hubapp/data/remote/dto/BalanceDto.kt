/*
 * Both amounts are nullable, so absent JSON keys read as null.
 */
package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

data class BalanceDto(@SerializedName("account") val account: Double?, @SerializedName("bonus") val bonus: Double?)
