/*
 * Maps snake_case name keys; only phone is nullable, so it may be absent.
 */
package ua.nortazo.hubapp.data.remote.dto

import com.google.gson.annotations.SerializedName

data class BuyerDto(@SerializedName("first_name") val firstName: String, @SerializedName("last_name") val lastName: String, @SerializedName("phone") val phone: String?)
