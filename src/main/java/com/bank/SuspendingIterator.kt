package com.bank

/**
 * Iterator whose hasNext may suspend, while next returns an element without suspending.
 */
public interface SuspendingIterator<out E> {
  public operator fun next(): E
  public suspend operator fun hasNext(): Boolean
}
