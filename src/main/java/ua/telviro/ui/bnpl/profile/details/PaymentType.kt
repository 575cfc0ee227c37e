/*
 * Two payment type constants, FULL and SINGLE, with no behavior.
 */
package ua.telviro.ui.bnpl.profile.details

enum class PaymentType {
    FULL,
    SINGLE
}
