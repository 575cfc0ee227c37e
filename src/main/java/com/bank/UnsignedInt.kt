package com.bank

@JvmInline
value class UnsignedInt(val value: Int) : Comparable<UnsignedInt> {
    // Flipping the sign bit makes signed comparison order the values as unsigned.
    override fun compareTo(other: UnsignedInt): Int = (value xor Int.MIN_VALUE).compareTo(other.value xor Int.MIN_VALUE)

    /**
     * Widens to Long and masks to 32 bits, so -1 prints as 4294967295.
     */
    override fun toString(): String = value.toLong().and(0xffff_ffff).toString()

    companion object {
    }
}
