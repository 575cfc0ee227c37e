/*
 * Converts a nullable meter record from the network into a UtilityCheckMeter domain object,
 * replacing each missing field with an empty or zero default.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityCheckMeter

data class UtilityCheckMeterData(
    val id: String?,
    val name: String?,
    val tariff: Double?,
    val oldValue: Double?,
    val newValue: Double?,
    val unit: String?
) : DomainMapper<UtilityCheckMeter> {

    /**
     * A missing tariff, oldValue or newValue becomes 0.0, so it looks the same as a real zero
     * reading.
     */
    override fun mapToDomainModel(): UtilityCheckMeter {
        return UtilityCheckMeter(
            id = id ?: "",
            name = name ?: "",
            tariff = tariff ?: 0.0,
            oldValue = oldValue ?: 0.0,
            newValue = newValue ?: 0.0,
            unit = unit ?: ""
        )
    }
}
