/*
 * Sequence that keeps elements whose predicate result equals sendWhen, acting as a filter for true
 * and an inverse filter for false. Each iterator() call starts a fresh, lazy pass over source.
 */
package com.bank

public class PredicateSequence<T>(
   sequence: Sequence<T>,
   public val sendWhen: Boolean,
   predicate: (T) -> Boolean
) : Sequence<T> {
   public val source: Sequence<T>
   public val predicate: (T) -> Boolean

   init {
      this.source = sequence;
      this.predicate = predicate;
   }

   public override operator fun iterator(): Iterator<T> {
      return PredicateIterator(this);
   }
}
