/*
 * Pairs an EditText's collector-built flow with a factory wrapping each emitter in
 * DebounceTextEmitter, forming a TextChangeFlow.
 */
package com.bank

import android.text.Editable
import android.widget.EditText

object TextChangeFlowFactory {
    @JvmStatic
    fun textChanges(
        text: EditText,
    ): TextChangeFlow<Editable?> {
        return TextChangeFlow(
            TextChangeFlowCollector(text).buildFlow(),
            { emitter -> DebounceTextEmitter(emitter, text) }
        )
    }
}
