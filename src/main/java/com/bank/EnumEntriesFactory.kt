package com.bank

import java.net.IDN
import java.net.InetAddress
import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

import okio.Buffer

val NO_OWNER = Symbol("NO_OWNER")
val ALREADY_LOCKED_BY_OWNER = Symbol("ALREADY_LOCKED_BY_OWNER")

fun createUnlockedState(): OptimizedLock {
    return OptimizedLock(false)
}

// Emits the value, then aborts the flow on behalf of the given owner.
suspend fun <T> FlowCollector<T>.emitSuspending(value: T, owner: Any) {
    emit(value)

    // This never returns normally: every call ends in AbortFlowException carrying owner, after the
    // value is emitted.
    throw AbortFlowException(owner)
}

/**
 * Parses the range pos until limit into 16 bytes and returns null on malformed input instead of
 * throwing.
 */
fun String.parseIpv6(pos: Int, limit: Int): InetAddress? {
    val address = ByteArray(16)
    var b = 0
    var compress = -1
    var groupOffset = -1

    var i = pos
    while (i < limit) {
        if (b == address.size) {
            // There are too many bytes in the address.
            return null
        }

        // Read a delimiter.
        if (i + 2 <= limit && startsWith("::", i)) {
            // Compression "::" delimiter, which is anywhere in the input, including its prefix.
            if (compress != -1) {
                // Multiple compression "::" delimiters.
                return null
            }
            // Reserving two bytes makes "::" stand for at least one zero group; compress is where
            // the following groups begin, e.g. 4 for "1::2".
            i += 2
            b += 2
            compress = b
            if (i == limit) break
        } else if (b != 0) {
            // Group separator ":" delimiter.
            if (startsWith(":", i)) {
                i++
            } else if (startsWith(".", i)) {
                // If we see a '.', rewind to the beginning of the previous group and parse as IPv4.
                if (!decodeIpv4Suffix(this, groupOffset, limit, address, b - 2)) {
                    return null
                }
                b += 2 // We rewrote 2 bytes.
                break
            } else {
                // Wrong delimiter.
                return null
            }
        }

        // Read a group, one to four hex digits.
        var group = 0
        groupOffset = i
        while (i < limit) {
            val c = this[i]
            val hexDigit = c.parseHexDigit()
            if (hexDigit == -1) break
            // Extra digits still accumulate here; the length check below rejects more than four.
            group = (group shl 4) + hexDigit
            i++
        }
        val groupLength = i - groupOffset
        if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

        // We've successfully read a group. Assign its bytes to the IP address.
        address[b++] = (group ushr 8 and 0xff).toByte()
        address[b++] = (group and 0xff).toByte()
    }

    // All done. If compression happened, we need to move bytes to the right place in the
    // address.
    if (b != address.size) {
        if (compress == -1) return null // Address didn't have compression or enough groups.
        // For "1::2", bytes 4..5 move to 14..15 and bytes 4..13 become zero.
        System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
        address.fill(0, compress, compress + (address.size - b))
    }

    // An IPv4-mapped address comes back as an Inet4Address with a 4-byte array.
    return InetAddress.getByAddress(address)
}

// Decodes a dotted IPv4 suffix into four bytes of the address starting at addressOffset.
private fun decodeIpv4Suffix(
    input: String,
    pos: Int,
    limit: Int,
    address: ByteArray,
    addressOffset: Int
): Boolean {
    var b = addressOffset

    var i = pos
    while (i < limit) {
        if (b == address.size) return false // Too many groups.

        // Read a '.' delimiter between octets.
        if (b != addressOffset) {
            if (input[i] != '.') return false // Wrong delimiter.
            i++
        }

        // Read decimal digits.
        var value = 0
        val groupOffset = i
        while (i < limit) {
            val c = input[i]
            if (c < '0' || c > '9') break
            if (value == 0 && groupOffset != i) return false // Reject leading zeros.
            value = value * 10 + c.code - '0'.code
            if (value > 255) return false // Value out of range.
            i++
        }
        val groupLength = i - groupOffset
        if (groupLength == 0) return false // No digits.

        address[b++] = value.toByte()
    }

    // Check that exactly four octets were read.
    return b == addressOffset + 4
}

fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntriesList<E> = EnumEntriesList(entries)

fun ResolvedSettings.createAnnotationResolver(
    annotationsOwner: AnnotationOwner
): AnnotationResolver = AnnotationResolver(this, annotationsOwner, false)

/**
 * Returns a lowercase ASCII host or canonical IPv6 text, or null when the input is invalid.
 */
fun String.canonicalHost(): String? {
    // If the host contains a ':', it must be an IPv6 address.
    if (":" in this) {
        // Brackets are stripped only when both are present, e.g. "[::1]" parses from 1 to length -
        // 1.
        val inetAddress = when {
            (startsWith("[") && endsWith("]")) -> parseIpv6(1, length - 1)
            else -> parseIpv6(0, length)
        } ?: return null
        val address = inetAddress.address

        // If this is an IPv6 address, return it as a canonical string.
        if (address.size == 16) {
            // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
            // A run must be longer than one group.
            // If there are multiple equal runs the first one is collapsed.
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            while (i < address.size) {
                val currentRunOffset = i
                // A group counts as zero only when both of its bytes are zero.
                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                    i += 2
                }
                val currentRunLength = i - currentRunOffset
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }
                // Skips the nonzero group that ended the run; a run ending at 16 pushes i past the
                // end.
                i += 2
            }

            /**
             * Emit each 2-byte group in hex separated by ':'. Elide the longest run of 0s.
             */
            val result = Buffer()
            i = 0
            while (i < address.size) {
                if (i == longestRunOffset) {
                    // Together with the separator the next group writes, this yields "::" at the
                    // start.
                    result.writeByte(':'.code)
                    i += longestRunLength
                    // A run reaching the end needs a second colon, giving "1::" rather than "1:".
                    if (i == 16) result.writeByte(':'.code)
                } else {
                    if (i > 0) result.writeByte(':'.code)
                    val group = (address[i].toInt() and 0xff shl 8) or (address[i + 1].toInt() and 0xff)
                    // Printed without leading zeros, e.g. 0x0db8 becomes db8.
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
            return result.readUtf8()
        } else if (address.size == 4) {
            // IPv4-mapped input is shown in dotted IPv4 form.
            return inetAddress.hostAddress
        } else {
            throw AssertionError("Invalid IPv6 address: '$this'")
        }
    }

    try {
        // Locale.US keeps lowercasing the same on every device locale.
        val result = IDN.toASCII(this).lowercase(Locale.US)
        return if (result.isEmpty()) {
            null
        } else {
            // Rejects control characters, non-ASCII and URL delimiters still present after
            // conversion.
            if (result.any { char ->
                    char <= '\u001f' || char >= '\u007f' || " #%/:?@[\\]".indexOf(char) != -1
                }) {
                return null
            }
            return result
        }
    } catch (_: IllegalArgumentException) {
        return null
    }
}
