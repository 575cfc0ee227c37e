/*
 * Holds a button's stored display settings, all of them nullable, and turns them into the domain
 * Button through DomainMapper.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.design.Button

data class ButtonRoom(
    val order: Int?,
    val icon: String?,
    val usd: String?,
    val uah: String?,
    val eur: String?,
    val iconBlock: String?,
    val iconActive: String?,
    val title: String?,
    val type: String?,
    val buttonCaptionColor: String?,
    val buttonColor: String?,
    val buttonBorderColor: String?
) : DomainMapper<Button> {

    /**
     * Copies each field one-to-one by name, with no defaults or checks, so any null here stays
     * null in the resulting Button; a new field must be added to both classes and to this call.
     */
    override fun mapToDomainModel(): Button {
        return Button(
            order = order,
            icon = icon,
            usd = usd,
            uah = uah,
            eur = eur,
            iconBlock = iconBlock,
            iconActive = iconActive,
            title = title,
            type = type,
            buttonCaptionColor = buttonCaptionColor,
            buttonColor = buttonColor,
            buttonBorderColor = buttonBorderColor
        )
    }
}
