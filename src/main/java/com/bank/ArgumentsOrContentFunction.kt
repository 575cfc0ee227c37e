package com.bank

import android.os.Bundle
import com.bank.domain.model.card.Card
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.design.Design

/**
 * Shared function object: state 0 fills a Bundle with card arguments.
 */
class ArgumentsOrContentFunction(
    private val card: Any?,
    private val state: Int,
    private val headerItem: Any?,
    private val design: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (state) {
            0 -> {
                // State 0 expects a Bundle and a Card, InstallmentHeaderItem and Design in card,
                // headerItem and design (the item and design may be null, as card details passes
                // them); any other type throws ClassCastException.
                val instance = p1 as Bundle

                instance.putParcelable("EXTRA_CARD", card as Card)
                instance.putParcelable("EXTRA_HEADER_ITEM", headerItem as InstallmentHeaderItem?)
                instance.putParcelable("EXTRA_DESIGN_INFO", design as Design?)

                // The bundle is changed in place, so the call returns only Unit.
                Unit
            }
            else -> Unit
        }
    }
}
