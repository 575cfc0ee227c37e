/*
 * Lazily exposes a BufferedReader's lines as a Sequence, reading one line ahead in hasNext and
 * handing it out in next. Every iterator shares the same reader, so a second iteration continues
 * where the first stopped.
 */
package com.bank

import java.io.BufferedReader
import java.util.NoSuchElementException

class LineReaderSequence(val reader: BufferedReader) : Sequence<String> {
    public override fun iterator(): Iterator<String> {
        return object : Iterator<String> {
            private var nextLine: String? = null
            private var done: Boolean = false

            public override fun hasNext(): Boolean {
                // Reads only when nothing is buffered and the end has not been seen, so repeated
                // hasNext calls do not skip lines.
                if ((nextLine == null && !done)) {
                    nextLine = reader.readLine()
                    done = (nextLine == null)
                }
                return (nextLine != null)
            }

            public override fun next(): String {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                val answer = nextLine
                // Clearing the buffer makes the next hasNext read a fresh line.
                nextLine = null
                return (answer!!)
            }
        }
    }
}
