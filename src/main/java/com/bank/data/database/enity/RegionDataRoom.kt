/*
 * Caches the profile's region in Room, keyed by region_id, and maps it to ProfileRegion.
 */
package com.bank.data.database.enity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bank.data.common.DomainMapper
import com.bank.domain.model.profile.ProfileRegion

/**
 * Регион
 */
@Entity(tableName = "profile_region")
data class RegionDataRoom(
    @PrimaryKey
    @ColumnInfo(name = "region_id")
    val id: Int?,
    @ColumnInfo(name = "region_name")
    val name: String?,
) : DomainMapper<ProfileRegion> {

    /**
     * No defaults are applied here: a null id or name reaches ProfileRegion as null.
     */
    override fun mapToDomainModel(): ProfileRegion {
        return ProfileRegion(
            id = id,
            name = name,
        )
    }
}
