/*
 * Writes the form, and optionally a back-step flag and a design, into a Bundle under fixed EXTRA_
 * keys.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design
import com.bank.domain.model.opencreditcard.Form

class FormArgumentsPutter(
    private val form: Form,
    private val isBackStep: Boolean?,
    private val design: Design?
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putParcelable("EXTRA_FORM", this.form)
        // A null optional value leaves its key absent rather than storing a default, so readers
        // must handle missing keys.
        bundle.let { safeBundle ->
            this.isBackStep?.let {
                safeBundle.putBoolean("EXTRA_IS_BACK_STEP", it)
            }
            this.design?.let {
                safeBundle.putParcelable("EXTRA_DESIGN", it)
            }
        }
    }
}
