/*
 * Holds a note's nullable fields and passes them unchanged, in declaration order, to the domain
 * Note through mapToDomainModel.
 */
package com.bank.data.network.model.opencreditcard

import com.bank.data.common.DomainMapper
import com.bank.domain.model.opencreditcard.Note

data class NoteData(
    val id: String?,
    val icon: String?,
    val order: Int?,
    val is_header: Boolean?,
    val title: String?,
    val description: String?
) : DomainMapper<Note> {
    override fun mapToDomainModel() = Note(id, icon, order, is_header, title, description)
}
