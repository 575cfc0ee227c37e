/*
 * Wraps the screen payload together with the error list from BaseResponse and maps it into a
 * MadeInUkraineScreen.
 */
package com.bank.data.network.model.madeinukraine

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.madeinukraine.MadeInUkraineScreen

class GetMadeInUkrResponse(
    val data: GetMadeInUkrScreenData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(),
    DomainMapper<MadeInUkraineScreen> {
    /**
     * A missing data object falls back to a default-constructed MadeInUkraineScreen rather than
     * null.
     */
    override fun mapToDomainModel(): MadeInUkraineScreen = data?.mapToDomainModel() ?: MadeInUkraineScreen()

}
