/*
 * Holds one design configuration as a row of the Room table "design" and converts it into the
 * domain Design model. Because type is the primary key, two rows with the same type cannot
 * coexist. The nested screens and icon list are converted through their own mapToDomainModel
 * calls.
 */
package com.bank.data.database.enity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.bank.data.common.DomainMapper
import com.bank.domain.model.design.Design

@Entity(tableName = "design")
data class DesignEntity constructor(
    @PrimaryKey val type: String,
    val baseColor: String?,
    val buttonColor: String?,
    val buttonStrokeColor: String?,
    val buttonCornerRadius: Int?,
    val dialogWindowCornerRadius: Int?,
    val cardInfoBlockCornerRadius: Int?,
    val backgroundInfoBlockColor: String?,
    val copyAttributesLabelTextColor: String?,
    val copyAttributesLabelBackgroundColor: String?,
    val screens: ScreensRoom?,
    val iconList: List<IconResourceRoom>?,
    ) : DomainMapper<Design> {
        /**
         * Copies each plain field unchanged, so a null column stays null in the domain model.
         */
        override fun mapToDomainModel(): Design {
            // A null screens or iconList stays null, and an empty list maps to an empty list. Two
            // icon rows give two domain icons in the same order.
            return Design(
                type = type,
                baseColor = baseColor,
                buttonColor = buttonColor,
                buttonStrokeColor = buttonStrokeColor,
                buttonCornerRadius = buttonCornerRadius,
                dialogWindowCornerRadius = dialogWindowCornerRadius,
                cardInfoBlockCornerRadius = cardInfoBlockCornerRadius,
                backgroundInfoBlockColor = backgroundInfoBlockColor,
                copyAttributesLabelTextColor = copyAttributesLabelTextColor,
                copyAttributesLabelBackgroundColor = copyAttributesLabelBackgroundColor,
                screens = screens?.mapToDomainModel(),
                iconList = iconList?.map { it.mapToDomainModel() }
            )
        }
    }
