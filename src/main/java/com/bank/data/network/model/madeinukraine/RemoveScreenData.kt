/*
 * Maps a nullable remove-confirmation screen payload to the domain RemoveScreen, turning each
 * missing field into an empty string.
 */
package com.bank.data.network.model.madeinukraine

import com.bank.data.common.DomainMapper
import com.bank.domain.model.madeinukraine.RemoveScreen

data class RemoveScreenData(
    val icon: String?,
    val iconSecond: String?,
    val textHeader: String?,
    val buttonOk: String?,
    val buttonCancel: String?
): DomainMapper<RemoveScreen> {
    override fun mapToDomainModel(): RemoveScreen {
        // Arguments are passed by position, so their order must match the RemoveScreen
        // constructor's parameters.
        return RemoveScreen(
            icon ?: "",
            iconSecond ?: "",
            textHeader ?: "",
            buttonOk ?: "",
            buttonCancel ?: ""
        )
    }
}
