/*
 * Maps a nullable success-screen payload to the domain RemoveSuccessScreen, with an empty string
 * in place of any null field.
 */
package com.bank.data.network.model.madeinukraine

import com.bank.data.common.DomainMapper
import com.bank.domain.model.madeinukraine.RemoveSuccessScreen

data class RemoveSuccessScreenData(
    val icon: String?,
    val iconSecond: String?,
    val textHeader: String?,
    val buttonOk: String?
): DomainMapper<RemoveSuccessScreen> {
    override fun mapToDomainModel(): RemoveSuccessScreen {
        // All arguments are positional strings, so an order mismatch with RemoveSuccessScreen
        // would swap texts without a compile error.
        return RemoveSuccessScreen(
            icon ?: "",
            iconSecond ?: "",
            textHeader ?: "",
            buttonOk ?: ""
        )
    }
}
