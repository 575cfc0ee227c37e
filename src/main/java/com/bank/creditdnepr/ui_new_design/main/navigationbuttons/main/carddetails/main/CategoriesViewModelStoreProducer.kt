package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import androidx.lifecycle.ViewModelStoreOwner
import com.bank.LambdaBase

class CategoriesViewModelStoreProducer(
  val ownerSupplier: CategoriesOwnerSupplier
) : LambdaBase<Any>(0), Function0<Any> {
  public override fun invoke(): Any {
    val ownerSupplier = ownerSupplier
    // Uses the activity's store, so the view model outlives this fragment.
    return (ownerSupplier.invoke() as ViewModelStoreOwner).viewModelStore
  }
}
