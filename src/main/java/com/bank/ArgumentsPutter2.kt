package com.bank

import android.os.Bundle

class ArgumentsPutter2(
    @JvmField val screen: String,
    @JvmField val orderId: String,
    @JvmField val forms: List<@JvmWildcard EditableItem>
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        with(bundle) {
            putString(FormFragment.screenExtraKey, screen)
            putString(FormFragment.orderIdExtraKey, orderId)
            // The list is copied into an ArrayList because putParcelableArrayList needs that type.
            putParcelableArrayList(FormFragment.formsExtraKey, ArrayList(forms))
        }
    }
}
