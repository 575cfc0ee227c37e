package com.bank.domain.utils

/**
 * Luhn check of a card number given as digits only: from the rightmost digit, every second digit
 * is doubled (minus 9 when above 9) and the sum must be a multiple of 10. An empty string or one
 * with a non-digit character is not valid.
 */
fun String.luhnCardNumberValidator(): Boolean {
    if (isEmpty() || any { !it.isDigit() }) return false
    var sum = 0
    for ((index, char) in reversed().withIndex()) {
        var digit = char - '0'
        if (index % 2 == 1) {
            digit *= 2
            if (digit > 9) digit -= 9
        }
        sum += digit
    }
    return sum % 10 == 0
}
