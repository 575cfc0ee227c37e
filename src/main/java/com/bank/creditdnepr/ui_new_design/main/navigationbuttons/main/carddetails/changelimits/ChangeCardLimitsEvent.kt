package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits

/**
 * What the change-limit screen is told to do by its view model.
 */
sealed class ChangeCardLimitsEvent {
    /** The limit was saved; the screen closes. */
    object CloseScreen : ChangeCardLimitsEvent()

    /** Shows the error card with [error]; null hides it. */
    data class ShowError(val error: String?) : ChangeCardLimitsEvent()

    /** The entered value is longer than allowed. */
    object MaxLengthInput : ChangeCardLimitsEvent()

    /** The input text goes back to its plain colour. */
    object MaxLengthTextColor : ChangeCardLimitsEvent()

    /** The input text turns orange as a warning. */
    object MaxLengthTextColorOrange : ChangeCardLimitsEvent()
}
