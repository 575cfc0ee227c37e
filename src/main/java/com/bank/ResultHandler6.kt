package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayFragment
import com.bank.data.database.dao.DepositsDao_Impl
import com.bank.data.database.enity.DepositsEntity
import com.bank.domain.model.Result
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.triffs.Tariffs
import com.bank.domain.model.triffs.TariffsData
import com.rebbix.telviro.R
import androidx.compose.foundation.lazy.LazyListScope
import androidx.sqlite.SQLiteConnection
import java.util.Locale
import ua.telviro.ui.view.compose.ButtonErrorText
import ua.telviro.ui.view.compose.populateErrorViewItems

/**
 * Single Function1 that dispatches on kind. The meaning of first and second depends on kind, and
 * each branch casts them to its own types, so a mismatched pair fails with ClassCastException.
 */
class ResultHandler6(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val result = p1 as Result<*>
                val binding: DepositBinding = this.first as DepositBinding
                val fragment: DepositConditionsFragment = this.second as DepositConditionsFragment
                if (result.status == Result.Status.SUCCESS) {
                    val data: DeclarationDomain = result.data!! as DeclarationDomain
                    ViewUtils.gone(binding.layoutProgress.flProgress)
                    fragment.viewModel.agreementData.value = data
                    // A checked box sends a null type. Otherwise the typed text is lowercased with
                    // Locale.ROOT, so the result does not change with the device language.
                    val type: String? = if (!binding.checkBox.isChecked) binding.etType.text.toString().lowercase(Locale.ROOT) else null
                    val design: Design? = fragment.design
                    val depositContractSignFragment = DepositContractSignFragment()
                    // The next screen gets the chosen type and this fragment's design through an
                    // argument setter with selector 0.
                    FragmentExtensions.setArgs(depositContractSignFragment, ArgumentsBundler3(depositContractSignFragment, fragment, type, design, 0))
                    FragmentExtensions.replaceWithLeftAnimation(fragment, depositContractSignFragment)
                    // Runs 400 ms after the replace has been started, so it happens after the
                    // navigation is under way.
                    binding.btnNext.postDelayed(com.appsflyer.a(binding, 2), 400L)
                }
                // Status checks are separate ifs and not else-if. Only one status applies per
                // result, so at most one block runs. A LOADING result does nothing in this branch.
                if (result.status == Result.Status.ERROR) {
                    val error: Result.Error = result.error!!
                    // Re-enabling the button lets the user try again after a failure.
                    ViewUtils.enable(binding.btnNext)
                    ViewUtils.gone(binding.layoutProgress.flProgress)
                    fragment.handleError(error)
                }
            }
            // Kind 1 and kind 2 forward straight to the target call and return its result instead
            // of Unit.
            1 -> return DepositsDao_Impl.insertDepositIgnoringConflict(this.first as DepositsDao_Impl, this.second as DepositsEntity, p1 as SQLiteConnection)
            2 -> return populateErrorViewItems(this.first as ButtonErrorText, this.second as Function0<Unit>, p1 as LazyListScope)
            3 -> {
                val str: String? = p1 as String?
                val binding: ExpectedCreditLimitBinding = this.first as ExpectedCreditLimitBinding
                val fragment: ExpectedCreditLimitFragment = this.second as ExpectedCreditLimitFragment
                // A null str is passed as-is to the format argument of the string resource.
                binding.tvError.text = fragment.getString(R.string.auth_max_amount_loan_error, str)
            }
            4 -> {
                val result = p1 as Result<*>
                val binding: TariffInfoBinding = this.first as TariffInfoBinding
                val fragment: NewCurrencyAccountDetailsFragment = this.second as NewCurrencyAccountDetailsFragment

                if (result.status == Result.Status.LOADING) {
                    ViewUtils.visible(binding.layoutProgress.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val tariffsData: TariffsData = result.data!! as TariffsData

                    // Only these two tariff codes are handled. For any other code a SUCCESS result
                    // changes nothing on screen.
                    if (fragment.tariffModelCode == "DIGIT_ESUPPORT_CARD_UAH") {
                        // When isDpaTime is false, the user goes to a new-currency-account screen
                        // of the default type instead of the tariff.
                        if (tariffsData.isDpaTime) {
                            // If no model matches the code, the eSupport message is shown and the
                            // screen is closed.
                            val tariffs: Tariffs? = tariffsData.models.firstOrNull { it.tariffModelCode == "DIGIT_ESUPPORT_CARD_UAH" }
                            if (tariffs != null) {
                                fragment.binding.tvTariffName.text = tariffs.tariffModelName
                                fragment.tariffModelName = tariffs.tariffModelName
                                // The tariff for this code is loaded only after its name is shown
                                // and stored.
                                fragment.viewModel.loadTariff("CARDS", "DIGIT_ESUPPORT_CARD_UAH")
                            } else {
                                BaseFragment2.showMessage(fragment, tariffsData.eSupport)
                                (fragment.requireActivity() as BaseActivity).onBackPressed()
                            }
                        } else {
                            val activity: BaseActivity = fragment.requireActivity() as BaseActivity
                            val bundle = NewCurrencyAccountFragment.createBundle(NewCurrencyAccountFragment.defaultType)
                            val newCurrencyAccountFragment: NewCurrencyAccountFragment = NewCurrencyAccountFragment()
                            newCurrencyAccountFragment.arguments = bundle
                            FragmentNavigator.showFragment(activity, newCurrencyAccountFragment)
                        }
                    }
                    // A separate if, not else-if. Both checks compare the same field, so at most
                    // one of them can match.
                    if (fragment.tariffModelCode == "TAR_MIU_CARD_UAH") {
                        if (tariffsData.isDpaTime) {
                            val tariffs2: Tariffs? = tariffsData.models.firstOrNull { it.tariffModelCode == "TAR_MIU_CARD_UAH" }
                            if (tariffs2 != null) {
                                fragment.binding.tvTariffName.text = tariffs2.tariffModelName
                                fragment.tariffModelName = tariffs2.tariffModelName
                                fragment.viewModel.loadTariff("CARDS", "TAR_MIU_CARD_UAH")
                            } else {
                                // For this tariff a missing model shows a fixed resource string,
                                // where the other tariff shows a server-provided message.
                                val string: String = fragment.getString(R.string.made_in_ukraine_pending_request)
                                BaseFragment2.showMessage(fragment, string)
                                (fragment.requireActivity() as BaseActivity).onBackPressed()
                            }
                        } else {
                            val activity2: BaseActivity = fragment.requireActivity() as BaseActivity
                            val bundle2 = NewCurrencyAccountFragment.createBundle(NewCurrencyAccountFragment.defaultType)
                            val newCurrencyAccountFragment2: NewCurrencyAccountFragment = NewCurrencyAccountFragment()
                            newCurrencyAccountFragment2.arguments = bundle2
                            FragmentNavigator.showFragment(activity2, newCurrencyAccountFragment2)
                        }
                    }
                }
                // Any error closes the screen after it has been handled.
                if (result.status == Result.Status.ERROR) {
                    val error: Result.Error = result.error!!
                    fragment.handleError(error)
                    (fragment.requireActivity() as BaseActivity).onBackPressed()
                }
            }
            5 -> {
                val result = p1 as Result<*>
                val fragment: OtherPayFragment = this.first as OtherPayFragment
                val binding: OtherPayBinding = this.second as OtherPayBinding
                if (result.status == Result.Status.SUCCESS) {
                    val data: List<DynamicForm> = result.data!! as List<DynamicForm>
                    // Stays null when there is no design or no corner radius. The adapter then
                    // gets a null radius.
                    var scaleByDensity: Float? = null
                    val design: Design? = fragment.design
                    if (design != null) {
                        val buttonCornerRadius = design.buttonCornerRadius
                        if (buttonCornerRadius != null) {
                            // The radius is truncated to Int before it is scaled by screen
                            // density. For example, 8.7 becomes 8.
                            scaleByDensity = MiscUtils.scaleByDensity(fragment.resources, buttonCornerRadius.toInt())
                        }
                    }
                    val paymentsAdapter: AbsPaymentsFormListAdapter? = fragment.adapter
                    // With no adapter the data is dropped. The shimmer is still hidden and the
                    // list is still shown.
                    if (paymentsAdapter != null) {
                        paymentsAdapter.cardRadius = scaleByDensity
                        paymentsAdapter.items = data
                        paymentsAdapter.notifyDataSetChanged()
                    }
                    ViewUtils.hide(binding.shimmerOtherPay)
                    ViewUtils.show(binding.rvCategories)
                }
                if (result.status == Result.Status.ERROR) {
                    val error: Result.Error = result.error!!
                    fragment.handleError(error)
                }
            }


            else -> {
                // Default branch. Any kind other than 0 to 5 is treated as the senders case.
                val result = p1 as Result<*>
                val binding: SendersBinding = this.first as SendersBinding
                val fragment = this.second as SelectExchangeCurrencyFragment

                if (result.status == Result.Status.LOADING) {
                    ViewUtils.visible(binding.layoutProgress.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val data: Senders = result.data!! as Senders
                    ViewUtils.gone(binding.layoutProgress.flProgress)
                    val list: ArrayList<Any> = ArrayList()
                    // Cards come before accounts. Both lists keep only items whose balance
                    // currency matches the target currency, rateText.
                    list.addAll(data.cards.filter { it.balances.currency == fragment.rateText })
                    list.addAll(data.accounts.filter { it.balances.currency == fragment.rateText })
                    val list2: ArrayList<Any> = ArrayList()
                    // The second list holds the UAH sources on the other side of the exchange.
                    list2.addAll(data.cards.filter { it.balances.currency == "UAH" })
                    list2.addAll(data.accounts.filter { it.balances.currency == "UAH" })

                    // A missing target-currency product is checked before a missing UAH product.
                    // The open-card dialog appears only on first load, so later empty results stay
                    // silent.
                    if (list.isEmpty()) {
                        if (fragment.exchangeViewModel.isFirstLoad) {
                            fragment.showOpenCardDialog(fragment.rateText)
                        }
                    } else {
                        if (list2.isEmpty()) {
                            if (fragment.exchangeViewModel.isFirstLoad) {
                                fragment.showOpenCardDialog("UAH")
                            }
                        } else {
                            fragment.exchangeViewModel.apply {
                                // Both lists are cleared before they are refilled, so results from
                                // an earlier load do not pile up.
                                pendingItems.clear()
                                selectedItems.clear()
                                pendingItems.addAll(list)
                                selectedItems.addAll(list2)
                            }
                            val screenDesign: Design? = fragment.screenDesign
                            val cardSelectionSheet = CardSelectionSheet()
                            // The sheet receives the screen design through an argument setter with
                            // selector 24.
                            FragmentExtensions.setArgs(cardSelectionSheet, DesignArgsSetter(screenDesign, 24))
                            FragmentExtensions.replaceWithLeftAnimation(fragment, cardSelectionSheet)
                        }
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    val error: Result.Error = result.error!!
                    ViewUtils.gone(binding.layoutProgress.flProgress)
                    fragment.handleError(error)
                }
            }
        }
        return Unit
    }
}
