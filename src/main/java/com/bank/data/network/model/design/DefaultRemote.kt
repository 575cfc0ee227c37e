/*
 * Carries default theme values received remotely: colors as TypeStringRemote and corner radii as
 * TypeIntRemote, each nullable so missing entries arrive as null.
 */
package com.bank.data.network.model.design

data class DefaultRemote(
    val baseColor: TypeStringRemote?,
    val buttonCornerRadius: TypeIntRemote?,
    val buttonColor: TypeStringRemote?,
    val buttonStrokeColor: TypeStringRemote?,

    val dialogWindowCornerRadius: TypeIntRemote?,

    val cardInfoBlockCornerRadius: TypeIntRemote?,
    val backgroundInfoBlockColor: TypeStringRemote?,

    val copyAttributesLabelTextColor: TypeStringRemote?,
    val copyAttributesLabelBackgroundColor: TypeStringRemote?,

    )
