/*
 * Nullable strings from the network converted into a domain AddSuccessScreen.
 */
package com.bank.data.network.model.madeinukraine

import com.bank.data.common.DomainMapper
import com.bank.domain.model.madeinukraine.AddSuccessScreen

data class AddSuccessScreenData(
    val icon: String?,
    val iconSecond: String?,
    val textHeader: String?,
    val buttonOk: String?,
) : DomainMapper<AddSuccessScreen> {
    /**
     * Positional arguments follow the AddSuccessScreen constructor order; any null field becomes
     * an empty string.
     */
    override fun mapToDomainModel() = AddSuccessScreen(
        icon.orEmpty(),
        iconSecond.orEmpty(),
        textHeader.orEmpty(),
        buttonOk.orEmpty(),
        )
}
