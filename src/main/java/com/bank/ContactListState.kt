package com.bank

/**
 * The contact list a PaymentContactClickListener belongs to: while isClickable is false, taps on
 * its contacts are ignored.
 */
interface ContactListState {
    var isClickable: Boolean
}
