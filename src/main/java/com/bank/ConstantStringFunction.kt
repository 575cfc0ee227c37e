package com.bank

// Maps every item to the same placeholder label
object ConstantStringFunction : (ExpandableItem) -> String {
  /**
   * The label never depends on the item.
   */
  override operator fun invoke(it: ExpandableItem): String = "..."
}
