package com.bank

import android.widget.EditText

object TextChangeFlowFactory {
    @JvmStatic
    fun create(
        text: EditText,
    ): TextChangeFlow {
        // Pairs a flow of the field's text changes with a debounced emitter for the same EditText.
        return TextChangeFlow(
            TextChangeFlowCollector(text).buildFlow(),
            DebounceTextEmitter(text)
        )
    }
}
