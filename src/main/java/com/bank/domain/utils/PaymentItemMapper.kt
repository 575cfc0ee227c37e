package com.bank.domain.utils

import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.topupphone.PaymentItem

/**
 * Turns contact lists into the rows of the contact screens: the user's own number first (under
 * its badge), then an optional contacts-count row, then the contacts in the order given, each run
 * of contacts with the same first letter headed by a letter row. An empty contact list gives the
 * empty-state row, which the screens swap for the access request when contacts permission is
 * missing.
 */
object PaymentItemMapper {

    /**
     * Rows of the phone top-up contact list. [showContactsCount] puts a "Contacts N" row, N being
     * the number of contacts passed, before the letter-grouped contacts.
     */
    fun prepareData(
        myContact: PaymentItem.PaymentContact?,
        contacts: List<PaymentItem.PaymentContact>,
        showContactsCount: Boolean = false
    ): List<PaymentItem> {
        val items = mutableListOf<PaymentItem>()
        if (myContact != null) {
            items.add(PaymentItem.MyPhoneBadge)
            items.add(myContact)
        }
        if (contacts.isEmpty()) {
            items.add(PaymentItem.EmptyState)
            return items
        }
        if (showContactsCount) {
            items.add(PaymentItem.PaymentContactsCount(contacts.size))
        }
        // Letters are compared as they are, so "a" and "A" start separate groups, as in the
        // screens that regroup filtered lists.
        var previousLetter: String? = null
        contacts.forEachIndexed { index, contact ->
            val letter = contact.name.firstOrNull()?.toString()
            if (index == 0 || letter != previousLetter) {
                items.add(PaymentItem.PaymentLetter(letter))
            }
            items.add(contact)
            previousLetter = letter
        }
        return items
    }

    /**
     * The same rows for the P2P recipient lists, built from P2pItem types.
     */
    fun prepareDataForP2p(
        myContact: P2pItem.Contact?,
        contacts: List<P2pItem.Contact>,
        showContactsCount: Boolean = false
    ): List<P2pItem> {
        val items = mutableListOf<P2pItem>()
        if (myContact != null) {
            items.add(P2pItem.MyPhoneBadge)
            items.add(myContact)
        }
        if (contacts.isEmpty()) {
            items.add(P2pItem.EmptyState)
            return items
        }
        if (showContactsCount) {
            items.add(P2pItem.PaymentContactsCount(contacts.size))
        }
        var previousLetter: String? = null
        contacts.forEachIndexed { index, contact ->
            val letter = contact.name.firstOrNull()?.toString()
            if (index == 0 || letter != previousLetter) {
                items.add(P2pItem.PaymentLetter(letter))
            }
            items.add(contact)
            previousLetter = letter
        }
        return items
    }
}
