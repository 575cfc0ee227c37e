/*
 * Maps a list of check steps to a MultiCheck domain model.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.MultiCheck

data class MultiCheckData(
    val steps: List<MultiCheckStepData>?
) : DomainMapper<MultiCheck> {

    /**
     * Null steps stay null here, not an empty list.
     */
    override fun mapToDomainModel() = MultiCheck(steps?.map { it.mapToDomainModel() })
}
