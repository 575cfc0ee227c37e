/*
 * Holds a note as it comes from the network, with every field nullable; mapToDomainModel copies
 * the values into a domain Note and does no checks of its own.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.Note

data class NoteData(
    val icon: String?,
    val order: Int?,
    val title: String?,
    val description: String?,
    val id: String?,
    val value: String?,
) : DomainMapper<Note> {
    override fun mapToDomainModel(): Note {
        // The fifth Note parameter keeps its default value
        return Note(icon, order, title, description, id = id, value = value)
    }
}
