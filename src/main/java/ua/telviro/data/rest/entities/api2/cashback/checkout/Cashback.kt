/*
 * Gson-mapped checkout cashback: whether cashback can pay, plus integer to-pay and total amounts.
 */
package ua.telviro.data.rest.entities.api2.cashback.checkout

import com.google.gson.annotations.SerializedName

data class Cashback(
        @SerializedName("can-pay") val canPay: Boolean,
        @SerializedName("to-pay") val toPay: Int,
        @SerializedName("total") val total: Int) {

    /**
     * Lists all three fields in declaration order.
     */
    override fun toString(): String {
        return "Cashback(canPay=$canPay, toPay=$toPay, total=$total)"
    }
}
