/*
 * Lets the user pick a bank card for a BNPL order from the profile's saved cards, leaving out the
 * order's current card, plus an entry for adding a new one. Picking a saved card returns its id to
 * the parent through a fragment result and closes the screen. Picking the new-card entry asks the
 * view model to create a card. Each profile reload event refills the list.
 */
package ua.telviro.ui.bnpl.profile.details

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.squareup.otto.Subscribe
import ua.telviro.R
import ua.telviro.data.checkuot.PaymentSet
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.ui.bnpl.registration.card.BnplCardView
import ua.telviro.ui.bnpl.registration.card.BnplChooseCardFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.InfoView

class BnplDetailsChooseCardFragment : BnplChooseCardFragment() {
    companion object {
        val FRAGMENT_TAG: String = BnplDetailsChooseCardFragment::class.java.simpleName
        val REQUEST_BANK_CARD_KEY = "request_bank_card_key"
        val NEW_BANK_CARD_ID = "new_bank_card_id"
        const val CURRENT_BANK_CARD_ID = "current_bank_card_id"

        /**
         * Show fragment
         *
         * @param context
         * @param bnplOrderCardId id of the current card, left out of the list
         */
        fun show(context: Context?, bnplOrderCardId: Int? = null) {
            if (context == null) return
            // getBankCards reads this id back to skip that card.
            val args = bundleOf(CURRENT_BANK_CARD_ID to bnplOrderCardId)
            MainActivity.getMainActivity(context)?.let {
                it.navigationFragmentController.run {
                    show(
                        BnplDetailsChooseCardFragment::class.java,
                        currentTabContainer,
                        args, null, null
                    )
                }
            }
        }
    }

    /**
     * Builds the list from scratch on each call. The trailing entry with card = null is added
     * whether or not saved cards exist, and onBnplPaymentTypeEvent treats it as a request for a
     * new card. For example, saved cards with ids 3 and 7 and a current id of 7 give [card 3,
     * new-card entry].
     */
    override fun getBankCards(): List<PaymentSet> = arrayListOf<PaymentSet>().apply {
        val currentBankCardId = arguments?.getInt(CURRENT_BANK_CARD_ID)
        if (!profileController.userProfileInfo?.cards.isNullOrEmpty()) {
            profileController.userProfileInfo?.cards?.forEach {
                if (currentBankCardId == null || currentBankCardId != it.id) {
                    add(
                        PaymentSet(
                            Payment.PaymentMethod.BNPL,
                            card = it
                        )
                    )
                }
            }
            add(
                PaymentSet(
                    paymentMethod = Payment.PaymentMethod.BNPL,
                    card = null
                )
            )
        } else {
            add(
                PaymentSet(
                    paymentMethod = Payment.PaymentMethod.BNPL,
                    card = null
                )
            )
        }
    }

    @Subscribe
    override fun onReloadProfileCompleted(reloadProfileCompleted: InfoView.ReloadProfileCompleted) {
        // Hides the loading view and rebuilds the list from the freshly loaded profile cards.
        viewModel.setShowLoadingView(false)
        bnplCardsAdapter.replaceWith(getBankCards())
    }

    @Subscribe
    override fun onBnplPaymentTypeEvent(event: BnplCardView.Companion.BnplPaymentTypeEvent) {
        when (event.get()) {
            null -> Unit
            else -> {
                event.get()?.let {
                    if (it.card == null) {
                        viewModel.createBankCard()
                    } else {
                        val result = event.get()
                        val bundle = Bundle()
                        // The result is sent only when the card has an id. Otherwise nothing
                        // happens and the screen stays open.
                        result?.card?.id?.let { cardId ->
                            bundle.putInt(NEW_BANK_CARD_ID, cardId)
                            // The receiver must listen on REQUEST_BANK_CARD_KEY through the parent
                            // fragment manager and read NEW_BANK_CARD_ID.
                            parentFragmentManager.setFragmentResult(REQUEST_BANK_CARD_KEY, bundle)
                            navigationController.removeFragment(this)
                        }
                    }
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        binding?.bnplBankCardTitle2?.text = getString(R.string.choose_card_for_payment)
    }

    override fun onSetupTitle() {
        this.titleToolbar.run {
            setToolbarTitle(resources.getString(R.string.bnpl_pay_type_title))
            showUp(R.drawable.nav_back)
        }
    }
}
