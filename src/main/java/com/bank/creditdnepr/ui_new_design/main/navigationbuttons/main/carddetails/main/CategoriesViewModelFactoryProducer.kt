package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import androidx.lifecycle.ViewModelStoreOwner
import com.bank.CardActivationViewModel
import com.bank.KoinResolver
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/**
 * Resolves the activity-scoped view model, so every fragment in that activity shares one instance.
 */
class CategoriesViewModelFactoryProducer(
  val ownerSupplier: CategoriesOwnerSupplier,
  val scope: Scope
) : Lambda<Any>(0), Function0<Any> {
  public override fun invoke(): Any {
    val ownerSupplier = ownerSupplier
    // The cast fails if the supplied activity is not a ViewModelStoreOwner.
    return KoinResolver.getViewModel(ownerSupplier.invoke() as ViewModelStoreOwner,
        CardActivationViewModel::class, null, null, scope)
  }
}
