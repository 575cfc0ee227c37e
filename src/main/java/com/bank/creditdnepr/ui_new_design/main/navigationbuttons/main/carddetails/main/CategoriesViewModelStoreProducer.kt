/*
 * Invokes CategoriesOwnerSupplier and returns the store of the resulting hosting activity, so the
 * view models kept there live at activity level.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CategoriesViewModelStoreProducer(
  val ownerSupplier: CategoriesOwnerSupplier
) : Lambda<Any>(0), Function0<Any> {
  public override fun invoke(): Any {
    val ownerSupplier = ownerSupplier
    return (ownerSupplier.invoke() as ViewModelStoreOwner).viewModelStore
  }
}
