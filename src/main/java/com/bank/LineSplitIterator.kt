package com.bank

import java.util.NoSuchElementException

/**
 * Iterator for splitting a string by line separators.
 * Pure Iterator<String> (not Iterable).
 */
class LineSplitIterator(val text: String) : Iterator<String>, FloatIterableMarker {
    /**
     * state is 0 when the next line is not yet computed, 1 when it is ready, and 2 at the end. A
     * delimiterLength of -1 means the last line had no separator.
     */
    var position = 0
    var lineEnd = 0
    var delimiterLength = 0
    var state = 0

    override fun hasNext(): Boolean {
        if (state != 0) {
            return state == 1
        }

        // Set once the previous line ended the text without a separator.
        if (delimiterLength < 0) {
            // No more lines
            state = 2
            return false
        }

        val length = text.length
        var i = position
        var endOfLine = -1
        // Stays -1 when the rest of the text has no separator, so this is the last line
        var sepLength = -1

        while (i < length) {
            val c = text[i]
            if (c == '\n' || c == '\r') {
                endOfLine = i
                // Check for \r\n combination
                sepLength = if (c == '\r' && (i + 1) < text.length && text[i + 1] == '\n') 2 else 1
                break
            }
            i++
        }

        // With no separator the line runs to the end of the text, so text ending in a newline
        // still yields a final empty line.
        endOfLine = if (endOfLine >= 0) endOfLine else text.length
        state = 1
        delimiterLength = sepLength
        lineEnd = endOfLine
        return true
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()

        state = 0
        val start = position
        val end = lineEnd
        // Skips the separator, two characters for \r\n, so a \r\n pair never yields an empty line.
        position = end + delimiterLength
        return text.substring(start, end)
    }

    companion object
}
