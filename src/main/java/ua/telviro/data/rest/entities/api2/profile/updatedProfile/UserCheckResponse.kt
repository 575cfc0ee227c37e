/*
 * Holds the result of a user check parsed by Gson: a supplier flag and an optional supplier name.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile

import com.google.gson.annotations.SerializedName

data class UserCheckResponse(
    @SerializedName("is_supplier")
    val isSupplier: Boolean,
    @SerializedName("supplier_name")
    val supplierName: String?
)
