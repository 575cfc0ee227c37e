/*
 * Dispatches one-argument callbacks to screen-specific handlers chosen by a case number fixed at
 * construction. invoke casts both the stored receiver and its argument to the types that case
 * expects, then updates that screen's views, fields or navigation. Most cases unwrap a Result and
 * branch on its status: they hide a progress overlay and either bind the data or pass the error to
 * showError. The dispatcher holds no state beyond receiver and caseIndex, so if either does not
 * match the types a case expects, that case throws ClassCastException at its first cast.
 */
package com.bank

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Pair
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.AtmsListFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.MapFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import com.bank.domain.model.Result
import com.bank.domain.model.atms.Atms
import com.bank.domain.model.branches.Branches
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashback.CashBackCategoryDomain
import com.bank.domain.model.cashcredit.CashCreditCard
import com.bank.domain.model.cashcredit.Section
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.deposits.CalculatorModelDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.triffs.TariffsData
import com.bank.domain.usecase.branchesandatms.BranchesAndAtms
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.rebbix.telviro.R
import java.io.File
import java.util.Date
import java.util.Locale
import ua.telviro.data.rest.entities.api2.LandingResponse
import ua.telviro.data.rest.entities.api2.bnpl.profile.header.BnplListsHeader
import ua.telviro.ui.bnpl.profile.lists.view.BnplListHeaderView
import ua.telviro.ui.landing.loader.LandingLoader

