/*
 * Returns the viewModelStore of whatever CardsOwnerSupplier yields, which is its
 * CardDetailsFragment; a result that is not a ViewModelStoreOwner fails the cast.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CardsViewModelStoreProducer(
  val ownerSupplier: CardsOwnerSupplier
) : Lambda<Any>(0), Function0<Any> {
  public override fun invoke(): Any {
    val ownerSupplier = ownerSupplier
    return (ownerSupplier.invoke() as ViewModelStoreOwner).viewModelStore
  }
}
