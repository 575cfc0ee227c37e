/*
 * Holds a file-private property reference that reads a Firebase Timestamp's seconds field.
 */
package com.bank

import com.google.firebase.Timestamp

private val timestampSecondsProperty = Timestamp::seconds
