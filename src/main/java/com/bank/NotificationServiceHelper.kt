/*
 * Holds a context, a NotificationHelper built from that context at construction, and a log tag.
 */
package com.bank

import android.content.Context

class NotificationServiceHelper(val context: Context) {

    val helper = NotificationHelper(context)

    companion object {
        val TAG: String = NotificationServiceHelper::class.java.simpleName
    }
}
