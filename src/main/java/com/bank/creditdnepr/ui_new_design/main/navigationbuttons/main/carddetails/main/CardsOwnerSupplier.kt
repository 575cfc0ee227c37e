package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import com.bank.LambdaBase

/**
 * Returns the fragment itself, scoping view models to its lifetime.
 */
class CardsOwnerSupplier(
  val fragment: CardDetailsFragment
) : LambdaBase<Any>(0), Function0<Any> {
  public override fun invoke(): Any {
    return fragment
  }
}
