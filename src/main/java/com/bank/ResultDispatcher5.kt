package com.bank

import android.os.Parcelable
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.transactions.TransactionServiceActivity
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.referral.ReferralInfo
import com.bank.domain.model.transaction.TransactionDomainData
import com.rebbix.telviro.R

/**
 * Observer shared by two screens; [kind] picks the branch and the type [target] is cast to:
 * 12 - MainScreenNewDesignFragment, the transaction picked on the home screen (cardsViewModel
 * selectedTransactionState); 21 - HistoryFragment, the referral info (ReferralViewModel2.referralInfo).
 */
class ResultDispatcher5(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            12 -> {
                // Opens the transaction's details for the card or account the pager shows, as the
                // history screen does (LambdaDispatcher 27); other pages open nothing.
                val transaction = value as TransactionDomainData
                val fragment = target as MainScreenNewDesignFragment
                val product: Parcelable? = fragment.cards.getOrNull(fragment.binding.vpCards.currentItem)
                val payment = when (product) {
                    is Card -> product.mapToP2pCard()
                    is Account -> product.mapToP2pAccount()
                    else -> null
                }
                if (payment != null) {
                    fragment.startActivityLauncher.launch(
                        TransactionServiceActivity.newIntent(fragment.requireContext(), transaction, payment)
                    )
                }
            }
            21 -> {
                // Fills the referral block the way the screen fills it from its arguments.
                val info = value as ReferralInfo
                val fragment = target as HistoryFragment
                with(fragment.binding) {
                    tvTitleAmount.setAmountText(info.accrued, "₴", false)
                    tvReferralAmount.setAmountText(info.accrued, "₴", false)
                    tvCountContactInviteTitle.text = "${info.invited} з ${fragment.maxInvites}"
                    tvCountContactFinishOnboardingTitle.text = AmountFormatter.formatNumber(info.completed)
                    tvPermissionTitle.text = fragment.getString(
                        R.string.referral_allow_access_explanation_text,
                        AmountFormatter.formatNumber(info.referralInviterTariff)
                    )
                    tvReferralSendLink.text = info.referralProgramDescription
                    tvReferralLink.text = info.referralLink
                }
                fragment.referralLink = info.referralLink
            }
        }
    }
}
