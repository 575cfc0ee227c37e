/*
 * Maps a remote button description to a ButtonRoom, resolving each theme-dependent
 * TypeStringRemote value to one string via getByDesignType for a single design type; order, title
 * and type copy across unchanged, and absent fields stay null.
 */
package com.bank.data.network.model.design

import com.bank.data.common.RoomMapperWithParam
import com.bank.data.database.enity.ButtonRoom

data class ButtonRemote(
    val order: Int?,
    val icon: TypeStringRemote?,
    val usd: TypeStringRemote?,
    val uah: TypeStringRemote?,
    val eur: TypeStringRemote?,

    val iconBlock: TypeStringRemote?,
    val iconActive: TypeStringRemote?,

    val iconForAos: TypeStringRemote?,

    val title: String?,
    val type: String?,

    val buttonCaptionColor: TypeStringRemote?,
    val buttonColor: TypeStringRemote?,
    val buttonBorderColor: TypeStringRemote?,
) : RoomMapperWithParam<ButtonRoom> {
    override fun mapToRoomModel(param: Any): ButtonRoom {
        // Any param that is not a String falls back to the "bank" design type, so the safe cast
        // never throws.
        val designType: String = (param as? String) ?: "bank"

        // Buttons of type "walletSettings" take their icon from iconForAos instead of icon; every
        // other type ignores iconForAos.
        return ButtonRoom(
            order = order,
            icon = if (this.type == "walletSettings") iconForAos?.getByDesignType(designType) else icon?.getByDesignType(designType),
            usd = usd?.getByDesignType(designType),
            uah = uah?.getByDesignType(designType),
            eur = eur?.getByDesignType(designType),
            iconBlock = iconBlock?.getByDesignType(designType),
            iconActive = iconActive?.getByDesignType(designType),
            title = title,
            type = type,
            buttonCaptionColor = buttonCaptionColor?.getByDesignType(designType),
            buttonColor = buttonColor?.getByDesignType(designType),
            buttonBorderColor = buttonBorderColor?.getByDesignType(designType),
        )
    }
}
