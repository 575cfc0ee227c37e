package com.bank

/**
 * Forwards product item clicks and their optional text to the fragment's adapterItemClicked2.
 */
class StateUpdateReference(private val productsFragment: ProductsFragment) :
    (CreditTypeScreen.ProductAdapterItem, String?) -> Unit {

    override fun invoke(item: CreditTypeScreen.ProductAdapterItem, text: String?) {
        productsFragment.adapterItemClicked2(item, text)
    }
}
