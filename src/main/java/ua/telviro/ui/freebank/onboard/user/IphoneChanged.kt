/*
 * Callback an input watcher uses to report the phone number changed.
 */
package ua.telviro.ui.freebank.onboard.user

interface IphoneChanged {

    fun changed()

}
