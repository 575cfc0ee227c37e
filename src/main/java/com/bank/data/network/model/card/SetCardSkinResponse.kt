/*
 * Wraps the skin-change payload together with the API error list and exposes it as a SetCardSkin.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.SetCardSkin

data class SetCardSkinResponse(
    override val errors: List<ErrorApi>?,
    val data: SetCardSkinData?,
): BaseResponse(), DomainMapper<SetCardSkin>{
    /**
     * Falls back to the default SetCardSkin() when the data block is absent.
     */
    override fun mapToDomainModel(): SetCardSkin = data?.mapToDomainModel() ?: SetCardSkin()
}
