/*
 * Converts a nullable processing-error value and message code from the network into a domain error
 * type.
 */
package com.bank.data.network.model.tranferfromanycard

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transferfromanycard.ProcessingErrorType

data class ProcessingErrorTypeData(
    val value: String?,
    val messageCode: String?
) : DomainMapper<ProcessingErrorType> {
    /**
     * Each null field becomes an empty string, so the domain object never holds nulls.
     */
    override fun mapToDomainModel(): ProcessingErrorType {
        return ProcessingErrorType(
            value = value ?: "",
            messageCode = messageCode ?: ""
        )
    }
}
