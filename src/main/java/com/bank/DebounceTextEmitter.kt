/*
 * Emits the edit text's current text, which may be null, into the given flow collector.
 */
package com.bank

import android.text.Editable
import android.widget.EditText
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun DebounceTextEmitter(emitter: FlowCollector<Editable?>, item: EditText) {
    emitter.emit(item.text)
}
