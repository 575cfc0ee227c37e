/*
 * Click handler that passes its fixed contact to a non-null callback, without hiding the keyboard
 * or resetting focus.
 */
package com.bank

import android.view.View
import com.bank.domain.model.p2p.P2pItem

class ContactClickListener(
    private val callback: ((P2pItem.Contact) -> Unit),
    private val contact: P2pItem.Contact
) : View.OnClickListener {

    override fun onClick(view: View) {
        callback.invoke(contact)
    }
}
