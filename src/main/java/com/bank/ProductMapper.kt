/*
 * Orders MoreProduct items by itemSort, smallest first. Comparing anything that is not a
 * MoreProduct throws ClassCastException.
 */
package com.bank

import com.bank.domain.model.moreproducts.MoreProduct

import java.util.Comparator

public class ProductMapper<T> : Comparator<T> {
    public override fun compare(a: T, b: T): Int {
        return kotlin.jvm.internal.Intrinsics.compare(
            (a as MoreProduct).itemSort,
            (b as MoreProduct).itemSort
        )
    }
}
