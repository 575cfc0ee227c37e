/*
 * Parcelable credit product card whose click type and click target together decide what a tap
 * does.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcelable
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.notification.getMarketingNavigationScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditProductDomain(
    val order: Int? = null,
    val image: String? = null,
    val title: String? = null,
    val description: String? = null,
    val clickNextType: String,
    val clickNextUrl: String
) : Parcelable {

    /**
     * The type is lowercased before matching, so "URL" gives OPEN_URL and "OpenScreen" gives
     * OPEN_SCREEN; any other value gives ACTION_NOT_FOUND.
     */
    fun getAction(): ButtonAction {
        return when (this.clickNextType.lowercase()) {
            "url" -> ButtonAction.OPEN_URL
            "openscreen" -> ButtonAction.OPEN_SCREEN
            else -> ButtonAction.ACTION_NOT_FOUND

        }
    }

    /**
     * The target screen comes from clickNextUrl via the marketing navigation mapper, regardless of
     * clickNextType.
     */
    fun getOpenScreen(): OpenScreen = getMarketingNavigationScreen(this.clickNextUrl)
}