/** Routes a single-argument callback to the handler chosen by [caseIndex]; [receiver] is the object it acts on. */
class CallbackDispatcher(
    val receiver: Any,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /** Applies the result of a settings switch change to the settings screen. */
    private fun onSettingsResult(result: Result<Unit>): Any {
        // The receiver is cast before the status is checked, so a wrong receiver throws even for a
        // result that neither branch handles.
        val fragment = receiver as SettingsNewDesignFragment
        if (result.status == Result.Status.SUCCESS) {
            // A SUCCESS result must carry data; the value is unused, but the !! still throws if it
            // is null.
            result.data!!
            // The stored switch state flips only after a successful result, for example from false
            // to true.
            fragment.switchState = !fragment.switchState
            fragment.binding.layoutProgress.flProgress.hide()
        }
        // Any other status, such as LOADING, leaves the screen and switchState unchanged.
        if (result.status == Result.Status.ERROR) {
            val e = result.error!!
            fragment.binding.layoutProgress.flProgress.hide()
            // Resets the toggle to the unchanged switchState, so the switch shows the last value
            // that succeeded again.
            fragment.binding.swToggle.isChecked = fragment.switchState
            fragment.showError(e)
        }
        return Unit
    }

    /**
     * Cases that return a value pass on the called method's result. All other cases fall through
     * to the final Unit, as does any caseIndex without a branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Both pair values are turned into Date through the Long constructor, so they are
                // epoch milliseconds, used as start and end.
                val pair = p1 as Pair<Long, Long>

                val fragment = receiver as AccountDetailsFragment

                // The statement icon is disabled before the account check, so it stays disabled
                // even when no navigation follows.
                fragment.binding.ivAccountStatement.disable()

                // Both ends go through the same formatter from lazyAdapter.value, so start and end
                // always share one text format.
                val start = fragment.lazyAdapter.value.format(Date(pair.first))
                val end = fragment.lazyAdapter.value.format(Date(pair.second))

                // Navigation happens only when account is non-null; the last two arguments are
                // always null here.
                fragment.account?.let { account ->
                    fragment.replaceWithLeftAnimation(
                        SendStatementFragment2.newInstance(account.iban, start, end, null, null)
                    )
                }
            }
            3 -> {
                // Only SUCCESS is handled; a loading or error result produces no visible change.
                val result = p1 as Result<OnboardingProgress>
                if (result.status == Result.Status.SUCCESS) {
                    val data = result.data!!
                    val fragment = receiver as BkiIdentificationFragment
                    val binding = fragment.binding
                    // When the arguments hold no DesignInfo under EXTRA_DESIGN_INFO, null is
                    // passed to parseColorOrNull.
                    OnboardingProgressView.bindProgress(
                        fragment.layoutInflater,
                        binding.llProgressContainer,
                        binding.tvProgressTitle,
                        "bki_identification",
                        data,
                        BankUtils.parseColorOrNull(fragment.arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")?.baseColor)
                    )
                }
            }
            // Returns whatever setBnplData returns instead of Unit.
            5 -> return (receiver as BnplListHeaderView).setBnplData(p1 as BnplListsHeader)
            7 -> {
                val result = p1 as Result<BranchesAndAtms>

                val fragment = receiver as BranchesAndAtmsFragment

                // Only SUCCESS and ERROR are handled, so the progress overlay stays visible while
                // the status is neither.
                if (result.status == Result.Status.SUCCESS) {
                    val data = result.data!!

                    fragment.binding.layoutProgress.flProgress.hide()

                    // The child fragment is built only when isTopUpByCash() is non-null; null
                    // leaves listFragment null, and the transaction below is skipped. ATMs are
                    // replaced by an empty list in top-up-by-cash or branches-only mode, so only
                    // branches are passed on.
                    fragment.listFragment = fragment.isTopUpByCash()?.let { isTopUpByCash ->
                        AtmsListFragment.newInstance(
                            data.branches as ArrayList<Branches>,
                            if (fragment.isTopUpByCash() == true || fragment.isBranchesOnly() == true) ArrayList() else data.atms as ArrayList<Atms>,
                            isTopUpByCash,
                            fragment.design
                        )
                    }

                    // The map gets exactly the same branches, ATM filter and flags as the list, so
                    // both views show the same points.
                    fragment.mapFragment = fragment.isTopUpByCash()?.let { isTopUpByCash ->
                        MapFragment.newInstance(
                            data.branches as ArrayList<Branches>,
                            if (fragment.isTopUpByCash() == true || fragment.isBranchesOnly() == true) ArrayList() else data.atms as ArrayList<Atms>,
                            isTopUpByCash,
                            fragment.design
                        )
                    }

                    // The button row is hidden in the same two modes that drop the ATMs.
                    if (fragment.isTopUpByCash() == true || fragment.isBranchesOnly() == true) {
                        fragment.binding.rvButtons.hide()
                    }

                    // Copying the fields into locals lets the null check smart-cast them for the
                    // transaction.
                    val mapFragment = fragment.mapFragment
                    val listFragment = fragment.listFragment
                    if (mapFragment != null && listFragment != null) {
                        fragment.run {
                            // Both fragments go into the same container through the activity's
                            // fragment manager. The map is added hidden and the list shown, so the
                            // list is the first visible view.
                            requireActivity().supportFragmentManager.beginTransaction()
                                .add(
                                    R.id.flContainerTopUpByCashFragment,
                                    mapFragment,
                                    MapFragment::class.java.simpleName
                                )
                                .hide(mapFragment)
                                .add(
                                    R.id.flContainerTopUpByCashFragment,
                                    listFragment,
                                    AtmsListFragment::class.java.simpleName
                                )
                                .show(listFragment)
                                .commit()
                        }
                    }

                }
                if (result.status == Result.Status.ERROR) {
                    val e = result.error!!
                    // On error only the overlay is hidden and the error shown; listFragment and
                    // mapFragment keep whatever values they had.
                    fragment.binding.layoutProgress.flProgress.hide()
                    fragment.showError(e)
                }
            }
            9 -> {
                val result = p1 as Result<Card>

                val fragment = receiver as CardDetailsFragment

                if (result.status == Result.Status.SUCCESS) {
                    val data = result.data!!
                    // Decryption with the fragment's rsa runs before the card is stored and bound;
                    // its return value is not used.
                    BankUtils.decryptCard(data, fragment.rsa)
                    fragment.card = data
                    fragment.bindCard(data)
                }
                if (result.status == Result.Status.ERROR) {
                    val e = result.error!!
                    // On error the previously stored card and its bound views are left as they
                    // were.
                    fragment.showError(e)
                }
            }
            // Returns the result of onNext.
            16 -> return (receiver as LandingLoader).onNext(p1 as LandingResponse)
            18 -> {
                val result = p1 as Result<TariffsData>

                val fragment = receiver as MainScreenNewDesignFragment

                // The parent fragment must be a MainFragmentHost; a null or different parent fails
                // the cast in every status branch of this case.
                if (result.status == Result.Status.LOADING) {
                    (fragment.parentFragment as MainFragmentHost).let {
                        it.setProgressVisible(true)
                    }
                }

                if (result.status == Result.Status.SUCCESS) {
                    val data = result.data!!
                    (fragment.parentFragment as MainFragmentHost).let {
                        it.setProgressVisible(false)
                    }

                    // With an empty model list the progress is hidden, but no screen is opened.
                    if (data.models.isNotEmpty()) {
                        // A pending amount takes priority. When it is set, the amount-based intent
                        // is opened instead of the tariffs intent.
                        val amount = fragment.pendingAmount
                        if (amount != null) {
                            fragment.startActivity(
                                NewCurrencyAccountActivity.newIntent(
                                    context = fragment.requireContext(),
                                    amount = amount,
                                    fromBalanceButtonHome = fragment.fromBalanceButtonHome,
                                )
                            )
                            // Cleared after use, so the amount is used only once; the next
                            // non-empty success opens the tariffs screen.
                            fragment.pendingAmount = null
                        } else {
                            fragment.startActivity(
                                NewCurrencyAccountActivity.newTariffsIntent(
                                    fragment.requireContext(),
                                    data,
                                )
                            )
                        }
                    }
                }

                // The progress is hidden before the error is shown with the fragment's design.
                if (result.status == Result.Status.ERROR) {
                    val e = result.error!!

                    (fragment.parentFragment as MainFragmentHost).let {
                        it.setProgressVisible(false)
                    }

                    (fragment.parentFragment as MainFragmentHost).let {
                        it.showErrorWithDesign(e, fragment.design)
                    }
                }
            }
            20 -> {
                // The Boolean argument is stored as isAvailable before the arguments are read.
                val data = p1 as Boolean

                val fragment = receiver as DepositCalculatorFragment
                fragment.isAvailable = data

                val calculatorModelDomain =
                    fragment.arguments?.getParcelable<CalculatorModelDomain>("DEPOSIT_EXTRA_CALCULATOR_MODEL")
                // Without a calculator model in the arguments, the screen pops the back stack (the
                // else branch at the end).
                if (calculatorModelDomain != null) {

                    // A present operation date is parsed with a day.month.year pattern; a null
                    // date leaves the view model's value unchanged.
                    calculatorModelDomain.operationDate?.let { date ->
                        fragment.calculatorViewModel.operationDate = fragment.calculatorViewModel.parseDate("dd.MM.yyyy", date)
                    }

                    val isDpaTime = calculatorModelDomain.isDpaTime

                    // The status bar is visible only when isDpaTime is false; the message text is
                    // set in both cases.
                    calculatorModelDomain.message.let {
                        fragment.binding.layoutStatusBar.tvStatusMessage.text = it
                        fragment.binding.layoutStatusBar.statusBar.setVisible(isDpaTime.not())
                    }

                    fragment.binding.btnNext.apply {
                        // The button's state follows isDpaTime, with the screen design's button
                        // colour parsed from getScreenDesign().
                        fragment.applyButtonState(
                            isDpaTime,
                            this,
                            null,
                            BankUtils.parseColorOrNull(fragment.getScreenDesign()?.buttonColor)
                        )
                    }

                    if (calculatorModelDomain.models.isNotEmpty()) {
                        fragment.deposits = calculatorModelDomain.models

                        fragment.calculatorViewModel.setHasModels(true)

                        // Items are ordered UAH, then USD, then EUR, then every other currency
                        // sorted by code. For example, models GBP, EUR, UAH, CHF give UAH, EUR,
                        // CHF, GBP. For UAH, USD and EUR only the first model with that currency
                        // is kept, but repeated other currencies all remain.
                        val list = mutableListOf<DepositCalculatorFragment.CalculatorCurrencyItem>()

                        fragment.deposits
                            .run {
                                firstOrNull {
                                    it.currency == "UAH"
                                }?.let {
                                    list.add(
                                        DepositCalculatorFragment.CalculatorCurrencyItem(
                                            it.percentMaxRate,
                                            it.currency,
                                            it.currencyCode,
                                            it.currencySymbol,
                                            it.currencyName
                                        )
                                    )
                                }

                                firstOrNull {
                                    it.currency == "USD"
                                }?.let {
                                    list.add(
                                        DepositCalculatorFragment.CalculatorCurrencyItem(
                                            it.percentMaxRate,
                                            it.currency,
                                            it.currencyCode,
                                            it.currencySymbol,
                                            it.currencyName
                                        )
                                    )
                                }

                                firstOrNull {
                                    it.currency == "EUR"
                                }?.let {
                                    list.add(
                                        DepositCalculatorFragment.CalculatorCurrencyItem(
                                            it.percentMaxRate,
                                            it.currency,
                                            it.currencyCode,
                                            it.currencySymbol,
                                            it.currencyName
                                        )
                                    )
                                }

                                filter {
                                    it.currency != "UAH" && it.currency != "USD" && it.currency != "EUR"
                                }.sortedBy {
                                    it.currency
                                }.forEach {
                                    list.add(
                                        DepositCalculatorFragment.CalculatorCurrencyItem(
                                            it.percentMaxRate,
                                            it.currency,
                                            it.currencyCode,
                                            it.currencySymbol,
                                            it.currencyName
                                        )
                                    )
                                }
                            }

                        // Marks as checked every item whose currency equals the view model's
                        // depositCcyId.
                        list.forEach {
                            if (it.currency == fragment.calculatorViewModel.depositCcyId) {
                                it.isChecked = true
                            }
                        }

                        // Selects the depositCcyId currency if it is listed, otherwise the first
                        // item. For example, with depositCcyId "USD" and the list UAH, EUR, UAH is
                        // selected. This runs before any item view exists.
                        if (list.isNotEmpty()) {
                            fragment.onCurrencySelected(list.firstOrNull {
                                it.currency == fragment.calculatorViewModel.depositCcyId
                            }?.currency ?: list.first().currency)
                        }

                        val binding = fragment.binding
                        list.forEach {
                            val itemView = fragment.layoutInflater.inflate(
                                R.layout.layout_deposit_caplucator_currency_item_new_design,
                                binding.llCurrencies, false
                            ) as MaterialCardView

                            // The item is stored as the view's tag so it can be read back from the
                            // view.
                            itemView.tag = it

                            val mcvCurrencyBlock =
                                itemView.findViewById<MaterialCardView>(R.id.mcvCurrencyBlock)
                            val tvCurrencySymbol = itemView.findViewById<TextView>(R.id.tvCurrencySymbol)
                            val tvCurrency = itemView.findViewById<TextView>(R.id.tvCurrency)
                            val tvMaxPercent = itemView.findViewById<TextView>(R.id.tvMaxPercent)

                            // With three or fewer currencies each block fills the row's height and
                            // shares the width through weight 1. With four or more, blocks wrap
                            // their content height and get no weight.
                            if (list.size <= 3) {
                                mcvCurrencyBlock.layoutParams =
                                    mcvCurrencyBlock.layoutParams.apply {
                                        height =
                                            LinearLayout.LayoutParams.MATCH_PARENT
                                    }
                                // The cast assumes the block's layout params are
                                // LinearLayout.LayoutParams; other params throw here.
                                mcvCurrencyBlock.layoutParams =
                                    (mcvCurrencyBlock.layoutParams as LinearLayout.LayoutParams)
                                        .apply {
                                            weight = 1F
                                        }
                            } else {
                                mcvCurrencyBlock.layoutParams =
                                    mcvCurrencyBlock.layoutParams.apply {
                                        height =
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                    }
                            }

                            tvCurrencySymbol.text = it.currencySymbol
                            tvCurrency.text = it.currencyName
                            // Shows the rate after a fixed prefix with a percent sign, so a rate
                            // of 12.5 displays as "до 12.5%".
                            tvMaxPercent.text = "до ${it.percentMaxRate}%"

                            // Each click listener holds its own view, the fragment and its item.
                            itemView.setOnClickListener(CurrencyClickListener(itemView, fragment, it))

                            binding.llCurrencies.addView(itemView)

                            // Runs once per added item, so the selection is re-applied after each
                            // view is added. Here matching is by currency, as in the marking
                            // above.
                            fragment.highlightCurrency(list.firstOrNull { item -> item.currency == fragment.calculatorViewModel.depositCcyId } ?: list.first())
                        }
                    } else {
                        // With no models only the view model flag is cleared; no currency views
                        // are added.
                        fragment.calculatorViewModel.setHasModels(false)
                    }

                    // The Next button gets its listener whether or not any models exist.
                    fragment.binding.btnNext.setOnClickListener(DepositsButtonClickListener(fragment))
                } else {
                    fragment.requireActivity().supportFragmentManager.popBackStack()
                }
            }
            // Puts the receiver Design into the given Bundle under EXTRA_SCREEN_DESIGN.
            24 -> (p1 as Bundle).putParcelable("EXTRA_SCREEN_DESIGN", receiver as Design)
            25 -> return onSettingsResult(p1 as Result<Unit>)
            // Shows the progress overlay when the argument is true and hides it when false.
            27 -> (receiver as ScreenWithProgressBinding).layoutProgress.flProgress.setVisible(p1 as Boolean)
            // A row's "more information" tap in the categories check-box list.
            29 -> (receiver as CheckBoxCategoriesFragment).showMoreInformation(p1 as CheckBoxItem)
        }
        // Returned for cases without their own return and for any caseIndex not listed.
        return Unit
    }
}
