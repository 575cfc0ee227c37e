/*
 * Carries the plastic, the profile and the default-skin flag for a skin change.
 */
package com.bank.data.network.model.card

data class SetCardSkinBody(
    val plasticId: String,
    val profileId: String,
    val isDefaultSkin: Boolean,
)
