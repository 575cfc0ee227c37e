package com.bank

/**
 * One card skin as the skins screen shows it: the CardSkin fields it draws with, plus whether it
 * is the skin currently picked.
 */
data class SkinItem(
    val order: Int,
    val backgroundTextColor: String,
    val isDebitBlur: Boolean,
    val debitBlurColor: String,
    val isCreditBlur: Boolean,
    val creditBlurColor: String,
    val background: String,
    var isSelected: Boolean,
    val profileId: String
)
