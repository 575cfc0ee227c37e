/*
 * Pairs the tariffs payload with the error list required by BaseResponse and maps only the payload
 * to TariffsData.
 */
package com.bank.data.network.model.tariffs

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.triffs.TariffsData

data class GetTariffsResponse (
    override val errors: List<ErrorApi>?,
    val data: GetDataTariffs?
):BaseResponse(), DomainMapper<TariffsData> {
    /**
     * The errors list plays no part here; a null data gives a default TariffsData().
     */
    override fun mapToDomainModel(): TariffsData =
        this.data?.mapToDomainModel() ?: TariffsData()
}
