package com.bank

fun String.toDoubleOrNull(): Double? =
    try {
        if (isParsableDouble()) toDouble()
        else null
    } catch (e: NumberFormatException) {
        null
    }

/**
 * index marks where the next part starts and cursor scans it; endIndex is inclusive, so every
 * bound check uses <= or >.
 */
private fun String.isParsableDouble(): Boolean {
    val s = this
    val len = s.length
    var start = 0
    var endIndex = len - 1
    // Leading characters at or below ' ' are skipped, as String.trim does, and blank text is
    // rejected right away.
    while (start <= endIndex && s[start] <= ' ')
        start++
    if (start > endIndex)
        return false

    while (endIndex > start && s[endIndex] <= ' ')
        endIndex--

    when (s[start]) {
        '+', '-' -> start++
    }
    if (start > endIndex)
        return false

    var index = start
    var cursor: Int
    var haveHex = false

    // A lone "0" is accepted at once; "0x" or "0X" opens the hex branch, which folds letters to
    // lower case with or 0x20 before the a..f test.
    if (s[index] == '0') {
        if (index + 1 > endIndex)
            return true
        if ((s[index + 1].lowercaseChar()) == 'x') {
            haveHex = true
            index += 2
            cursor = index
            while (cursor <= endIndex) {
                val c = s[cursor]
                if (c !in '0'..'9' && (c.code or 0x20).toChar() !in 'a'..'f') break
                cursor += 1
            }
            val haveDigits = index != cursor
            if (cursor <= endIndex) {
                val haveFraction: Boolean
                if (s[cursor] == '.') {
                    cursor += 1
                    index = cursor
                    while (cursor <= endIndex) {
                        val c = s[cursor]
                        if (c !in '0'..'9' && (c.code or 0x20).toChar() !in 'a'..'f') break
                        cursor += 1
                    }
                    haveFraction = index != cursor
                } else {
                    haveFraction = false
                }
                // index becomes -1 when neither integer nor fraction hex digits were found, e.g.
                // "0x.p1".
                index = if (!(haveDigits || haveFraction)) -1 else cursor
            } else {
                index = -1
            }
            // a hexadecimal number must be followed by a binary exponent
            if (index == -1 || index > endIndex)
                return false
        }
    }

    // Decimal mantissa: "12.5" runs past endIndex and returns true at the check below, while "12d"
    // stops at the 'd' for the suffix check.
    if (!haveHex) {
        cursor = index
        while (cursor <= endIndex) {
            if (s[cursor] !in '0'..'9')
                break
            cursor += 1
        }
        val haveDigits = index != cursor
        if (!(cursor <= endIndex)) {
            index = cursor
        } else {
            val haveFraction: Boolean
            if (s[cursor] == '.') {
                cursor += 1
                index = cursor
                while (cursor <= endIndex) {
                    val c = s[cursor]
                    if (c !in '0'..'9')
                        break
                    cursor += 1
                }
                haveFraction = index != cursor
            } else {
                haveFraction = false
            }
            index = cursor
            if (!haveDigits && !haveFraction) {
                // With no digits at all, the rest must be exactly "NaN" or "Infinity",
                // case-sensitive, which is chosen by its length: endIndex equals index+2 or
                // index+7.
                val special = if (endIndex == index + 2) "NaN" else if (endIndex == index + 7) "Infinity" else null
                index = if (special == null || s.indexOf(special, index, false) != index) -1 else endIndex + 1
            }
        }
        if (index == -1)
            return false
        if (index > endIndex)
            return true
    }

    // The next character must open the exponent, 'p' for hex or 'e' for decimal; otherwise only a
    // d or f that is the last character passes, e.g. "3f".
    when (s[index].lowercaseChar()) {
        if (haveHex) 'p' else 'e' -> index += 1
        else -> return if (!haveHex && (s[index].lowercaseChar() == 'd' || s[index].lowercaseChar() == 'f'))
            index == endIndex
        else
            false
    }

    if (index > endIndex)
        return false

    when (s[index]) {
        '+', '-' -> index += 1
    }
    if (index > endIndex)
        return false

    // Exponent digits must reach the end or stop right before a final d or f: for "1.5e3f" the
    // cursor ends at 'f' and passes, while "1e" already failed above.
    cursor = index
    while (cursor <= endIndex) {
        if (s[cursor] !in '0'..'9')
            break
        cursor += 1
    }
    return if (cursor > endIndex) {
        true
    } else if (cursor == endIndex && (s[cursor].lowercaseChar() == 'd' || s[cursor].lowercaseChar() == 'f')) {
        true
    } else {
        false
    }
}
