/*
 * Maps one step of the API payload to the domain Step, replacing missing text with empty strings.
 */
package com.bank.data.network.model.opencreditcard

import com.bank.data.common.DomainMapper
import com.bank.domain.model.opencreditcard.Note
import com.bank.domain.model.opencreditcard.Step

data class StepData(
    val step: String?,
    val stepTitle: String?,
    val notes: List<NoteData>?,
) : DomainMapper<Step> {
    override fun mapToDomainModel(): Step {
        return Step(
            step = step ?: "",
            stepTitle = stepTitle ?: "",
            notes = notes?.map<NoteData, Note> { it.mapToDomainModel() },
        )
    }
}
