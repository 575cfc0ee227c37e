/*
 * Returns the unwrapped first list item; an empty list makes get(0) throw.
 */
package com.bank

public class FirstListItemSupplier(
  public val items: ArrayList<TypeWrapper>,
) : () -> Any? {
  public override operator fun invoke(): Any? {
    return items.get(0).unwrap()
  }
}
