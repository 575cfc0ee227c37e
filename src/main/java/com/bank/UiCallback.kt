/*
 * Routes one single-argument callback to one of several screen handlers, chosen by the integer
 * kind, with receiver and extra holding the context each handler needs and p1 the value passed at
 * call time. Each branch casts receiver, extra and p1 to the exact types that branch expects, so a
 * kind must be built with matching objects or the cast throws ClassCastException. Most branches
 * react to a Result by showing or hiding a progress overlay, updating views, showing an error or
 * navigating. Kinds 3 and 4 forward to a lifecycle helper and a DAO upsert and return their value;
 * the others return Unit.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.sqlite.SQLiteConnection
import com.bank.data.database.dao.DesignDao_Impl
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.deposits.CalculatorMatchedModelsDomain
import com.bank.domain.model.deposits.DepositPercentPaymentType
import com.bank.domain.model.deposits.DepositReplenishmentFields
import com.bank.domain.model.deposits.SelectedDepositProduct
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import ua.nortazo.hubapp.domain.model.OrderItem
import ua.telviro.ui.orders.details.compose.details.views.addLifecycleObserver

/**
 * Shared single-argument callback; [kind] selects which screen handler runs.
 */
class UiCallback(
    val kind: Int,
    val receiver: Any?,
    val extra: Any?
) : (Any?) -> Any? {
    /**
     * The casts are unchecked, so a mismatch only fails here at call time. Any kind other than 0
     * to 8, negatives included, falls through to the deposit-calculator handler in the final else
     * branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val button = p1 as AccountActionButton
                val fragment = receiver as AccountDetailsFragment
                val account = extra as Account
                // Button types other than the four listed do nothing.
                when (button.buttonType) {
                    AccountActionButtonType.INFO -> {
                        val requireActivity = fragment.requireActivity()
                        val infoFragment = InfoFragment.newInstance(account)
                        requireActivity.open(infoFragment)
                    }
                    AccountActionButtonType.PHONE -> {
                        // ACTION_DIAL opens the dialer with the number from button.description
                        // filled in. It does not place the call itself.
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.fromParts("tel", button.description, null)
                            )
                        )
                    }
                    AccountActionButtonType.DETAILS -> {
                        // The tariff ID is passed as its string form.
                        fragment.requisitesViewModel.fetchRequisitesSuccess(
                            account.contractTariffID.toString()
                        )
                    }
                    AccountActionButtonType.IBAN -> {
                        fragment.requisitesViewModel.getAttachedCards(account.iban)
                    }
                    else -> {}
                }
            }
            1 -> {
                val result = p1 as Result<Unit>
                val this_ = receiver as CardDetailsBinding
                val fragment = extra as CardDetailsFragment
                when (result.status) {
                    Result.Status.LOADING -> {
                        this_.progressIndicator.flProgress.show()
                    }
                    Result.Status.SUCCESS -> {
                        // The data is not used, but this still throws NullPointerException if a
                        // SUCCESS result carries null data.
                        result.data!!
                        // The progress indicator is hidden on success as well as on error.
                        this_.progressIndicator.flProgress.hide()
                        // The blocked flag is set only after a successful result, never on LOADING
                        // or ERROR.
                        fragment.isBlocked = true
                    }
                    Result.Status.ERROR -> {
                        val error = result.error!!
                        this_.progressIndicator.flProgress.hide()
                        fragment.showError(error)
                    }
                    else -> {}
                }
            }
            2 -> {
                val cards = p1 as Result<List<Card>>
                val this_ = receiver as ContactsFragment
                val binding = extra as CreditProductBinding
                when (cards.status) {
                    Result.Status.SUCCESS -> {
                        // The credit is the first card whose settings mark it as an installment,
                        // or null if none does. For example, cards [A no, B yes, C yes] select B.
                        this_.credit = cards.data!!.find { it.settings.isInstallment }
                        // The info icon needs both a found credit and an unopened credit product.
                        // The open button depends only on whether the product is opened.
                        binding.ivInfo.setVisible(this_.credit != null && !this_.isCreditProductOpened())
                        binding.btnOpenCreditProduct.setVisible(!this_.isCreditProductOpened())
                    }
                    Result.Status.ERROR -> {
                        // The error must be non-null. LOADING and other states change nothing in
                        // this branch, and no progress overlay is touched.
                        cards.error!!
                        binding.ivInfo.hide()
                    }
                    else -> {}
                }
            }
            3 -> {
                // Returns the helper's result directly instead of Unit, so the caller receives
                // whatever addLifecycleObserver produces for this DisposableEffectScope.
                return (receiver as Lifecycle).addLifecycleObserver(
                    extra as LifecycleEventObserver,
                    p1 as DisposableEffectScope
                )
            }
            4 -> {
                // The DAO comes from receiver, the items to upsert from extra, and the open
                // connection from p1. The upsert's return value is handed back to the caller.
                return DesignDao_Impl.lambdaUpsert(
                    receiver as DesignDao_Impl,
                    extra as List<Any?>,
                    p1 as SQLiteConnection
                )
            }
            5 -> {
                // Forwards the order item's id together with the int argument to the two-argument
                // callback.
                val value = p1 as Int
                (receiver as Function2<String, Int, Unit>).invoke(
                    (extra as OrderItem).id,
                    value
                )
            }
            6 -> {
                val paramsMap = p1 as Map<String, String>
                val fragment = receiver as PutIbanFragment
                // When docsInfoList is null, nothing is built and the details text stays as it
                // was.
                if (fragment.docsInfoList != null) {
                    // Semicolon-separated payment details: type, document fields, budget code, notes, payer
                    val sb = StringBuilder()
                    // Separators are written even when fields are missing. For example, with
                    // TYPE_PAYMENT=1 and NOTES=x, no documents and no profile, the text is
                    // "*;1;;;x;".
                    sb.append("*;")
                    paramsMap["TYPE_PAYMENT"]?.let { sb.append(it) }
                    sb.append(";")
                    // Document values are concatenated in document order with no separator between
                    // them. Fields absent from the map are skipped.
                    fragment.paymentViewModel.documents?.data?.forEach {
                        paramsMap[it.fieldtype]?.let { value -> sb.append(value) }
                    }
                    sb.append(";")
                    paramsMap["CODE_BUDGET"]?.let { sb.append(it) }
                    sb.append(";")
                    paramsMap["NOTES"]?.let { sb.append(it) }
                    sb.append(";")
                    // With a profile, the last, first and middle names are appended, then ";" and
                    // the tax ID. Without one, the string ends after the notes separator.
                    fragment.paymentViewModel.profile?.let {
                        sb.append(
                            "${it.personalData.lastName} ${it.personalData.firstName} ${it.personalData.middleName}"
                        )
                        sb.append(";")
                        sb.append(it.bankBind.taxId)
                    }
                    val binding = extra as IbanBinding
                    binding.tvPaymentDetails.text = sb.toString()
                }
            }
            7 -> {
                val progressResult = p1 as Result<OnboardingProgress>
                // Any status other than SUCCESS is ignored, with no progress or error handling.
                if (progressResult.status == Result.Status.SUCCESS) {
                    val progress = progressResult.data!!
                    val fragment = receiver as QuestionnaireFragment
                    val inflater = fragment.layoutInflater
                    val sections = extra as CheckBoxListBinding
                    val container = sections.llProgressContainer
                    val titleView = sections.tvProgressTitle
                    // The tint is whatever parseColorOrNull returns for the design's base color.
                    // The base color is null when design info is missing.
                    OnboardingProgressView.bindProgress(
                        inflater = inflater,
                        container = container,
                        titleView = titleView,
                        prefix = "questionnaire/your_work_info",
                        progress = progress,
                        colorTint = BankUtils.parseColorOrNull(fragment.getDesignInfo()?.baseColor)
                    )
                }
            }
            8 -> {
                val fields = p1 as DepositReplenishmentFields
                // The replenish button is enabled only when a source account has been chosen,
                // meaning accountFrom is not empty.
                val isEnabled = fields.accountFrom.isNotEmpty()
                val binding = extra as DepositBinding
                val fragment = receiver as DepositReplenishFragment
                fragment.setupButton(
                    isEnabled,
                    binding.btnDepositReplenish,
                    buttonColor = BankUtils.parseColorOrNull(fragment.getDesign()?.buttonColor)
                )
            }
            else -> {
                // Any unmatched kind lands here, so this handler also catches wrongly numbered
                // callbacks, which then fail at this cast.
                val result = p1 as Result<CalculatorMatchedModelsDomain>
                val binding = receiver as FragmentSetDepositAmountBinding
                val fragment = extra as DepositAmountFragment
                when (result.status) {
                    Result.Status.LOADING -> {
                        binding.progressIndicator.flProgress.show()
                    }
                    Result.Status.SUCCESS -> {
                        val models = result.data!!.models
                        if (models.isNotEmpty()) {
                            // onEach changes each model in place and returns the same list, so
                            // calculatedModels and models are one object.
                            val calculatedModels = models.onEach {
                                if (it.typeID == fragment.viewModel.termRange?.depositTypeID) {
                                    fragment.viewModel.bonusPercent?.toDouble()?.let { bonus ->
                                        it.percentTotalRate = bonus + (it.percentTotalRate - it.percentBonusRate)
                                        if (bonus > 0.0) {
                                            it.isBoldPercent = true
                                        }
                                    }
                                }
                                // showCoins falls back to false when the live value is null.
                                it.showCoins = fragment.viewModel.showCoinsLive.value ?: false
                            }

                            // termRange's type ID is matched first, and defaultTermRange's is used
                            // only when that is null. If no model matches, nothing is selected and
                            // no navigation happens.
                            val first = calculatedModels.firstOrNull {
                                it.typeID == (fragment.viewModel.termRange?.depositTypeID
                                    ?: fragment.viewModel.defaultTermRange?.depositTypeID)
                            }

                            first?.let {
                                fragment.viewModel.selectedProduct.value = SelectedDepositProduct(
                                    id = it.typeID,
                                    name = it.marketingName,
                                    percentPaymentType = when (it.percentPeriodMode) {
                                        0 -> DepositPercentPaymentType.PERIODICALY
                                        1 -> DepositPercentPaymentType.END_OF_TERM
                                        else -> DepositPercentPaymentType.END_OF_TERM
                                    },
                                    description = it.typeDescription,
                                    descriptionLite = it.typeDescriptionLite,
                                    certificateFondUrl = it.certificateFondUrl,
                                    typeDescriptionForClosed = it.typeDescriptionForClosed,
                                    termLabel = fragment.periodText,
                                    termText = it.termItem.periodName,
                                    rate = fragment.viewModel.interestRateLive.value?.toDouble() ?: 0.0,
                                    marketingRate = it.percentTotalRate,
                                    currencyISO = it.currencyISO,
                                    showCoins = it.showCoins,
                                    boldPercent = it.isBoldPercent,
                                    exchange = it.isExchange,
                                    email = it.email,
                                    termUnit = fragment.termUnit
                                )
                                // The selected product is stored before the type is selected, the
                                // keyboard is hidden and the agreement screen is opened with the
                                // same design.
                                fragment.viewModel.selectDepositType(it.typeID)
                                fragment.requireActivity().hideKeyboard()
                                val agreeFragment = DepositAgreeFragment.newInstance(fragment.getDesign())
                                fragment.navigateTo(agreeFragment)
                            }
                        }
                        // The overlay is hidden on every SUCCESS, including an empty list or no
                        // matching model.
                        binding.progressIndicator.flProgress.hide()
                    }
                    Result.Status.ERROR -> {
                        val error = result.error!!
                        binding.progressIndicator.flProgress.hide()
                        fragment.showError(error)
                    }
                    else -> {}
                }
            }
        }
        // Every branch except kinds 3 and 4 reaches this line, so those handlers return Unit.
        return Unit
    }
}
