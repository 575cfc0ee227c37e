/*
 * Groups up to four optional screen payloads and maps each to its domain counterpart inside one
 * MadeInUkraineScreen.
 */
package com.bank.data.network.model.madeinukraine

import com.bank.data.common.DomainMapper
import com.bank.domain.model.madeinukraine.MadeInUkraineScreen

data class GetMadeInUkrScreenData(
    val add: AddScreenData? = null,
    val addSuccess: AddSuccessScreenData? = null,
    val remove: RemoveScreenData? = null,
    val removeSuccess: RemoveSuccessScreenData? = null,
) : DomainMapper<MadeInUkraineScreen> {
    /**
     * Absent sections stay null rather than becoming empty screens, so consumers must handle each
     * being null; present ones map through their own mapToDomainModel.
     */
    override fun mapToDomainModel() = MadeInUkraineScreen(
        add = add?.mapToDomainModel(),
        addSuccess = addSuccess?.mapToDomainModel(),
        remove = remove?.mapToDomainModel(),
        removeSuccess = removeSuccess?.mapToDomainModel(),
        )
}
