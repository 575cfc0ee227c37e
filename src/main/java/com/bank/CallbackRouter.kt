/*
 * Routes one callback to the screen logic selected by an integer. The constructor fixes a
 * receiver, usually a fragment, and a selector. `invoke` casts the receiver and the argument to
 * the types that branch expects, so a wrong pairing throws `ClassCastException`. Most arguments
 * are `Result` wrappers from observed data, and most branches act only on `SUCCESS`, with a few
 * also switching a progress spinner on `LOADING` and `ERROR`. A selector with no branch returns
 * `Unit` and touches nothing.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.core.content.ContextCompat

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.sign.SignInstallmentNewFragment
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.alias.AliasManagment
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashback.LoyaltyInfo
import com.bank.domain.model.cashback.PeriodCategory
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.GetListMessenger
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.promo.DesignStyle
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.ReviewInfo

import java.util.Calendar

import unnamed.UiHelpers

class CallbackRouter(@JvmField val receiver: Any?, @JvmField val selector: Int) :
    Function1<Any?, Any?> {

    /**
     * Every branch returns Unit except those that delegate to a static handler (0, 1, 2,
     * 27), which return whatever that handler returns. Any selector not listed does nothing.
     */
    override fun invoke(it: Any?): Any? = when (selector) {
        // Asks for an in-app review. This happens only when a `SUCCESS` result's first profile
        // exists and has `isShowInAppReview` set. A non-`SUCCESS` status, an empty list or a null
        // first entry does nothing.
        28 -> {
            with(it as Result<*>) {
                if (status == Result.Status.SUCCESS) {
                    // `data` must be non-null on `SUCCESS`; the `!!` throws otherwise. The list
                    // may hold null profiles, so only the first entry is checked.
                    val profiles = data!! as List<Profile?>
                    if (profiles.isNotEmpty()) {
                        val profile = profiles.firstOrNull()
                        if (profile != null && profile.isShowInAppReview) {
                            // The review flow needs a hosting activity; `requireActivity` throws
                            // if the fragment is detached when the result arrives.
                            val activity = (receiver as SuccessOpenAccountFragment).requireActivity()
                            val manager = ReviewManagerFactory.create(activity)
                            val request = manager.requestReviewFlow()
                            // The request is asynchronous. `ReviewFlowCallback` receives the
                            // completed task along with the same manager and activity, so it can
                            // continue the flow from there.
                            request.addOnCompleteListener(ReviewFlowCallback(manager, activity) as OnCompleteListener<ReviewInfo>)
                        }
                    }
                }
            }
            Unit
        }

        // Picks the first card whose settings mark it as an installment card. If none qualifies,
        // the fragment's `card` becomes null, replacing any earlier value.
        26 -> {
            with(it as Result<*>) {
                if (status == Result.Status.SUCCESS) {
                    val cards = data!! as List<Card>
                    val fragment = receiver as SignInstallmentNewFragment
                    fragment.card = cards.firstOrNull { card ->
                        card.settings.isInstallment
                    }
                }
            }
            Unit
        }

        // Handles an account chosen in the selection sheet by saving it in the view model's
        // `savedState` and moving on to the account list screen.
        22 -> {
            val account = it as Account
            val fragment = receiver as CardSelectionSheet
            fragment.viewModel.savedState = account
            // The screen design is forwarded under the same `EXTRA_SCREEN_DESIGN` key. With no
            // arguments or no stored design, null is put into the next screen's arguments.
            val design = fragment.arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
            val nextFragment = AccountListScreen()
            nextFragment.setArgs({ putParcelable("EXTRA_SCREEN_DESIGN", design) })
            // The next screen replaces the sheet through `replaceWithLeftAnimation`, after the
            // account has been stored, so the next screen can read it.
            fragment.replaceWithLeftAnimation(nextFragment)
            Unit
        }

        19 -> {
            val spanCount = it as Int
            val fragment = receiver as HistoryFragment
            // The count is stored on the screen.
            fragment.maxInvites = spanCount
            Unit
        }

        // Fills the onboarding progress header of the personal info form. The step key comes from
        // the `EXTRA_STEP` argument, which is null when absent.
        18 -> {
            with(it as Result<*>) {
                if (status == Result.Status.SUCCESS) {
                    val progress = data!! as OnboardingProgress
                    val fragment = receiver as PersonalInfoFormFragment
                    val binding1 = fragment.binding
                    // The last argument is the design's base color as parsed by
                    // `parseColorOrNull`. It stays null when `designInfo` or its `baseColor` is
                    // null.
                    OnboardingProgressView.bindProgress(
                        fragment.layoutInflater,
                        binding1.llProgressContainer,
                        binding1.tvProgressTitle,
                        fragment.arguments?.getString("EXTRA_STEP"),
                        progress,
                        BankUtils.parseColorOrNull(fragment.designInfo?.baseColor)
                    )
                }
            }
            Unit
        }

        // Same progress binding as the personal info form, but the step key is the fixed path
        // `"questionnaire/check_box_categories"` and is not read from arguments.
        17 -> {
            with(it as Result<*>) {
                if (status == Result.Status.SUCCESS) {
                    val progress = data!! as OnboardingProgress
                    val fragment = receiver as CheckBoxCategoriesFragment
                    val binding1 = fragment.binding
                    OnboardingProgressView.bindProgress(
                        fragment.layoutInflater,
                        binding1.llProgressContainer,
                        binding1.tvProgressTitle,
                        "questionnaire/check_box_categories",
                        progress,
                        BankUtils.parseColorOrNull(fragment.designInfo?.baseColor)
                    )
                }
            }
            Unit
        }

        // Same progress binding again for the address form, with the step taken from `EXTRA_STEP`.
        // The design info is read through `getDesignInfo()`.
        16 -> {
            with(it as Result<*>) {
                if (status == Result.Status.SUCCESS) {
                    val progress = data!! as OnboardingProgress
                    val fragment = receiver as AddressFormFragment
                    val binding1 = fragment.binding
                    OnboardingProgressView.bindProgress(
                        fragment.layoutInflater,
                        binding1.llProgressContainer,
                        binding1.tvProgressTitle,
                        fragment.arguments?.getString("EXTRA_STEP"),
                        progress,
                        BankUtils.parseColorOrNull(fragment.getDesignInfo()?.baseColor)
                    )
                }
            }
            Unit
        }

        // Fills a navigation bundle. `COME_FROM_SETTINGS` is always written as false, and
        // `EXTRA_DESIGN_INFO` is added only when the receiver is a non-null `DesignInfo`.
        14 -> {
            val bundle = it as Bundle
            bundle.putBoolean("COME_FROM_SETTINGS", false)
            val designInfo = receiver as DesignInfo?
            designInfo?.let { info ->
                bundle.putParcelable("EXTRA_DESIGN_INFO", info)
            }
            Unit
        }

        // Scales a Compose graphics layer uniformly from a `State` value. For example, a value of
        // 0.5 draws the content at half width and half height. The value must be a `Number`.
        13 -> {
            val layout = it as GraphicsLayerScope
            val state = receiver as State<*>
            // The state is read inside the layer block, so in Compose a change to it updates the
            // layer without recomposing the content.
            layout.scaleX = (state.value as Number).toFloat()
            layout.scaleY = (state.value as Number).toFloat()
            Unit
        }

        // Drives the deposit calculator from the profile result. `LOADING` shows the spinner, and
        // `SUCCESS` or `ERROR` hides it. The three checks are independent `if`s, so each call
        // matches at most one status.
        12 -> {
            val profilesResult = it as Result<*>
            val fragment = receiver as DepositCalculatorFragment
            if (profilesResult.status === Result.Status.LOADING) {
                val profiles = profilesResult.data as List<Profile?>?
                fragment.binding.progressLayout.flProgress.show()
            }
            // On success the list must be non-null. An empty list hides the spinner but leaves the
            // profile unset and registers no observers.
            if (profilesResult.status === Result.Status.SUCCESS) {
                val profiles = profilesResult.data!! as List<Profile?>
                fragment.binding.progressLayout.flProgress.hide()
                if (profiles.isNotEmpty()) {
                    // The first profile is stored, and the currency label is copied from the
                    // calculator view model's `depositCcyId`.
                    fragment.profile = profiles.firstOrNull()
                    fragment.currencyLabel =
                        fragment.calculatorViewModel.depositCcyId
                    val paymentViewModel = fragment.paymentViewModel
                    val accountsCallback = CallbackDispatcher(fragment, 20)
                    // Both observers are tied to `viewLifecycleOwner`, so they stop when the
                    // fragment's view is destroyed. Account states go to a `CallbackDispatcher`
                    // with selector 20, and deposit sender results go to a `ResultObserver7` with
                    // selector 5.
                    paymentViewModel.accountState.observe(fragment.viewLifecycleOwner) { value ->
                        accountsCallback(value)
                    }
                    val amountCallback = ResultObserver7(5, fragment.binding, fragment)
                    fragment.calculatorViewModel.depoSendersResult.observe(fragment.viewLifecycleOwner) { value ->
                        amountCallback(value)
                    }
                    // Accounts are loaded only after the observer on `accountState` is registered,
                    // so the state produced by this load is delivered to it.
                    paymentViewModel.loadAccounts()
                }
            }
            // An `ERROR` result must carry a non-null `error`; the `!!` throws before the spinner
            // is hidden if it does not.
            if (profilesResult.status === Result.Status.ERROR) {
                profilesResult.error!!
                fragment.binding.progressLayout.flProgress.hide()
            }
            Unit
        }

        // Applies a loaded `Design` to the credit limit info screen. The design is stored on the
        // fragment, and both buttons are restyled from it.
        10 -> {
            with(it as Result<*>) {
                if (status == Result.Status.SUCCESS) {
                    val design = data!! as Design
                    val fragment = receiver as IncreaseCreditLimitMoreInfoFragment
                    fragment.design = design
                    val binding = fragment.binding
                    // The primary button is tinted only when `buttonColor` parses. Otherwise it
                    // keeps its current tint.
                    BankUtils.parseColorOrNull(design.buttonColor)?.let { color ->
                        binding.primaryButton.setBackgroundTintList(
                            ColorStateList.valueOf(
                                color.toInt()
                            )
                        )
                    }
                    // Only the NORTAZO style gives the secondary button a white fill with text and
                    // stroke in the button color; other styles keep the defaults.
                    when (design.style) {
                        // If `buttonColor` fails to parse here, the secondary button still gets
                        // its white fill but keeps its current text and stroke colors.
                        DesignStyle.NORTAZO -> {
                            binding.secondaryButton.setBackgroundTintList(
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        ua.telviro.R.color.white
                                    )
                                )
                            )
                            BankUtils.parseColorOrNull(design.buttonColor)?.let { color ->
                                binding.secondaryButton.setTextColor(color)
                                binding.secondaryButton.setStrokeColor(ColorStateList.valueOf(color))
                            }
                        }

                        else -> {
                        }
                    }
                    // A null radius leaves both buttons' corners untouched. The fraction is
                    // dropped before scaling: 8.7 becomes 8, and only that 8 is passed to
                    // `scaleByDensity` with the fragment's resources. The scaled result is
                    // truncated to an `Int` again.
                    design.buttonCornerRadius?.let { radius ->
                        val cornerRadius = radius.toInt().toFloat()
                        binding.primaryButton.setCornerRadius(
                            scaleByDensity(
                                fragment.resources,
                                cornerRadius
                            ).toInt()
                        )
                        binding.secondaryButton.setCornerRadius(
                            scaleByDensity(
                                fragment.resources,
                                cornerRadius
                            ).toInt()
                        )
                    }
                }
            }
            Unit
        }

        // Reacts to the show-coins flag on the main screen. The flag is only stored and the page
        // redrawn when the cards adapter exists, has at least one item and the flag differs from
        // the view model's `showCoinsValue`.
        9 -> {
            val showCoins = it as Boolean?
            val fragment = receiver as MainScreenNewDesignFragment
            val adapter = fragment.cardsAdapter
            if (adapter != null && adapter.items.size > 0 &&
                showCoins != fragment.cardsViewModel.showCoinsValue
            ) {
                // A null flag that differs from the stored value reaches this `!!` and throws.
                fragment.cardsViewModel.showCoinsValue = showCoins!!
                // Re-selects the page currently shown in `vpCards`, so it is drawn again with the
                // new flag. Both extra arguments are passed as false.
                fragment.selectPage(
                    fragment.binding.vpCards.currentItem,
                    false,
                    false
                )
            }
            Unit
        }

        // On success, the consent form receives the messenger list from `GetListMessenger`. Other
        // statuses leave the existing list in place.
        7 -> {
            val resumeData = it as Result<*>
            if (resumeData.status == Result.Status.SUCCESS) {
                val messengers = (resumeData.data!! as GetListMessenger).list
                (receiver as ConsentFormFragment).messengers = messengers
            }
            Unit
        }

        // Builds the cashback screen from `LoyaltyInfo`. `LOADING` does nothing visible, `SUCCESS`
        // fills the period list and the balance pager, and `ERROR` hides the spinner and passes
        // the error to `handleError`.
        5 -> {
            with(it as Result<*>) {
                if (status == Result.Status.LOADING) {
                    val loyaltyInfo = data as LoyaltyInfo?
                }
                val fragment = receiver as CashBackFragment2
                if (status == Result.Status.SUCCESS) {
                    val info = data!! as LoyaltyInfo
                    fragment.loyaltyInfo = info
                    // Compares how many period categories have a non-null `accrued` value with
                    // `maxLoyalty + maxMerchant`. For example, with maxima 3 and 1 and only two
                    // accrued categories, 2 differs from 4, so `needRecalculate` is true.
                    val needRecalculate = fragment.viewModel.periodCategories
                        .filter { category: PeriodCategory -> category.accrued != null }
                        .size != info.categoriesInfo.maxLoyalty + info.categoriesInfo.maxMerchant

                    // When the counts differ, a header naming the current month is put before the
                    // existing period items. The adapter, if present, then gets the design and the
                    // new list, and `periodsChanged` records whether this happened.
                    if (needRecalculate) {
                        val header = fragment.getString(
                            com.rebbix.telviro.R.string.cashback_select_categorieth_this_month,
                            fragment.monthFormat.format(Calendar.getInstance().time)
                        )
                        val list = listOf<PeriodListModel>(PeriodListModel.Header(header)) +
                            fragment.periodItems
                        fragment.periodItems = list
                        fragment.periodAdapter?.let { adapter ->
                            adapter.design = fragment.design
                            adapter.items = list
                            adapter.notifyDataSetChanged()
                        }
                        fragment.periodsChanged = true
                    } else {
                        fragment.periodsChanged = false
                    }
                    // Withdrawal is enabled only when the stored loyalty info's current balance
                    // reports `isWithdrawEnable()`. Otherwise the button is disabled and drawn at
                    // half opacity.
                    val withdrawalAvailable =
                        fragment.loyaltyInfo?.currentBalance?.isWithdrawEnable() == true
                    fragment.binding.withdrawButton.isEnabled = withdrawalAvailable
                    fragment.binding.withdrawButton.alpha = if (withdrawalAvailable) 1f else 0.5f
                    // A new progress adapter is created and attached to `vpStatus` on every
                    // success before its items are set.
                    val progressAdapter = CashbackProgressAdapter()
                    fragment.binding.vpStatus.setAdapter(progressAdapter)
                    // Three pages are shown. The first page's percentage is 0 if `accruedPeriod`
                    // or `transferMax` is 0, 100 if they are equal, and otherwise the truncated
                    // ratio, so 250 of 1000 gives 25. The second page shows 100 when own accruals
                    // are positive and 0 otherwise, with the credit share being `accruedCredit`
                    // over `accrued`, so 30 of 120 gives 25. The charity page shows 0 when nothing
                    // accrued, and 40 of 200 gives 20. Below `transferMin`, the minimum-withdrawal
                    // text replaces the available text.
                    progressAdapter.items = listOf(
                        CurrentBalance2(
                            info.currentBalance.accruedCurrent,
                            fragment.getString(com.rebbix.telviro.R.string.cashback_current_balance),
                            UiHelpers.concatStrings(
                                AmountFormatter.formatAmount(info.currentBalance.accruedPeriod, true, false, 2),
                                "₴"
                            ),
                            fragment.getString(com.rebbix.telviro.R.string.cahsback_at_current_month),
                            if (info.currentBalance.accruedPeriod == 0.0 || info.currentBalance.transferMax == 0.0) 0 else if (info.currentBalance.accruedPeriod == info.currentBalance.transferMax) 100 else (100 * (info.currentBalance.accruedPeriod / info.currentBalance.transferMax)).toInt(),
                            BankUtils.parseColorOrNull(
                                fragment.design?.screens?.cashBackMain?.cashBackProgressThisMonth
                            ),
                            if (info.currentBalance.accruedCurrent < info.currentBalance.transferMin) fragment.getString(
                                com.rebbix.telviro.R.string.casbak_minumum_withdraw,
                                AmountFormatter.formatAmountWithSymbol(
                                    "₴",
                                    info.currentBalance.transferMin
                                )
                            ) else fragment.getString(com.rebbix.telviro.R.string.cashback_withdraw_available)
                        ),
                        OwnToCreditBalance(
                            info.currentBalance.accrued,
                            fragment.getString(com.rebbix.telviro.R.string.cashback_total_accrued),
                            if (info.totalBalance.accruedOwn > 0.0) 100 else 0,
                            BankUtils.parseColorOrNull(
                                fragment.design?.screens?.cashBackMain?.cashBackProgressThisMonth
                            ),
                            UiHelpers.concatStrings(
                                AmountFormatter.formatAmount(info.totalBalance.accruedCredit, true, false, 2),
                                "₴"
                            ),
                            fragment.getString(com.rebbix.telviro.R.string.cashback_accrued_credit),
                            UiHelpers.concatStrings(
                                AmountFormatter.formatAmount(info.totalBalance.accruedOwn, true, false, 2),
                                "₴"
                            ),
                            fragment.getString(com.rebbix.telviro.R.string.cashback_accrued_own),
                            ((info.totalBalance.accruedCredit / info.currentBalance.accrued) * 100).toInt(),
                            BankUtils.parseColorOrNull(
                                fragment.design?.screens?.cashBackMain?.cashBackProgressCredit
                            )
                        ),
                        CharityBalance2(
                            info.charityBalance.transferedCharity,
                            fragment.getString(com.rebbix.telviro.R.string.cashback_transfered_charity),
                            UiHelpers.concatStrings(
                                AmountFormatter.formatAmount(info.charityBalance.accrued, true, false, 2),
                                "₴"
                            ),
                            fragment.getString(com.rebbix.telviro.R.string.cashback_total_accrued),
                            if (info.charityBalance.accrued == 0.0) 0 else (info.charityBalance.transferedCharity / info.charityBalance.accrued * 100).toInt(),
                            BankUtils.parseColorOrNull(
                                fragment.design?.screens?.cashBackMain?.cashBackProgressCharity
                            )
                        )
                    )
                    // The dot indicator is attached after the pager has its new adapter and items,
                    // so it follows the current pages.
                    fragment.binding.dotIndicator.attachViewPager(fragment.binding.vpStatus)
                }
                // An `ERROR` result must carry a non-null `error`, or the `!!` throws before the
                // spinner is hidden.
                if (status == Result.Status.ERROR) {
                    val failure = error!!
                    fragment.binding.progressLayout.flProgress.hide()
                    fragment.handleError(failure)
                }
            }
            Unit
        }

        // Loads alias settings for the card in details. `LOADING` shows the spinner; `SUCCESS`
        // hides it and opens the alias settings screen; `ERROR` hides it and reports through
        // `handleError`.
        4 -> {
            with(it as Result<*>) {
                val cardDetailsFragment = receiver as CardDetailsFragment
                if (status == Result.Status.LOADING) {
                    val aliasManagment = data as AliasManagment?
                    cardDetailsFragment.binding.progressLayout.flProgress.show()
                }
                if (status == Result.Status.SUCCESS) {
                    val managment = data!! as AliasManagment
                    cardDetailsFragment.binding.progressLayout.flProgress.hide()
                    // If the fragment has no card, the spinner is still hidden but no navigation
                    // happens. The new screen gets the alias data, the card id, both background
                    // images and the fragment's design.
                    cardDetailsFragment.card?.let { card ->
                        val cardId = card.id
                        val backgroundImageSmall = card.displayedInfo.backgroundImageSmall
                        val backgroundImage = card.displayedInfo.backgroundImage
                        cardDetailsFragment.replaceWithLeftAnimation(
                            VisaAliasSettingsFragment.newInstance(
                                managment,
                                cardId,
                                backgroundImageSmall,
                                backgroundImage,
                                cardDetailsFragment.design
                            )
                        )
                    }
                }
                if (status == Result.Status.ERROR) {
                    val failure = error!!
                    cardDetailsFragment.binding.progressLayout.flProgress.hide()
                    cardDetailsFragment.handleError(failure)
                }
            }
            Unit
        }

        // Stores the chosen replenishment point type string in the switch view model, so anything
        // reading `replenishmentPointType` sees the new value.
        3 -> {
            val type = it as String
            (receiver as BranchesAndAtmsFragment).switchViewModel.replenishmentPointType.setValue(type)
            Unit
        }

        else -> Unit
    }
}
