/*
 * Holds nullable display strings from the network and converts them into a domain AddScreen with
 * no nulls.
 */
package com.bank.data.network.model.madeinukraine

import com.bank.data.common.DomainMapper
import com.bank.domain.model.madeinukraine.AddScreen

data class AddScreenData(
    val icon: String?,
    val textHeader: String?,
    val checkBox: String?,
    val url: String?,
    val urlDisplayText: String?,
    val buttonCancel: String?,
    val buttonOk: String?,
) : DomainMapper<AddScreen> {
    /**
     * Arguments are positional, so their order must match the AddScreen constructor; each null
     * field becomes an empty string.
     */
    override fun mapToDomainModel() = AddScreen(
        icon.orEmpty(),
        textHeader.orEmpty(),
        checkBox.orEmpty(),
        url.orEmpty(),
        urlDisplayText.orEmpty(),
        buttonCancel.orEmpty(),
        buttonOk.orEmpty(),

        )
}
