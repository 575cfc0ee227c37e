/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package ua.telviro.ui.payment.events

class ClosePaymentDoneFragmentEvent
