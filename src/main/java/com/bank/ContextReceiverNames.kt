/*
 * Builds indexed context-receiver identifiers, so index 2 gives "$context_receiver_2". It also
 * holds a regex that matches any character that is neither a letter nor a digit.
 */
package com.bank

import kotlin.reflect.jvm.internal.impl.name.Name

internal object ContextReceiverNames {
    const val CONTEXT_RECEIVER_PREFIX = "\$context_receiver"
    val NON_LETTER_OR_DIGIT_REGEX = "[^\\p{L}\\p{Digit}]".toRegex()

    fun contextReceiverIdentifier(i: Int) = Name.identifier("${CONTEXT_RECEIVER_PREFIX}_$i")
}
