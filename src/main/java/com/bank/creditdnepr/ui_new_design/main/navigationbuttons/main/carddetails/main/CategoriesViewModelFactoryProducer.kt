/*
 * Resolves CardActivationViewModel through Koin in the hosting activity's store, which it gets by
 * invoking CategoriesOwnerSupplier. Other lookups on that same activity store can therefore reach
 * the same instance. requireActivity throws if the fragment is not attached.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import androidx.lifecycle.ViewModelStoreOwner
import com.bank.CardActivationViewModel
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class CategoriesViewModelFactoryProducer(
  val ownerSupplier: CategoriesOwnerSupplier,
  val scope: Scope
) : Lambda<Any>(0), Function0<Any> {
  public override fun invoke(): Any {
    val ownerSupplier = ownerSupplier
    return resolveViewModel(CardActivationViewModel::class, (ownerSupplier.invoke() as ViewModelStoreOwner).viewModelStore, null, CreationExtras.Empty, null, scope, null)
  }
}
