/*
 * Holds an optional session identifier; as a data class it compares by value and supports copy.
 */
package com.bank

data class FirebaseSessionsData(
    val sessionId: String?
)
