/*
 * Writes the order fields into an existing Bundle under fixed extra keys, as a function applied to
 * that bundle.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design

class OrderArgumentsBundler(
    private val orderId: String?,
    private val title: String?,
    private val description: String?,
    private val isBackStep: Boolean?,
    private val image: String?,
    private val design: Design?,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        with(bundle) {
            // A null field is skipped, so its key stays absent instead of holding null, and any
            // earlier value under that key is left unchanged.
            orderId?.let { putString("EXTRA_ORDER_ID", it) }
            title?.let { putString("EXTRA_TITLE", it) }
            description?.let { putString("EXTRA_DESCRIPTION", it) }
            isBackStep?.let { putBoolean("EXTRA_IS_BACK_STEP", it) }
            image?.let { putString("EXTRA_IMAGE", it) }
            design?.let { putParcelable("EXTRA_DESIGN_INFO", it) }
        }
    }
}
