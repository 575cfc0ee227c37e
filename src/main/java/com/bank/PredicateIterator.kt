/*
 * Lazily yields only the source elements whose predicate result equals sendWhen. nextState caches
 * lookahead: -1 means not yet computed, 1 means nextItem holds a match, and 0 means the source is
 * exhausted. For example, source 1,2,3 with predicate isEven and sendWhen false yields 1 and then
 * 3.
 */
package com.bank

public class PredicateIterator<T>(
   public val predicateSequence: PredicateSequence<T>
) : Iterator<T> {
   public val iterator: Iterator<T>
   public var nextItem: T?
   public var nextState: Int

   init {
      this.iterator = predicateSequence.source.iterator();
      this.nextItem = null;
      this.nextState = -1;
   }

   // Advances to the next element whose predicate result equals sendWhen; state 1 = found, 0 = exhausted.
   public fun calcNext() {
      while (this.iterator.hasNext()) {
         val item: T = this.iterator.next();
         if (this.predicateSequence.predicate.invoke(item) == this.predicateSequence.sendWhen) {
            this.nextItem = item;
            this.nextState = 1;
            return;
         }
      }

      this.nextState = 0;
   }

   public override operator fun hasNext(): Boolean {
      if (this.nextState == -1) {
         this.calcNext();
      }

      // Repeated hasNext calls do not advance the source while a match is cached.
      return this.nextState == 1;
   }

   public override operator fun next(): T {
      if (this.nextState == -1) {
         this.calcNext();
      }

      // Once exhausted, the state stays 0, so later calls throw without rereading the source.
      if (this.nextState == 0) {
         throw NoSuchElementException();
      } else {
         val result: T? = this.nextItem;
         this.nextItem = null;
         // Resetting to -1 makes the next hasNext or next search for the following match.
         this.nextState = -1;
         return result as T;
      }
   }
}
