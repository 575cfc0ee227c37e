/*
 * Compares two object arrays element by element. It recurses into nested object arrays and
 * compares primitive arrays, and the storage of the wrapper types, by content. Any other pair
 * falls back to equals.
 */
package com.bank

open class DeepArrayEquality : EqualityBase() {
  companion object {
    @JvmStatic
    fun <T> deepEquals(a: Array<out T>?, b: Array<out T>?): Boolean {
      // The same reference, including two nulls, counts as equal.
      if (a === b) return true
      if (a == null || b == null) return false
      // Checking sizes first keeps every index valid for both arrays.
      if (a.size != b.size) return false
      for (index in a.indices) {
        val valueA = a[index]
        val valueB = b[index]
        if (valueA === valueB) continue
        // Two null elements already passed the identity check, so one null alone fails.
        if (valueA == null || valueB == null) return false
        // Types must match pairwise: an IntArray against a LongArray holding the same numbers
        // falls through to equals and fails.
        if (valueA is Array<*> && valueB is Array<*>) {
          if (!deepEquals(valueA, valueB)) return false
        } else if (valueA is ByteArray && valueB is ByteArray) {
          if (!valueA.contentEquals(valueB)) return false
        } else if (valueA is ShortArray && valueB is ShortArray) {
          if (!valueA.contentEquals(valueB)) return false
        } else if (valueA is IntArray && valueB is IntArray) {
          if (!valueA.contentEquals(valueB)) return false
        } else if (valueA is LongArray && valueB is LongArray) {
          if (!valueA.contentEquals(valueB)) return false
        } else if (valueA is FloatArray && valueB is FloatArray) {
          // Content comparison of floats and doubles treats NaN as equal to NaN.
          if (!valueA.contentEquals(valueB)) return false
        } else if (valueA is DoubleArray && valueB is DoubleArray) {
          if (!valueA.contentEquals(valueB)) return false
        } else if (valueA is CharArray && valueB is CharArray) {
          if (!valueA.contentEquals(valueB)) return false
        } else if (valueA is BooleanArray && valueB is BooleanArray) {
          if (!valueA.contentEquals(valueB)) return false
        } else if (
          valueA is ByteArrayWrapper && valueB is ByteArrayWrapper
        ) {
          // Wrappers are compared by the contents of their storage, not by their own equals.
          if (!valueA.storage.contentEquals(valueB.storage)) return false
        } else if (valueA is ShortArrayWrapper && valueB is ShortArrayWrapper) {
          if (!valueA.storage.contentEquals(valueB.storage)) return false
        } else if (valueA is IntArrayData && valueB is IntArrayData) {
          if (!valueA.storage.contentEquals(valueB.storage)) return false
        } else if (valueA is LongArrayWrapper && valueB is LongArrayWrapper) {
          if (!valueA.storage.contentEquals(valueB.storage)) return false
        } else {
          if (valueA != valueB) return false
        }
      }
      return true
    }
  }
}
