/*
 * Iterates a LongArray in order. Calling nextLong past the end restores index and throws
 * NoSuchElementException, so hasNext stays false.
 */
package com.bank

import java.util.NoSuchElementException

internal class LongArrayIterator(private val array: LongArray) : PrimitiveLongIterator() {
   var index: Int = 0

   override fun hasNext(): Boolean {
      return this.index < this.array.size
   }

   override fun nextLong(): Long {
      try {
         return this.array[this.index++]
      } catch (e: ArrayIndexOutOfBoundsException) {
         this.index--
         throw NoSuchElementException(e.message)
      }
   }
}
