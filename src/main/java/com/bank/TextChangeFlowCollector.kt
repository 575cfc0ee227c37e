package com.bank

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Turns the text changes of one EditText into a flow: each change emits the field's Editable.
 * The watcher is added when the flow is collected and removed when the collection ends.
 */
class TextChangeFlowCollector(private val text: EditText) {

    fun buildFlow(): Flow<Editable?> = callbackFlow {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                trySend(s)
            }
        }
        text.addTextChangedListener(watcher)
        awaitClose { text.removeTextChangedListener(watcher) }
    }
}
