/*
 * Passes each text change as a String to the fragment's validateEmail, and null text becomes
 * "null".
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment

class SignCodeTextCollector(
    val fragment: SignRemoteDocumentFragment,
) {
    fun emit(it: CharSequence?) {
        val code = it.toString()
        fragment.validateEmail(code)
    }

}
