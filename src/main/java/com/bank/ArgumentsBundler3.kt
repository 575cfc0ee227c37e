/*
 * Writes screen arguments into a Bundle when invoked, picking one of two layouts by kind; the four
 * constructor values are untyped and each branch casts them as it needs, so a value of the wrong
 * type throws ClassCastException.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.opencreditcard.Form

class ArgumentsBundler3(
    val target: Any,
    val state: Any?,
    val extra: Any?,
    val design: Design?,
    val kind: Int,
) : Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        when (kind) {
            0 -> {
                // Kind 0 also changes the fragment itself: the listener is assigned to it directly
                // rather than stored in the Bundle.
                val fragment = target as DepositContractSignFragment
                fragment.listener = state as DepositContractSignFragment.SignCompletionListener
                bundle.putString("user_email", extra as String?)
                bundle.putParcelable("EXTRA_SCREEN_DESIGN", design)
            }
            else -> {
                // Every kind other than 0 lands here; a null state leaves EXTRA_IS_BACK_STEP unset
                // instead of writing false.
                bundle.putParcelable("EXTRA_FORM", target as Form)
                (state as Boolean?)?.let { bundle.putBoolean("EXTRA_IS_BACK_STEP", it) }
                bundle.putParcelable("AUTO_VALUE", extra as AutoWorkTypeDomain?)
                bundle.putParcelable("EXTRA_DESIGN", design)
            }
        }
    }
}
