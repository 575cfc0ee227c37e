/*
 * Callback that writes the screen name, order id and form list into a Bundle under the extra keys
 * LimitsFormsFragment defines.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.limits.Form

class ArgumentsPutter2(
    @JvmField val screen: String,
    @JvmField val orderId: String,
    @JvmField val forms: List<@JvmWildcard Form>
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        with(bundle) {
            putString(LimitsFormsFragment.screenExtraKey, screen)
            putString(LimitsFormsFragment.orderIdExtraKey, orderId)
            // The list is copied into an ArrayList because putParcelableArrayList takes only that
            // type.
            putParcelableArrayList(LimitsFormsFragment.formsExtraKey, ArrayList(forms))
        }
    }
}
