/*
 * Fills a fragment argument Bundle with the credit id and an optional screen design; a null design
 * is stored as null.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design

class DesignArgsBuilder(
    val creditId: Int,
    val design: Design?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("EXTRA_CREDIT_ID", creditId)
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", design)
    }
}
