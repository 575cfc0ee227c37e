/*
 * Holds display data for one action button: an icon as a resource or URL, text, per-currency
 * values, order, type and state. Every field is optional, and a button starts visible and enabled.
 */
package com.bank

data class SettingsButton(
    var icon: Int? = null,
    var iconUrl: String? = null,
    val usd: String? = null,
    val uah: String? = null,
    val eur: String? = null,
    val iconBlock: String? = null,
    val iconActive: String? = null,
    val order: Int? = null,
    var title: String? = null,
    var description: String? = null,
    val buttonType: ActionButtonType? = null,
    var isVisible: Boolean = true,
    var isEnable: Boolean = true,
    val currentCurrency: String? = null,
    val isCardActive: Boolean? = null,
)
