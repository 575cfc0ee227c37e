/*
 * Prolongation dates and active flag, all nullable text, under prolongation_-prefixed column
 * names; having no @Entity, it is not a table itself.
 */
package com.bank.data.database.enity

import androidx.room.ColumnInfo

data class ProlongationItemEntity(
    @ColumnInfo(name = "prolongation_close_date")
    val closeDate: String?,
    @ColumnInfo(name = "prolongation_isActive")
    val isActive: String?,
    @ColumnInfo(name = "prolongation_open_date")
    val openDate: String?,
)
