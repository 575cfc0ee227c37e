/*
 * Converts a parsed design payload into one DesignEntity for a chosen design type, resolving each
 * default style value, the screens subtree and the icon resources for that type.
 */
package com.bank.data.network.model.design

import com.bank.data.common.RoomMapperWithParam
import com.bank.data.database.enity.DesignEntity

data class DesignRemote(

    val default: DefaultRemote,

    val screens: ScreensRemote,

    val iconsList: List<IconResourceRemote>?,
) : RoomMapperWithParam<DesignEntity> {
    /**
     * An absent default value becomes null in the entity, and a null iconsList gives a null
     * iconList, not an empty one.
     */
    override fun mapToRoomModel(param: Any): DesignEntity {
        // A param that is not a String falls back to "bank", e.g. "ultra" stays "ultra"; screens
        // still receives the raw param.
        val typeDesign = (param as? String) ?: "bank"
        return DesignEntity(
            type = typeDesign,
            baseColor = default.baseColor?.getByDesignType(typeDesign),
            buttonColor = default.buttonColor?.getByDesignType(typeDesign),
            buttonStrokeColor = default.buttonStrokeColor?.getByDesignType(typeDesign),
            buttonCornerRadius = default.buttonCornerRadius?.getByDesignType(typeDesign),
            dialogWindowCornerRadius = default.dialogWindowCornerRadius?.getByDesignType(typeDesign),
            cardInfoBlockCornerRadius = default.cardInfoBlockCornerRadius?.getByDesignType(typeDesign),
            backgroundInfoBlockColor = default.backgroundInfoBlockColor?.getByDesignType(typeDesign),
            copyAttributesLabelTextColor = default.copyAttributesLabelTextColor?.getByDesignType(
                typeDesign
            ),
            copyAttributesLabelBackgroundColor = default.copyAttributesLabelBackgroundColor?.getByDesignType(
                typeDesign
            ),
            screens = screens.mapToRoomModel(param),
            iconList = iconsList?.map { icon ->
                icon.mapToRoomModel(
                    typeDesign
                )
            },
        )
    }
}
