/*
 * One cashback entry with its amount as a number and as text, creation date, color, icon, label
 * and order code.
 */
package ua.telviro.data.rest.entities.api2.cashback

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CashBackItem(
    val amount: Float,
    @SerializedName("amount-str")
    val amountStr: String,
    val color: String,
    val created: Date,
    val description: String,
    val icon: Icon,
    val label: String,
    @SerializedName("order-code")
    val orderCode: String
)
