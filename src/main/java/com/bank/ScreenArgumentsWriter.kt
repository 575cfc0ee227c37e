/*
 * Writes the archived flag, installment header and design into a Bundle under fixed keys; as a
 * Function1<Bundle, Unit> it can stand in for a (Bundle) -> Unit lambda.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.design.Design

class ScreenArgumentsWriter(
    private val showArchived: Boolean,
    private val installmentHeaderItem: InstallmentHeaderItem,
    private val design: Design
) : Function1<Bundle, Unit> {

    /**
     * Overwrites any values already stored under these keys.
     */
    override fun invoke(bundle: Bundle) {
        bundle.putBoolean("EXTRA_SHOW_ARCHIVED", showArchived)
        bundle.putParcelable("EXTRA_INSTALLMENT_HEADER", installmentHeaderItem)
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", design)
    }
}
