/*
 * Gson-serialized payload carrying a single tax ID under the JSON key "tax-id".
 */
package ua.telviro.data.rest.entities.api2.bnpl.panel.flows

import com.google.gson.annotations.SerializedName

data class InfoByTaxRequest(
    @SerializedName("tax-id")
    val taxId: String
)
