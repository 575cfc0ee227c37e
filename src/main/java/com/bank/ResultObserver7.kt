/*
 * Routes asynchronous results and widget clicks to screen-specific UI updates. A single invoke
 * takes the event and casts target and helper to the binding and fragment that the chosen type
 * expects, then reacts. Most branches follow one Result lifecycle: LOADING shows a progress
 * overlay or disables controls, SUCCESS hides it and either fills views or navigates, and ERROR
 * hides it and hands the error to the fragment's showError. Type 2 instead takes a WidgetType and
 * opens the matching history, products, cashback or templates screen. Any type without its own
 * branch falls through to the phone top-up fee handling. The three fields are fixed at
 * construction, so each type must be paired with the exact target and helper classes its branch
 * casts to, or the cast throws ClassCastException.
 */
package com.bank

import android.os.Parcelable
import com.bank.creditdnepr.databinding.FragmentMainScreenNewDesignBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.CashBackActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore.GetMoreActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.CurrencyCard
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.deposits.SendReplenishmentDomain
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.promo.DesignInfo

/**
 * Shared callback for several screens; [type] selects which screen's handling runs.
 */
class ResultObserver7(
    @JvmField val type: Int,
    @JvmField val target: Any,
    @JvmField val helper: Any
) : Function1<Any?, Any?>, HomeWidgetClickListener {
    /**
     * Every branch yields Unit, so the Any? return only satisfies Function1. The event's expected
     * class depends on type: Result for most branches, Result.Error? for 4 and WidgetType for 2.
     */
    override fun invoke(event: Any?): Any? {
        return when (type) {
            0 -> {
                // Here target is the binding holding the progress overlay, and helper is the
                // fragment that navigates and reports errors. A SUCCESS payload must be a
                // CashbackInfoScreen or the cast below throws.
                val result = event as Result<*>
                val binding = target as CashbackBinding
                val cashCreditResultFragment = helper as CashCreditResultFragment
                when (result.status) {
                    Result.Status.LOADING -> {
                        ViewUtils.show(binding.progress.flProgress)
                    }
                    Result.Status.SUCCESS -> {
                        val screen = result.data as CashbackInfoScreen
                        ViewUtils.hide(binding.progress.flProgress)
                        // The overlay is hidden before the replacement, so it is not left showing.
                        // The new NbuLimitDetailsFragment receives the screen data and the current
                        // fragment's design.
                        BottomSheetHelper.replaceWithLeftAnimation(
                            cashCreditResultFragment,
                            NbuLimitDetailsFragment.newInstance(
                                screen,
                                cashCreditResultFragment.design
                            )
                        )
                    }
                    Result.Status.ERROR -> {
                        // An ERROR result whose error is null throws NullPointerException here,
                        // before the overlay is hidden.
                        val error = result.error!!
                        ViewUtils.hide(binding.progress.flProgress)
                        cashCreditResultFragment.showError(error)
                    }
                }
                Unit
            }
            // This follows the same LOADING/SUCCESS/ERROR pattern as type 0, but the overlay sits
            // under progressBinding, and success opens ReferralInfoFragment with the design from
            // HistoryFragment.getDesign().
            9 -> {
                val result = event as Result<*>
                val binding = target as FragmentReferralMainBinding
                val historyFragment = helper as HistoryFragment
                when (result.status) {
                    Result.Status.LOADING -> {
                        ViewUtils.show(binding.progressBinding.flProgress)
                    }
                    Result.Status.SUCCESS -> {
                        val screen = result.data as CashbackInfoScreen
                        ViewUtils.hide(binding.progressBinding.flProgress)
                        BottomSheetHelper.replaceWithLeftAnimation(
                            historyFragment,
                            ReferralInfoFragment.newInstance(screen, historyFragment.getDesign())
                        )
                    }
                    Result.Status.ERROR -> {
                        val error = result.error!!
                        ViewUtils.hide(binding.progressBinding.flProgress)
                        historyFragment.showError(error)
                    }
                }
                Unit
            }
        8 -> {
            val result = event as Result<*>
            val binding = target as IbanBinding
            when (result.status) {
                Result.Status.LOADING -> {
                    ViewUtils.show(binding.progress.flProgress)
                }
                Result.Status.SUCCESS -> {
                    // The SUCCESS payload is the IBAN string, written straight into the input
                    // field, replacing whatever text it held.
                    val text = result.data as String
                    ViewUtils.hide(binding.progress.flProgress)
                    binding.etIban.setText(text)
                }
                Result.Status.ERROR -> {
                    // Unlike the other branches, the error is shown before the overlay is hidden.
                    // The helper is cast only here, so the LOADING and SUCCESS paths never touch
                    // it.
                    val error = result.error!!
                    (helper as PutIbanFragment).showError(error)
                    ViewUtils.hide(binding.progress.flProgress)
                }
            }
            Unit
        }
        5 -> {
            // The deposit calculator's payout cards (AgreementViewModel.depoSendersResult). The
            // calculator's binding has no shimmer over the receiver block, so none is shown.
            val result = event as Result<*>
            val binding = target as FragmentNewDepositCalculatorBinding
            val depositCalculatorFragment = helper as DepositCalculatorFragment
            when (result.status) {
                Result.Status.LOADING -> {
                    // The receiver block is disabled until SUCCESS re-enables it. ERROR does not,
                    // so after a failure the block stays disabled.
                    ViewUtils.disable(binding.llCardReceiverBlock)
                    ViewUtils.hide(binding.cardReceiver.root)
                    depositCalculatorFragment.calculatorViewModel.hasAvailablePaymentCards(
                        false
                    )
                }
                Result.Status.SUCCESS -> {
                    // The view model first receives true. For an empty list it receives false
                    // again below, so hasAvailablePaymentCards gets true and then false in that
                    // case.
                    val senders =
                        result.data as Senders
                    ViewUtils.show(binding.cardReceiver.root)
                    ViewUtils.enable(binding.llCardReceiverBlock)
                    depositCalculatorFragment.calculatorViewModel.hasAvailablePaymentCards(
                        true
                    )
                    depositCalculatorFragment.paymentCards.apply {
                        // paymentCards is cleared and refilled in place rather than reassigned, so
                        // the fragment keeps the same list object while its contents follow
                        // senders.sortedSenders.
                        clear()
                        addAll(senders.sortedSenders)
                    }
                    // The first card in sorted order is bound as the interest account; for
                    // example, sortedSenders [A, B] binds A. With an empty list, null is bound
                    // instead and the flag drops back to false.
                    if (depositCalculatorFragment.paymentCards.isNotEmpty()) {
                        depositCalculatorFragment.bindInterestAccount(
                            CollectionUtils2.first(
                                depositCalculatorFragment.paymentCards) as Parcelable)
                    } else {
                        depositCalculatorFragment.calculatorViewModel.hasAvailablePaymentCards(
                            false
                        )
                        depositCalculatorFragment.bindInterestAccount(null)
                    }
                }
                Result.Status.ERROR -> {
                    // ERROR leaves the receiver card hidden, as LOADING left it, and touches no
                    // overlay. It only clears the flag and reports the error.
                    val error = result.error!!
                    depositCalculatorFragment.calculatorViewModel.hasAvailablePaymentCards(
                        false
                    )
                    depositCalculatorFragment.showError(error)
                }
            }
            Unit
        }
        4 -> {
            // Here the event is the error itself rather than a Result, and target and helper swap
            // roles: target is the fragment and helper is the binding.
            val error = event as Result.Error?
            val provideInfoBinding = helper as ProvideInfoBinding
            val fragment = target as IncreaseCreditLimitMoreInfoFragment
            // The provide-information button is re-enabled before the error is shown. Its color
            // comes from the design's buttonColor through parseColorOrNull, and is null when
            // design is null.
            fragment.applyButtonState(
                true,
                provideInfoBinding.btnProvideInformation,
                null,
                BankUtils.parseColorOrNull(fragment.design?.buttonColor)
            )
            // A null event passes the nullable cast above but throws NullPointerException here,
            // after the button has already been re-enabled.
            fragment.showError(error!!)
            Unit
        }
        3 -> {
            val result = event as Result<*>
            val binding = target as MarketingNotificationDetailsBinding
            val marketingNotificationDetailsFragment = helper as MarketingNotificationDetailsFragment
            when (result.status) {
                Result.Status.LOADING -> {
                    ViewUtils.show(binding.progress.flProgress)
                }
                Result.Status.SUCCESS -> {
                    val data =
                        result.data as CashCreditScreen
                    ViewUtils.hide(binding.progress.flProgress)
                    // On success, the cash credit screen opens with the loaded data and the
                    // hosting activity is finished, which removes it from the back stack.
                    marketingNotificationDetailsFragment.startActivity(
                        CashCreditActivity.createIntent(
                            marketingNotificationDetailsFragment.requireContext(),
                            data
                        )
                    )
                    marketingNotificationDetailsFragment.requireActivity().finish()
                }
                Result.Status.ERROR -> {
                    val error =
                        result.error!!
                    ViewUtils.hide(binding.progress.flProgress)
                    marketingNotificationDetailsFragment.showError(error)
                }
            }
            Unit
        }
        2 -> {
            // Type 2 handles home widget clicks: the event is a WidgetType, target is the main
            // screen fragment, and helper is its view binding, which is cast only for HISTORY.
            val widgetType = event as WidgetType
            val mainScreenNewDesignFragment = target as MainScreenNewDesignFragment
            when (widgetType) {
                WidgetType.HISTORY -> {
                    // While applyTopMargins is true, history clicks are ignored and invoke returns
                    // at once.
                    if (mainScreenNewDesignFragment.applyTopMargins) return Unit
                    // The product is looked up by the pager's current page, so cards must follow
                    // the same order as the pager pages. An index past the end of cards throws.
                    val product =
                        mainScreenNewDesignFragment.cards[(helper as FragmentMainScreenNewDesignBinding).vpCards.currentItem]
                    // Each branch passes product smart-cast to Card or Account. A product that is
                    // neither opens nothing.
                    if (product is Card) {
                        BottomSheetHelper.replaceWithLeftAnimation(
                            mainScreenNewDesignFragment,
                            TransactionHistoryFragment.Companion.newInstance(
                                product,
                                mainScreenNewDesignFragment,
                                mainScreenNewDesignFragment.cardsViewModel.historyFlag,
                                mainScreenNewDesignFragment.design
                            )
                        )
                    } else if (product is Account) {
                        BottomSheetHelper.replaceWithLeftAnimation(
                            mainScreenNewDesignFragment,
                            TransactionHistoryFragment.Companion.newInstance(
                                product,
                                mainScreenNewDesignFragment,
                                mainScreenNewDesignFragment.cardsViewModel.historyFlag,
                                mainScreenNewDesignFragment.design
                            )
                        )
                    }
                }
                // PRODUCTS passes cardsViewModel.moreProducts to GetMoreActivity, CASHBACK opens
                // with only a context, and TEMPLATES replaces the main fragment with a new
                // TemplatesListFragment.
                WidgetType.PRODUCTS -> mainScreenNewDesignFragment.startActivity(
                    GetMoreActivity.Companion.newIntent(
                        mainScreenNewDesignFragment.requireContext(),
                        mainScreenNewDesignFragment.cardsViewModel.moreProducts
                    )
                )
                WidgetType.CASHBACK -> mainScreenNewDesignFragment.startActivity(
                    CashBackActivity.newIntent(mainScreenNewDesignFragment.requireContext())
                )
                WidgetType.TEMPLATES -> BottomSheetHelper.replaceWithLeftAnimation(
                    mainScreenNewDesignFragment,
                    TemplatesListFragment()
                )
            }
            Unit
        }
        1 -> {
            val result = event as Result<*>
            val binding = target as FragmentCardDetailsNewDesignBinding
            val cardDetailsFragment = helper as CardDetailsFragment
            when (result.status) {
                Result.Status.LOADING -> {
                    ViewUtils.show(binding.progressLayout.flProgress)
                }
                Result.Status.SUCCESS -> {
                    // The cast still runs, so a payload that is null or not a CurrencyCard throws
                    // before the overlay is hidden.
                    val currencyCard = result.data as CurrencyCard
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    // The success dialog appears; the parsed CurrencyCard itself is not used.
                    cardDetailsFragment.showErrorDialog(
                        com.rebbix.telviro.R.drawable.ic_success_circle,
                        cardDetailsFragment.design?.baseColor,
                        cardDetailsFragment.getString(ua.telviro.R.string.ok),
                        cardDetailsFragment.getString(com.rebbix.telviro.R.string.card_details_toast_message_text_change_currency_card),
                        DesignInfo(null, cardDetailsFragment.design?.buttonColor, null, cardDetailsFragment.design?.buttonCornerRadius, null, null, null),
                        cardDetailsFragment.design?.buttonCornerRadius, ""
                    )
                }
                Result.Status.ERROR -> {
                    val error = result.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    cardDetailsFragment.showError(error)
                }
            }
            Unit
        }

        else -> {
            // This branch is the fallback for every type without its own branch and handles the
            // phone top-up fee. Unlike the other Result branches, it ignores a null event.
            val result = event as Result<*>?
            if (result != null) {
                val binding = target as TopUpBinding
                val topUpPhoneAmountFragment = helper as TopUpPhoneAmountFragment
                when (result.status) {
                    Result.Status.LOADING -> {
                        // While the fee is being calculated, the fee text shows a placeholder
                        // message and the top-up button is disabled until a SUCCESS or ERROR
                        // arrives.
                        binding.tvFee.setText(topUpPhoneAmountFragment.getString(com.rebbix.telviro.R.string.top_up_phone_calculation_fee))
                        topUpPhoneAmountFragment.applyButtonState(
                            false,
                            binding.btnTopUp,
                            null,
                            BankUtils.parseColorOrNull(topUpPhoneAmountFragment.design?.buttonColor)
                        )
                    }
                    Result.Status.SUCCESS -> {
                        val fee = result.data as String
                        binding.tvFee.text = fee
                        // The button is enabled only if the amount field parses to more than zero:
                        // "150" enables it, while "0", or text that parseDoubleOrZero reads as
                        // zero, leaves it disabled.
                        topUpPhoneAmountFragment.applyButtonState(
                            binding.etAmount.text.toString()
                                .parseDoubleOrZero() > 0.0,
                            binding.btnTopUp,
                            null,
                            BankUtils.parseColorOrNull(topUpPhoneAmountFragment.design?.buttonColor)
                        )
                        // ActionRunnable with the binding and 8 is queued on contentView's message
                        // queue, so it runs after this callback returns rather than immediately.
                        binding.contentView.post(
                            ActionRunnable(
                                binding,
                                8
                            )
                        )
                    }
                    Result.Status.ERROR -> {
                        val error = result.error!!
                        // On failure, the fee text is emptied, the error is shown and the button
                        // is disabled, so no earlier fee remains next to a failed recalculation.
                        binding.tvFee.text = ""
                        topUpPhoneAmountFragment.showError(error)
                        topUpPhoneAmountFragment.applyButtonState(
                            false,
                            binding.btnTopUp,
                            null,
                            BankUtils.parseColorOrNull(topUpPhoneAmountFragment.design?.buttonColor)
                        )
                    }
                }
            }
            Unit
        }
    }
}
}
