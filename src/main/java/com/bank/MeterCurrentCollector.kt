/*
 * Feeds EditText input into a channel. collect attaches a MetersInputTextWatcher, suspends in
 * awaitClose until the channel closes, and only then removes the watcher.
 */
package com.bank

import android.widget.EditText

class MeterCurrentCollector(private val editText: EditText) {

    suspend fun collect(wrapper: ChannelWrapper<String>) {
        val textWatcher = MetersInputTextWatcher(editText, wrapper)
        editText.addTextChangedListener(textWatcher)
        wrapper.awaitClose {
            editText.removeTextChangedListener(textWatcher)
        }
    }

}
