package com.bank

/**
 * Listener of OpenCreditCardWaitingFragment (its dataHolder): the host handles the screen's back
 * press and its button click.
 */
interface DataHolder {
    fun handleBack()
    fun onClick()
}
