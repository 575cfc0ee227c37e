package com.bank

/**
 * Flat number field of [CreditCardAddressFormFragment]: the same error-clearing watcher as
 * [HouseNumberTextWatcher], for this field's layout.
 */
class FlatNumberTextWatcher(
    fragment: CreditCardAddressFormFragment,
    binding: FragmentOpenCreditCardAddressFormBinding
) : HouseNumberTextWatcher(0, fragment, binding, binding.tilFlatNumber)
