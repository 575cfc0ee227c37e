/*
 * Holds profile settings as a Room row and converts them to the domain Settings.
 */
package com.bank.data.database.enity

import androidx.room.Entity
import com.bank.data.common.DomainMapper
import com.bank.domain.model.profile.Settings

/**
 * Настройки
 */
@Entity(tableName = "profile_settings")
data class ProfileSettingsRoom(
    val language: String?,
    val isCoinDisplayed: Boolean?,
    val isVisibleByOtherUsers: Boolean?,
    val isPush: Boolean,
) : DomainMapper<Settings> {

    /**
     * Null language becomes an empty string and null flags become false; isPush, being non-null,
     * passes through as stored.
     */
    override fun mapToDomainModel(): Settings {
        return Settings(
            language = language.orEmpty(),
            isCoinDisplayed = isCoinDisplayed ?: false,
            isVisibleByOtherUsers = isVisibleByOtherUsers ?: false,
            isPush = isPush,
        )
    }
}
