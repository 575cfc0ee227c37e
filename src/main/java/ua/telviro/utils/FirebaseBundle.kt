/*
 * Stores a string in a Bundle after capping the key and value lengths, marking any cut text with a
 * tilde.
 */
package ua.telviro.utils

import android.os.Bundle

const val MAX_KEY_LENGTH = 40
const val MAX_VALUE_LENGTH = 100

fun Bundle.putFirebaseString(key:String?, value:String?) {
    var firebaseKey = key
    // A key of 40 or more characters becomes its first 38 plus ~, 39 in all; values are capped at
    // 99 the same way.
    if (key?.isNotEmpty() == true && key.length >= MAX_KEY_LENGTH) {
        firebaseKey = key.substring(0, MAX_KEY_LENGTH - 2) + "~"
    }
    val firebaseValue = if (value?.isNotEmpty() == true && value.length >= MAX_VALUE_LENGTH) {
        value.substring(0, MAX_VALUE_LENGTH - 2) + "~"
    } else {
        value
    }
    putString(firebaseKey, firebaseValue)
}
