package com.bank

// Bound reference to ProductsFragment.adapterItemClicked, invoked for each clicked adapter item.
class AdapterItemClickReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : T4(arity, boundReceiver, owner, name, signature, flags), Function1<CreditTypeScreen.ProductAdapterItem, Unit> {

    /**
     * The receiver must be a ProductsFragment or the cast throws; null is always passed as the
     * second argument.
     */
    override fun invoke(item: CreditTypeScreen.ProductAdapterItem) {
        (receiver as ProductsFragment).adapterItemClicked(item, null)
    }
}
