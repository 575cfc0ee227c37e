/*
 * Stores re-identification state in Room: a need flag, an embedded warning screen whose columns
 * sit in this same row, and a button list kept in one column.
 */
package com.bank.data.database.enity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.bank.data.common.DomainMapper
import com.bank.domain.model.profile.ReIdentificationData
import com.bank.domain.model.profile.WarningScreenData

/**
 * Перепроверка данных
 */
@Entity(tableName = "profile_re_identification_data")
data class ReIdentificationDataRoom(
    val isNeed: Boolean?,
    @Embedded
    val warningScreen: WarningScreenDataRoom?,
    @ColumnInfo(name = "reIdentification_data_buttons")
    val buttons: List<ButtonDataRoom>?,
) : DomainMapper<ReIdentificationData> {

    /**
     * Every null becomes a usable default: isNeed false, warningScreen an empty WarningScreenData,
     * buttons an empty list; otherwise each button maps itself.
     */
    override fun mapToDomainModel(): ReIdentificationData {
        return ReIdentificationData(
            isNeed = isNeed ?: false,
            warningScreen = warningScreen?.mapToDomainModel() ?: WarningScreenData(),
            buttons = buttons?.map { it.mapToDomainModel() }
                ?: emptyList(),
        )
    }
}
