/*
 * Callbacks for a chosen ZonedDateTime, a dismissal, or entered text.
 */
package com.bank

import java.time.ZonedDateTime

interface DateTimeCallback2 {

    fun onDateTimeSelected(calendar: ZonedDateTime)

    fun onDismissed()

    fun onTextEntered(text: String)
}
