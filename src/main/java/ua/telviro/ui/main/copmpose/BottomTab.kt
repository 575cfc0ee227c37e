/*
 * Defines the bottom navigation tabs, each pairing a label string resource with an icon drawable;
 * BANK takes its values from bankTabName and bankTabIcon instead of fixed resource ids.
 */
package ua.telviro.ui.main.copmpose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ua.telviro.R

enum class BottomTab(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    CAMPAIGNS(R.string.bottom_bab_bar_label_campaigns, R.drawable.navbar_campaigns),
    CATALOG(R.string.bottom_bab_bar_label_market, R.drawable.navbar_catalog),
    BASKET(R.string.bottom_bab_bar_label_basket, R.drawable.navbar_basket),
    BANK(bankTabName, bankTabIcon),
    PROFILE(R.string.bottom_bab_bar_label_profile, R.drawable.navbar_profile)
}
