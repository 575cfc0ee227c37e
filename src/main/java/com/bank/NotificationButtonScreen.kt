package com.bank

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.bank.domain.model.design.Design
import com.bank.domain.model.notification.NotificationActionButton
import com.bank.domain.model.profile.Profile

/**
 * A screen whose notification buttons go on through MarketingNotificationDetailsViewModel's
 * answers: the tariffs (ObserverHandler4 6), the installment header (MultiActionFunction2 3), the
 * card or account to pay from (MultiCallbackHandler 11) and the deposit products
 * (CallbackDispatcher10 16). NbuLimitDetailsFragment and MarketingNotificationDetailsFragment are
 * such screens; the Fragment members the handlers call are the fragments' own.
 */
interface NotificationButtonScreen {
    val detailsViewModel: MarketingNotificationDetailsViewModel
    /** The tapped button. */
    val actionButton: NotificationActionButton?
    /** The tariff an OpenNewCard button names, and whether that card opens at once. */
    var openNewCardTargetCode: String?
    val isNewCardOpenedFirst: Boolean?
    /** The deposit product an OpenDepositCalculator button names. */
    val productId: String?
    val profile: Profile?
    val design: Design?
    val progress: ProgressBinding
    fun openCardsAndFinish()
    fun close()
    fun requireContext(): Context
    fun requireActivity(): FragmentActivity
    fun startActivity(intent: Intent)
}
