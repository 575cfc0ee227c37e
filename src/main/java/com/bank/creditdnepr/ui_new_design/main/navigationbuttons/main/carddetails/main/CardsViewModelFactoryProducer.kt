/*
 * Resolves CardDetailsViewModel through Koin in the supplier's fragment store. It reads the
 * fragment directly instead of invoking the supplier, which yields the same store that
 * CardsViewModelStoreProducer returns. It passes empty extras and the given scope.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import com.bank.CardDetailsViewModel
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class CardsViewModelFactoryProducer(
  val ownerSupplier: CardsOwnerSupplier,
  val scope: Scope
) : Lambda<Any>(0), Function0<Any> {
  public override fun invoke(): Any {
    val ownerSupplier = ownerSupplier
    return resolveViewModel(CardDetailsViewModel::class, ownerSupplier.fragment.viewModelStore, null, CreationExtras.Empty, null, scope, null)
  }
}
