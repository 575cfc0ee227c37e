/*
 * Gson maps the two listed row-id strings of checkout summary rows to these constants.
 */
package ua.telviro.data.rest.entities.api2.freebank.checkout

import com.google.gson.annotations.SerializedName

enum class RowId {
    @SerializedName("row-total-payment")
    TOTAL_PAYMENT,

    @SerializedName("row-total-kastacard")
    KASTACARD,
}
