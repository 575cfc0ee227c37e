/*
 * A function reference with one argument, where mode picks between two bodies, each returning
 * Unit. Mode 0 looks up a category in a CashBackCategoriesFragment and opens
 * BaseCategoryDetailsFragment for it. Any other mode forwards a ValueItem to an
 * AutocompleteSelectionDialog.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.fieldsinput.selectfield.ValueItem
import com.bank.domain.model.cashback.CashBackCategoryDomain

class SelectionHandler(
    arity: Int,
    receiver: Any?,
    klass: Class<*>,
    supportsFilter: String,
    selectionListener: String,
    flags: Int,
    @JvmField val mode: Int
) : FunctionReferenceBase(arity, receiver, klass, supportsFilter, selectionListener, flags), Function1<Any?, Any?> {

    // mode selects the referenced function: 0 opens the details of a cashback category, otherwise a picked value is forwarded
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            // p1 must be a Number here, since anything else throws ClassCastException.
            val id = (p1 as Number).toInt()
            val host = receiver as CashBackCategoriesFragment
            // Only the first category whose categoryId matches is used; an unknown id finds none,
            // and nothing is shown.
            val category: CashBackCategoryDomain? = host.categories.firstOrNull { it.categoryId == id }
            if (category != null) {
                val fragment = BaseCategoryDetailsFragment()
                FragmentUtils.setup(fragment, CategoryDetailsCallback(0, category, fragment, host))
                FragmentUtils.show(host, fragment)
            }
            Unit
        }
        else -> {
            // If the dialog's callback is null, the selection is silently dropped.
            val value = p1 as ValueItem
            (receiver as AutocompleteSelectionDialog).callback?.onValueSelected(value.id, value.label)
            Unit
        }
    }
}
