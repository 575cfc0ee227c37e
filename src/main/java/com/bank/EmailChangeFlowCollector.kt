package com.bank

import android.text.Editable
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment

/**
 * Runs on every change of the e-mail field of [fragment]: the sign button stays off until the
 * debounced check ([DebouncedEmailCollector]) has validated the new text, so a click cannot use
 * the handler bound to the previous e-mail.
 */
class EmailChangeFlowCollector(
    private val fragment: SignRemoteDocumentFragment,
    private val binding: FragmentSignRemoteDocumentBinding
) : suspend (Editable?) -> Unit {
    override suspend fun invoke(text: Editable?) {
        fragment.applyButtonState(false, binding.btnSign)
    }
}
