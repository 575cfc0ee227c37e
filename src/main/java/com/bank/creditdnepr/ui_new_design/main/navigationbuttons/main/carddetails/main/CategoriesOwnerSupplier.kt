package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

import kotlin.jvm.internal.Lambda

// Supplies the hosting activity as the view model store owner
class CategoriesOwnerSupplier(
  val fragment: CardDetailsFragment
) : Lambda<Any>(0), Function0<Any> {
  public override fun invoke(): Any {
    val fragment = fragment
    // Throws IllegalStateException if the fragment is not attached to an activity.
    return fragment.requireActivity()
  }
}
