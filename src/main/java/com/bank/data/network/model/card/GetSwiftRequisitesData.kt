/*
 * Unwraps the optional SWIFT payload and maps it to SwiftRequisites, using a default-constructed
 * SwiftRequisites when swiftData is null.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.SwiftRequisites

data class GetSwiftRequisitesData(
    val swiftData: SwiftData? = null
) : DomainMapper<SwiftRequisites> {
    override fun mapToDomainModel(): SwiftRequisites {
        return swiftData?.mapToDomainModel() ?: SwiftRequisites()
    }
}
