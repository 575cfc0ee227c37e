/*
 * Zero-argument function that returns its stored CardDetailsFragment itself, for the Account store
 * and factory producers.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import kotlin.jvm.internal.Lambda

class AccountsOwnerSupplier(
  val fragment: CardDetailsFragment
) : Lambda<Any>(0), Function0<Any> {
  public override fun invoke(): Any {
    return fragment
  }
}
