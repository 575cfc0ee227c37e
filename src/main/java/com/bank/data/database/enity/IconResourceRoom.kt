/*
 * Carries a nullable key and url and copies both unchanged into the domain IconResource, so a null
 * passes through as null.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.design.IconResource

data class IconResourceRoom(
    val key: String?,
    val url: String?
) : DomainMapper<IconResource> {
    override fun mapToDomainModel(): IconResource {
        return IconResource(
            key = key,
            url = url
        )
    }
}
