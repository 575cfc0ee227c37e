/*
 * Function that returns null for any MarkerDescriptor and returns every other descriptor
 * unchanged.
 */
package com.bank

public object DropMarkerFunction : Function1<ItemDescriptor, ItemDescriptor?> {
   public override fun invoke(itemDescriptor: ItemDescriptor): ItemDescriptor? {
      return if (itemDescriptor is MarkerDescriptor) null else itemDescriptor
   }
}
