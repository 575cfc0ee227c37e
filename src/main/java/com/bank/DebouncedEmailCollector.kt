package com.bank

import android.text.Editable
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment

/** Checks the e-mail of [fragment] once typing has paused, which also re-arms the sign button. */
class DebouncedEmailCollector(private val fragment: SignRemoteDocumentFragment) : suspend (Editable?) -> Unit {
    override suspend fun invoke(text: Editable?) {
        fragment.validateEmail(text?.toString().orEmpty())
    }
}
