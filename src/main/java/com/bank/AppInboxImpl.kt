/*
 * Implements AppInbox, holding only a private tag set to the class's simple name.
 */
package com.bank

internal class AppInboxImpl : AppInbox {
    companion object {
        private val TAG = AppInboxImpl::class.java.simpleName
    }
}
