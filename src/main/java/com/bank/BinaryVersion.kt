/*
 * Splits a list of ints into major, minor and patch, and keeps any numbers past the third as extra
 * numbers. A missing major, minor or patch reads as -1. isAtLeast compares only the first three
 * numbers. Equality and hashing also take in the extra numbers and require the same concrete
 * class.
 */
package com.bank

/**
 * A version made of numbers: major, minor and patch, followed by any further numbers.
 */
abstract class BinaryVersion(vararg numbers: Int) {
    val versionArray: IntArray = numbers

    val major: Int
    val minor: Int
    val patch: Int
    val additionalNumbers: List<Int>

    init {
        this.major = this.versionArray.getOrElse(0) { -1 }
        this.minor = this.versionArray.getOrElse(1) { -1 }
        this.patch = this.versionArray.getOrElse(2) { -1 }
        this.additionalNumbers =
            if (this.versionArray.size > 3) {
                // Reached only when there are more than three numbers; more than 1024 numbers
                // makes construction fail.
                if (this.versionArray.size > 1024) throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${this.versionArray.size}.")
                this.versionArray.drop(3)
            } else {
                emptyList()
            }
    }

    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        // Example: 1.4.0 checked against 1.3.9 is true because minor 4 > 3; checked against 1.4.1
        // it is false.
        return this.major > major ||
                this.major == major && this.minor > minor ||
                this.major == major && this.minor == minor && this.patch >= patch
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this.javaClass != other.javaClass) return false

        val otherVersion = other as BinaryVersion
        return this.major == otherVersion.major &&
                this.minor == otherVersion.minor &&
                this.patch == otherVersion.patch &&
                this.additionalNumbers == otherVersion.additionalNumbers
    }

    override fun hashCode(): Int {
        var result = this.major
        // Because of +=, each step is 32 times the result plus the next part; major 1 and minor 2
        // give 34.
        result += 31 * result + this.minor
        result += 31 * result + this.patch
        result += 31 * result + this.additionalNumbers.hashCode()
        return result
    }

    override fun toString(): String {
        // An empty array prints unknown; a -1 inside the array cuts off it and every number after
        // it.
        val versionSubArray = this.versionArray.takeWhile { it != -1 }

        return if (versionSubArray.isEmpty()) "unknown" else versionSubArray.joinToString(".")
    }

    companion object
}
