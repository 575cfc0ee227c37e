package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import com.bank.CardDetailsViewModel
import com.bank.KoinResolver
import com.bank.KoinScope
import com.bank.LambdaBase

/**
 * Resolves the fragment-scoped view model; it is cleared with the fragment.
 */
class CardsViewModelFactoryProducer(
  val ownerSupplier: CardsOwnerSupplier,
  val scope: KoinScope
) : LambdaBase<Any>(0), Function0<Any> {
  public override fun invoke(): Any {
    val ownerSupplier = ownerSupplier
    // Reads the fragment field directly rather than calling invoke; both yield the same fragment.
    return KoinResolver.getViewModel(ownerSupplier.fragment,
        CardDetailsViewModel::class, null, null, scope)
  }
}
