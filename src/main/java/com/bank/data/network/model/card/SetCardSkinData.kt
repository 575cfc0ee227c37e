/*
 * Maps a skin-change payload to SetCardSkin, turning a null result or infoText into an empty
 * string.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.SetCardSkin

data class SetCardSkinData(
    val result: String?,
    val infoText: String?,
): DomainMapper<SetCardSkin>{
    override fun mapToDomainModel(): SetCardSkin = SetCardSkin(result ?: "", infoText ?: "")
}
