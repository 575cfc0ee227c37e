/*
 * Three cashback states, each paired with a lowercase string code.
 */
package ua.telviro.data.rest.entities.api2.cashback.hint

enum class CashBackHasBlack(val hasBlack: String) {
    NOBLACK("noblack"),
    BLACK("black"),
    ANON("anon")
}
