/*
 * Used as a (Bundle) -> Unit block, it writes the step, type, product id and design under four
 * fixed keys, which readers must match exactly.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep

/**
 * Записывает состояние экрана открытия кредитной карты в arguments
 * фрагмента
 */
internal class OpenCreditCardArgsBundler(
    private val actualStep: OpenCreditCardActualStep,
    private val type: String,
    private val productId: String,
    private val design: Design
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        // actualStep and design are stored as Parcelables, so both types must implement
        // Parcelable.
        bundle.putParcelable("EXTRA_OPEN_CREDIT_CARD_SCREEN", actualStep)
        bundle.putString("EXTRA_TYPE", type)
        bundle.putString("EXTRA_PRODUCT_ID", productId)
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", design)
    }
}
