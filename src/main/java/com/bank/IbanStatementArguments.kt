/*
 * Fills an argument Bundle with the IBAN, the begin and end dates and the screen design under
 * fixed string keys. When invoked, it also assigns the given listener, possibly null, to the
 * fragment.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design

internal class IbanStatementArguments(
    private val fragment: SendStatementFragment2,
    private val filter: SendStatementFragment2.OnCloseListener?,
    private val iban: String,
    private val beginDate: String,
    private val endDate: String,
    private val design: Design?
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        fragment.listener = filter
        bundle.putString("iban_for_statement", iban)
        bundle.putString("begin_date", beginDate)
        bundle.putString("end_date", endDate)
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", design)
    }
}
