package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import com.bank.AccountsViewModel2
import com.bank.KoinResolver
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/**
 * Resolves the fragment-scoped view model; it is cleared with the fragment.
 */
class AccountViewModelFactoryProducer(
  val ownerSupplier: AccountsOwnerSupplier,
  val scope: Scope
) : Lambda<Any>(0), Function0<Any> {
  public override fun invoke(): Any {
    val ownerSupplier = ownerSupplier
    return KoinResolver.getViewModel(ownerSupplier.fragment,
        AccountsViewModel2::class, null, null, scope)
  }
}
