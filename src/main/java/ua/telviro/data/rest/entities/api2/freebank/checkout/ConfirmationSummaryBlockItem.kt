/*
 * One label and value row of a checkout confirmation summary, read by Gson from hyphenated JSON
 * keys.
 */
package ua.telviro.data.rest.entities.api2.freebank.checkout

import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.main.Icon

data class ConfirmationSummaryBlockItem(
    @SerializedName("label") val label: String,
    @SerializedName("value") val value: String,
    @SerializedName("rowid") val rowId: RowId?,
    @SerializedName("click-action") val clickAction: ClickAction?,
    @SerializedName("icon") val icon: Icon?
)
