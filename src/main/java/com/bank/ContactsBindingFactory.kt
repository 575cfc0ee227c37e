/*
 * Lets code that expects a view-to-binding function bind CreditProductBinding views.
 */
package com.bank

import android.view.View

/**
 ** Factory для [CreditProductBinding]
 **/
object ContactsBindingFactory : (View) -> CreditProductBinding {
    override fun invoke(view: View): CreditProductBinding = CreditProductBinding.bind(view)
}
