/*
 * Maps one file entry from the network into its domain form, copying every field unchanged.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.FilesDomain

data class FilesResponse(
    val title: String,
    val url: String,
    val type: String,
    val order: Int,
    val tariffId: String?,
    val contractID: String?,
    val image: String?,
): DomainMapper<FilesDomain> {
    override fun mapToDomainModel(): FilesDomain {
        // Named arguments mean the order here need not match the domain constructor, and the three
        // nullable fields pass through as null.
        return FilesDomain(
            title = title,
            url = url,
            type = type,
            order = order,
            image = image,
            tariffId = tariffId,
            contractID=contractID
        )
    }
}
