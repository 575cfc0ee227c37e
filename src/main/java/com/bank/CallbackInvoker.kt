/*
 * Groups small helpers. One runs an undelivered-element handler and reports or gathers its
 * failure, one turns an ArrayList into a compact read-only list, and the rest check a byte range
 * for well-formed UTF-8. validateUtf8 scans the range. When endIndex cuts off a multi-byte
 * sequence, it hands the leftover bytes to decodeUtf8Tail, which packs them into one int with the
 * xor-shift scheme of combineUtf8Bytes. The functions share no state.
 */
package com.bank

import java.util.AbstractCollection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.UndeliveredElementException

object CallbackInvoker {
    @JvmField
    val LOCK = Any()

    fun <T : Any> AbstractCollection<T>.addIfNotNull(value: T?) {
        if (value != null) add(value)
    }

    /**
     * Starts with no earlier exception, so any throw from the handler becomes a fresh
     * UndeliveredElementException passed to the context's exception handling; a handler that
     * returns normally does nothing.
     */
    fun <T> Function1<T, Unit>.callOnUndelivered(element: T, context: CoroutineContext) {
        val validate = callUndeliveredElement(element, null) ?: return
        CoroutineExceptions.handleCoroutineException(context, validate)
    }

    /**
     * Feeding each call's result into the next folds failures from many elements into one
     * exception: the first failure creates it, later ones are attached as suppressed, and success
     * returns the passed value unchanged, possibly null.
     */
    fun <T> Function1<T, Unit>.callUndeliveredElement(element: T, undelivered: UndeliveredElementException?): UndeliveredElementException? {
        try {
            this(element)
        } catch (ex: Throwable) {
            // A throwable that is already the cause is never suppressed onto its own wrapper; a
            // new wrapper is returned instead.
            if (undelivered == null || undelivered.cause === ex) {
                return UndeliveredElementException(
                    "Exception in undelivered element handler for " + element,
                    ex
                )
            } else {
                undelivered.addSuppressed(ex)
            }
        }
        return undelivered
    }

    /**
     * For two or more elements the builder itself is returned, so the caller must not change it
     * afterwards; trimToSize only drops spare capacity.
     */
    fun <R, T : R> optimizeReadOnlyList(builder: ArrayList<T>): List<R> = when (builder.size) {
        0 -> EmptyList
        1 -> CommentMapper.singletonListOf(builder.first())
        else -> {
            builder.trimToSize()
            builder
        }
    }

    /**
     * Returns -1 unless the first byte is at most -12 and the second at most -65, e.g. (-30, 5)
     * gives -1 since 5 > -65; otherwise the second byte is shifted 8 bits and xored in.
     */
    fun combineUtf8Bytes(byteValue: Int, nextByteValue: Int): Int = when {
        byteValue > -12 || nextByteValue > -65 -> -1
        else -> byteValue xor (nextByteValue shl 8)
    }

    /**
     * index points just past the lead byte, and limit - index (0 to 2) counts the bytes after it;
     * the result is the packed state of the cut-off sequence, or -1 if any byte is out of range.
     */
    fun decodeUtf8Tail(bytes: ByteArray, index: Int, limit: Int): Int = when (limit - index) {
        0 -> {
            val currentByte = bytes[index - 1].toInt()
            when {
                currentByte > -12 -> -1
                else -> currentByte
            }
        }
        1 -> combineUtf8Bytes(bytes[index - 1].toInt(), bytes[index].toInt())
        2 -> {
            val currentByte = bytes[index - 1].toInt()
            val nextByte = bytes[index].toInt()
            val nextNextByte = bytes[index + 1].toInt()
            when {
                currentByte > -12 || nextByte > -65 || nextNextByte > -65 -> -1
                else -> currentByte xor (nextByte shl 8) xor (nextNextByte shl 16)
            }
        }
        else -> throw AssertionError()
    }

    // Returns 0 for well-formed input, -1 for a malformed sequence, otherwise the state of an incomplete trailing sequence.
    fun validateUtf8(bytes: ByteArray, startIndex: Int, endIndex: Int): Int {
        var index = startIndex
        // Skips the leading run of non-negative single-byte values before the branching loop, e.g.
        // [72, 105] ends here and returns 0.
        while (index < endIndex && bytes[index] >= 0) {
            index++
        }
        while (index < endIndex) {
            var nextIndex = index + 1
            val currentByte = bytes[index].toInt()
            if (currentByte >= 0) {
                index = nextIndex
            } else if (currentByte < -32) {
                // A two-byte lead with nothing after it, e.g. [-61] alone, returns -61 as the
                // incomplete state.
                if (nextIndex >= endIndex) {
                    return currentByte
                }
                // Rejects lead bytes below -62 as well as a second byte above -65.
                if ((currentByte >= -62) && (bytes[nextIndex++] <= -65)) {
                    index = nextIndex
                } else {
                    return -1
                }
            } else if (currentByte < -16) {
                // Fewer than two bytes follow this lead, so the sequence is incomplete and its
                // packed state is returned.
                if (nextIndex >= endIndex - 1) {
                    return decodeUtf8Tail(bytes, nextIndex, endIndex)
                }
                val firstContinuationByte = bytes[nextIndex++].toInt()
                val secondContinuationByte = bytes[nextIndex].toInt()
                // Besides requiring both following bytes to be at most -65, a lead of -32 needs
                // its first follower at least -96 and a lead of -19 needs it below -96.
                if (((firstContinuationByte <= -65) && ((currentByte != -32) || (firstContinuationByte >= -96))) && ((currentByte != -19) || (firstContinuationByte < -96)) && (secondContinuationByte <= -65)) {
                    index = nextIndex + 1
                } else {
                    return -1
                }
            } else if (currentByte <= -12) {
                // Fewer than three bytes follow this lead, so the packed state of the partial
                // sequence is returned.
                if (nextIndex >= endIndex - 2) {
                    return decodeUtf8Tail(bytes, nextIndex, endIndex)
                }
                val firstContinuationByte = bytes[nextIndex++].toInt()
                // The lead's low bits are moved to the top by shl 28 and added to the first
                // follower plus 112; the top two bits of that sum must be zero, or the pair is
                // rejected.
                if ((firstContinuationByte <= -65) && (((currentByte shl 28) + (firstContinuationByte + 112)) shr 30) == 0) {
                    // Holds an index, not a byte value; index is advanced before that byte is
                    // checked, which matters only on success since a failure returns.
                    val secondContinuationByte = nextIndex + 1
                    val thirdContinuationByte = bytes[nextIndex].toInt()
                    if (thirdContinuationByte <= -65) {
                        index = secondContinuationByte + 1
                        if (bytes[secondContinuationByte].toInt() > -65) {
                            return -1
                        }
                    } else {
                        return -1
                    }
                } else {
                    return -1
                }
            } else {
                return -1
            }
        }
        return 0
    }
}
