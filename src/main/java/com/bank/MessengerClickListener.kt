/*
 * Forwards a click on a row to the adapter's onItemClick callback, passing the messenger this
 * listener was built with.
 */
package com.bank

import android.view.View
import com.bank.domain.model.messenger.Messenger

internal class MessengerClickListener(
    private val adapter: MessengerAdapter,
    private val messenger: Messenger
) : View.OnClickListener {
    override fun onClick(view: View) {
        @Suppress("UNCHECKED_CAST")
        (adapter.onItemClick as (Messenger) -> Unit).invoke(messenger)
    }
}
