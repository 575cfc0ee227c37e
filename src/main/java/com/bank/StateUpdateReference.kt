package com.bank

/**
 * Forwards product item clicks and their optional text to the fragment's adapterItemClicked.
 */
class StateUpdateReference(private val productsFragment: ProductsFragment) :
    (ProductAdapterItem, String) -> Unit {

    override fun invoke(item: ProductAdapterItem, text: String) {
        productsFragment.adapterItemClicked(item, text)
    }
}
