/*
 * Resolves the AccountViewModel through Koin when invoked, looking it up in the viewModelStore of
 * the fragment held by the AccountsOwnerSupplier, with empty creation extras, the given scope and
 * no key, qualifier or parameters.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import com.bank.AccountViewModel
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class AccountViewModelFactoryProducer(
  val ownerSupplier: AccountsOwnerSupplier,
  val scope: Scope
) : Lambda<Any>(0), Function0<Any> {
  public override fun invoke(): Any {
    val ownerSupplier = ownerSupplier
    return resolveViewModel(AccountViewModel::class, ownerSupplier.fragment.viewModelStore, null, CreationExtras.Empty, null, scope, null)
  }
}
