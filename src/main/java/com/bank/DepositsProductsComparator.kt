/*
 * Sorts deposit products by ascending order value; any element of another type fails the cast.
 */
package com.bank

import com.bank.domain.model.deposits.DepositsProductsDomain

import java.util.Comparator

public class DepositsProductsComparator<T> : Comparator<T> {
  override fun compare(p0: T, p1: T): Int =
    compareValues((p0 as DepositsProductsDomain).order, (p1 as DepositsProductsDomain).order)
}
