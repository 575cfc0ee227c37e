/*
 * Carries one optional code into a MultiCheckField.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.MultiCheckField

data class MultiCheckFieldData(
    val code: String?
) : DomainMapper<MultiCheckField> {

    /**
     * A null code is passed through unchanged.
     */
    override fun mapToDomainModel() = MultiCheckField(code)
}
