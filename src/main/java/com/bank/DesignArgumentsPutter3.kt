/*
 * Writes order and design screen arguments into a Bundle and can be passed wherever a (Bundle) ->
 * Unit is expected. Only non-null values are stored, so a reader sees the key as absent rather
 * than null.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design

class DesignArgumentsPutter3(
    val orderId: String?,
    val title: String?,
    val description: String?,
    val isBackStep: Boolean?,
    val image: String?,
    val design: Design?,
) : ((Bundle) -> Unit) {

    override fun invoke(bundle: Bundle) {
        orderId?.let { bundle.putString("EXTRA_ORDER_ID", it) }
        title?.let { bundle.putString("EXTRA_TITLE", it) }
        description?.let { bundle.putString("EXTRA_DESCRIPTION", it) }
        isBackStep?.let { bundle.putBoolean("EXTRA_IS_BACK_STEP", it) }
        image?.let { bundle.putString("EXTRA_IMAGE", it) }
        design?.let { bundle.putParcelable("EXTRA_DESIGN_INFO", it) }
    }
}
