/*
 * Holds a nullable comment-field description and converts it to SourceComment.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.SourceComment

data class SourceCommentData(
    val title: String?,
    val required: Boolean?,
    val regex: String?,
    val errorText: String?
): DomainMapper<SourceComment>{
    override fun mapToDomainModel(): SourceComment {
        // Arguments are positional, so their order must match SourceComment's parameters; nulls
        // pass through unchanged.
        return SourceComment(
            title,
            required,
            regex,
            errorText
        )
    }
}
