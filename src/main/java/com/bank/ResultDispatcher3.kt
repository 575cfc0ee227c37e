package com.bank

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.topupphone.TopUpPhoneActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.P2pSelectRecipientActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.data.database.dao.CardsDao_Impl
import com.bank.data.database.dao.OnboardingProgressDao_Impl
import com.bank.data.database.dao.ProfileDao_Impl
import com.bank.data.database.enity.CardEntity
import com.bank.data.database.enity.OnboardingProgressEntity
import com.bank.data.repository.SettingsRepositoryImpl
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.SwiftRequisites
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.deposits.CalculatorMatchedModelsDomain
import com.bank.domain.model.deposits.DepositPercentPaymentType
import com.bank.domain.model.deposits.SelectedDepositProduct
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateForPaymentRepeat
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import ua.telviro.ui.compose.createSafeLinksView
import ua.telviro.utils.SpannableUtils
import kotlinx.coroutines.launch

/**
 * Shared callback implementation: [caseId] selects which of the bundled callbacks runs,
 * [firstArg] and [secondArg] are the values it captured.
 */
class ResultDispatcher3(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function1<Any?, Any?> {
    /**
     * The value of caseId decides both the type p1 must have and the types firstArg and secondArg
     * are cast to; a caseId paired with the wrong arguments fails with a ClassCastException at the
     * first cast, not at construction.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val result = p1 as Result<*>
                val binding = firstArg as DepositCalculatorBinding
                if (result.status === Result.Status.LOADING) {
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }

                val fragment = secondArg as DepositInfoFragment
                if (result.status === Result.Status.SUCCESS) {
                    val models = (result.data!! as CalculatorMatchedModelsDomain).models
                    if (models.isNotEmpty()) {
                        models.forEach { model ->
                            if (model.typeID == fragment.viewModel.primaryTermRange?.depositTypeID) {
                                fragment.viewModel.primaryBonusPercent?.let { bonus ->
                                    val bonusPercent = bonus.toDouble()
                                    // The bonus from the view model replaces the model's own bonus
                                    // rate instead of adding to it: with a total of 12.0, a model
                                    // bonus of 2.0 and a chosen bonus of 3.0, the total becomes
                                    // 12.0 - 2.0 + 3.0 = 13.0.
                                    model.percentTotalRate = model.percentTotalRate - model.percentBonusRate + bonusPercent
                                    if (bonusPercent > 0.0) {
                                        model.isBoldPercent = true
                                    }
                                }
                            }
                            // Unlike the primary branch, the secondary bonus is added on top of
                            // the existing total without subtracting the model's bonus rate, and
                            // only when it is above zero. A model whose typeID matches both ranges
                            // gets both adjustments.
                            if (model.typeID == fragment.viewModel.secondaryTermRange?.depositTypeID && fragment.viewModel.secondaryBonusPercent != null) {
                                fragment.viewModel.secondaryBonusPercent?.let { percent ->
                                    if (percent.toDouble() > 0.0) {
                                        model.isBoldPercent = true
                                        model.percentTotalRate = model.percentTotalRate + percent.toDouble()
                                    }
                                }
                            }

                            // Runs for every model, matched or not, so each model carries the
                            // current coins setting; a null setting counts as false.
                            model.showCoins = fragment.viewModel.showCoins.value ?: false
                        }
                        // The primary range's type wins; the secondary range's type is used only
                        // when the primary range or its type is null. If no model matches, nothing
                        // is selected and no navigation happens, but the progress overlay is still
                        // hidden below.
                        models.firstOrNull {
                            it.typeID == (fragment.viewModel.primaryTermRange?.depositTypeID
                                ?: fragment.viewModel.secondaryTermRange?.depositTypeID)
                        }?.let { model ->
                            fragment.viewModel.selectedProduct.value = SelectedDepositProduct(
                                typeID = model.typeID,
                                marketingName = model.marketingName,
                                percentPeriodMode = when (model.percentPeriodMode) {
                                    // Only 0 maps to periodic payment; 1 and every other value,
                                    // including unknown ones, fall back to end of term.
                                    0 -> DepositPercentPaymentType.PERIODICALY
                                    1 -> DepositPercentPaymentType.END_OF_TERM
                                    else -> DepositPercentPaymentType.END_OF_TERM
                                },
                                typeDescription = model.typeDescription,
                                typeDescriptionLite = model.typeDescriptionLite,
                                pdfUrl = model.certificateFondUrl,
                                typeDescriptionForClosed = model.typeDescriptionForClosed,
                                percentTotalRate = model.percentTotalRate,
                                peopleAmount = fragment.viewModel.amount.value ?: 0.0,
                                termName = fragment.arguments?.getString("EXTRA_DEPO_LENGTH")
                                    ?: "",
                                periodName = model.termItem.periodName,
                                currencyISO3 = model.currencyISO,
                                showCoins = model.showCoins,
                                boldPercent = model.isBoldPercent,
                                isExchange = model.isExchange,
                                email = model.email,
                                currencyOpenDeposit = fragment.arguments?.getString("EXTRA_DEPO_TERM")
                                    ?: "",
                            )
                            // The selected product is stored before navigating so the explanation
                            // screen can read it once it opens.
                            fragment.viewModel.selectDepositType(model.typeID)
                            KeyboardUtils.hideKeyboard(fragment.requireActivity())
                            val explanationFragment = DepositExplanationFragment()
                            FragmentNavigation.putArguments(explanationFragment, DesignArgumentsLambda(fragment.screenDesign, 4))
                            FragmentNavigation.openFragment(fragment, explanationFragment)
                        }
                    }

                    // Reached on every SUCCESS, including an empty model list, so the overlay
                    // never stays up after a successful load.
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                }

                // result.error is asserted non-null for ERROR; an ERROR result without an error
                // object throws here before the overlay is hidden.
                if (result.status === Result.Status.ERROR) {
                    val error = result.error!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    fragment.showError(error)
                }
                Unit
            }

            1 -> {
                val connection = p1 as SQLiteConnection
                // Database write callbacks return whatever the DAO call returns, unlike the Result
                // handlers, which always return Unit.
                CardsDao_Impl.writeCard(firstArg as CardsDao_Impl, secondArg as CardEntity, connection)
            }

            2 -> {
                val result = p1 as Result<*>
                val binding = firstArg as PdfScreenBinding
                if (result.status === Result.Status.LOADING) {
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }

                val fragment = secondArg as PdfScreenFragment
                if (result.status === Result.Status.SUCCESS) {
                    // The payload is not used, but the non-null assertion makes a SUCCESS result
                    // without data throw before navigating.
                    result.data!!
                    val replenishFragment = DepositReplenishFragment()
                    FragmentNavigation.putArguments(replenishFragment, DesignExtrasLambda(fragment.screenDesign, 16))
                    FragmentNavigation.openFragment(fragment, replenishFragment)
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                }

                if (result.status === Result.Status.ERROR) {
                    val error = result.error!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    fragment.showError(error)
                    // After a failure the continue button is restyled as enabled so the user can
                    // retry.
                    BottomSheetHelper.applyButtonStyle(
                        fragment, true, binding.btnContinueAgreement, null, BankUtils.parseColorOrNull(
                            fragment.screenDesign
                                ?.buttonColor), 44)
                }
                Unit
            }

            3 -> {
                val bundle = p1 as Bundle
                // Both bundle cases write the design under the same "EXTRA_SCREEN_DESIGN" key that
                // the receiving screen reads; the key names must match exactly.
                bundle.putParcelable("EXTRA_DIYA_CARD", firstArg as Card)
                bundle.putParcelable("EXTRA_SCREEN_DESIGN", secondArg as Design)
                Unit
            }

            4 -> {
                val bundle = p1 as Bundle
                bundle.putParcelable("EXTRA_INFO_DATA", firstArg as CashbackInfoScreen)
                bundle.putParcelable("EXTRA_SCREEN_DESIGN", secondArg as Design)
                Unit
            }

            5 -> {
                val connection = p1 as SQLiteConnection
                OnboardingProgressDao_Impl.writeProgress(
                    firstArg as OnboardingProgressDao_Impl, secondArg as OnboardingProgressEntity, connection
                )
            }

            6 -> {
                val result = p1 as Result<*>
                val binding = firstArg as SelectSenderBinding
                val fragment = secondArg as SelectSenderFragment
                if (result.status === Result.Status.SUCCESS) {
                    val senders = result.data!! as Senders
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    // The list is cleared and refilled in place rather than replaced, so anything
                    // holding a reference to senderItems sees the new contents.
                    fragment.senderItems.clear()
                    val senderItems = fragment.senderItems
                    senderItems.addAll(senders.sortedSenders)
                    // A sender is chosen automatically only when none is selected yet; a later
                    // reload keeps the user's current choice.
                    if (fragment.selectedSender == null) {
                        if (senderItems.isEmpty()) {
                            // With no senders the selection is explicitly set to null so the
                            // screen shows its empty state.
                            fragment.selectSender(null)
                        } else {
                            val lastSender = fragment.viewModel.lastSelectedSender
                            if (lastSender != null) {
                                val senderIndex = BankUtils.indexOfP2pRecipient(lastSender, senderItems)
                                // indexOfItem returns -1 when the last selected sender is no
                                // longer in the list; the first sender is used then. The list is
                                // known to be non-empty here, so index 0 is valid.
                                fragment.selectSender(senderItems[if (senderIndex == -1) 0 else senderIndex])
                            } else {
                                fragment.selectSender(CollectionUtilsKt.firstItem(senderItems))
                            }
                        }
                    }
                }

                // In this case LOADING is checked after SUCCESS; the statuses are exclusive, so
                // the order does not change the outcome.
                if (result.status === Result.Status.LOADING) {
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }
                if (result.status === Result.Status.ERROR) {
                    val error = result.error!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    fragment.showError(error)
                }
                Unit
            }

            7 -> {
                val connection = p1 as SQLiteConnection
                ProfileDao_Impl.insertAllInTransaction(firstArg as ProfileDao_Impl, secondArg as List<*>, connection)
            }

            8 -> {
                val from = p1 as Float?
                SettingsRepositoryImpl.updateCurrencyType(
                    firstArg as MediatorLiveData<Boolean?>, secondArg as LiveData<Boolean>, from
                )
            }

            9 -> {
                val result = p1 as Result<*>
                val binding = firstArg as SwiftRequisitesBinding
                val progressBinding = binding.layoutProgress
                if (result.status === Result.Status.LOADING) {
                    ViewUtils.show(progressBinding.flProgress)
                }

                val fragment = secondArg as InfoFragment
                if (result.status === Result.Status.SUCCESS) {
                    val requisites = result.data!! as SwiftRequisites
                    val fragmentBinding = fragment.binding
                    val product = fragment.selectedProduct.value
                    // The selected product decides which header is shown: the card layout and the
                    // account layout are mutually exclusive, and one is hidden before the other is
                    // shown. A product that is neither leaves both as they were.
                    if (product is Card) {
                        ViewUtils.hide(fragmentBinding.layoutAccount.root)
                        val cardBinding = fragmentBinding.layoutCard
                        ViewUtils.show(cardBinding.root)
                        ImageLoader.load(fragmentBinding.ivTitleBackground, product.displayedInfo.backgroundImage, false, false, null, 62)
                        ImageLoader.load(cardBinding.ivCardBackground, product.displayedInfo.backgroundImageSmall, false, false, null, 62)
                        val numberColor = ContextCompat.getColor(fragment.requireContext(), ua.telviro.R.color.white)
                        val tvCardNumber = cardBinding.tvCardNumber
                        tvCardNumber.setTextColor(numberColor)
                        val balanceColor = ContextCompat.getColor(fragment.requireContext(), ua.telviro.R.color.white)
                        val tvCardBalance = cardBinding.tvCardBalance
                        tvCardBalance.setTextColor(balanceColor)
                        val titleColor = ContextCompat.getColor(fragment.requireContext(), ua.telviro.R.color.white)
                        val tvCardTitle = cardBinding.tvCardTitle
                        tvCardTitle.setTextColor(titleColor)
                        tvCardTitle.text = product.displayedInfo.title
                        // Only the last four characters of the masked number are shown, prefixed
                        // with "* ".
                        tvCardNumber.text = "* " + MaskUtils.lastChars(4, product.displayedInfo.maskedNumber)
                        AmountFormatter.setAmount(
                            tvCardBalance, product.balances.amount, product.displayedInfo.currencySymbol,
                            product.displayedInfo.isNeedShowCoins, false, null, false, 248
                        )
                    } else if (product is Account) {
                        ViewUtils.hide(fragmentBinding.layoutCard.root)
                        val accountBinding = fragmentBinding.layoutAccount
                        ViewUtils.show(accountBinding.root)
                        ImageLoader.load(fragmentBinding.ivTitleBackground, product.displayedInfo.backgroundImage, false, false, null, 62)
                        val currencyText = fragment.getString(
                            com.rebbix.telviro.R.string.account_currency, product.balances.currency
                        )
                        accountBinding.tvAccountCurrency.text = currencyText
                        accountBinding.tvAccountIban.text = product.iban
                        val tvAccountBalance = accountBinding.tvAccountBalance
                        AmountFormatter.setAmount(
                            tvAccountBalance, BalanceUtils.accountAmount(tvAccountBalance, "tvAccountBalance", product),
                            product.displayedInfo.currencySymbol,
                            product.displayedInfo.isNeedShowCoins, false, null, false, 248
                        )
                    }
                    // The requisites block is revealed only after a successful load, after the
                    // header has been filled.
                    ViewUtils.show(fragmentBinding.llAllSwiftInfo)
                    fragmentBinding.tvIban.text = requisites.iban
                    fragmentBinding.tvName.text = "${requisites.name} ${requisites.surname}"
                    fragmentBinding.tvAddress.text = requisites.address
                    fragmentBinding.tvBankBeneficiary.text = requisites.bank.beneficiary
                    fragmentBinding.tvBankAddress.text = requisites.bank.address
                    fragmentBinding.tvSwiftCode.text = requisites.bank.swiftCode
                    val siteUrl = requisites.requisitesBankSiteUrl
                    val siteText = SpannableString(siteUrl)
                    val linkColor = BankUtils.parseColorOrNull(fragment.screenDesign?.baseColor)
                        ?: ContextCompat.getColor(
                            fragment.requireContext(),
                            com.rebbix.telviro.R.color.green_new_design
                        )
                    // The flag value 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge
                    // is not absorbed into the link. The span covers the whole URL string.
                    siteText.setSpan(LinkClickSpan(fragment, siteUrl, linkColor), 0, siteUrl.length, 33)
                    val tvBankSite = fragmentBinding.tvBankSite
                    tvBankSite.text = siteText
                    // LinkMovementMethod is required for the span to receive clicks; a highlight
                    // color of 0 removes the tint shown while the link is pressed.
                    tvBankSite.movementMethod = LinkMovementMethod.getInstance()
                    tvBankSite.highlightColor = 0
                    fragmentBinding.tvPaymentPurpose.text = requisites.paymentPurpose
                    fragmentBinding.tvReceiverLocal.text = requisites.receiverLocal
                    fragmentBinding.tvIbanLocal.text = requisites.ibanLocal
                    fragmentBinding.tvClientLocal.text = requisites.clientLocal
                    fragmentBinding.tvAddressLocal.text = requisites.addressLocal
                    fragmentBinding.tvBankBeneficiaryLocal.text = requisites.bank.beneficiaryLocal
                    // The recipient bank field shows the same local beneficiary value as the
                    // beneficiary field.
                    fragmentBinding.tvBankRecipientLocal.text = requisites.bank.beneficiaryLocal
                    fragmentBinding.tvBankAddressLocal.text = requisites.bank.addressLocal
                    fragmentBinding.tvSwiftCodeLocal.text = requisites.bank.swiftCodeLocal
                    fragmentBinding.tvBankSiteLocal.text = requisites.bankLinkLocal
                    fragmentBinding.tvPaymentPurposeLocal.text = requisites.paymentPurposeLocal
                    // Stored only after every field is filled, so the send action works with
                    // requisites that are already on screen.
                    fragment.requisites = requisites
                    ViewUtils.hide(progressBinding.flProgress)
                    BottomSheetHelper.applyButtonStyle(
                        fragment, true, binding.btnSendRequisites, null,
                        BankUtils.parseColorOrNull(fragment.screenDesign?.buttonColor), 44
                    )
                }

                // Unlike the other cases, ERROR here does not hide the progress overlay; only
                // showError is called.
                if (result.status === Result.Status.ERROR) {
                    val error = result.error!!
                    fragment.showError(error)
                }
                Unit
            }

            10 -> {
                val context = p1 as Context
                createSafeLinksView(firstArg as String, secondArg as SpannableUtils.LinksListener, context)
            }

            11 -> {
                val result = p1 as Result<*>
                val binding = firstArg as TransactionDetailsBinding
                if (result.status === Result.Status.LOADING) {
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }

                val fragment = secondArg as TransactionDetailsFragment
                if (result.status === Result.Status.SUCCESS) {
                    val data = result.data!! as TemplateForPaymentRepeat
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    val templateOperationType = data.operationType
                    // Without an operation type there is nothing to repeat, and the SUCCESS result
                    // is ignored apart from hiding the overlay.
                    if (templateOperationType != null) {
                        val template = Template(
                            operationType = templateOperationType,
                            templateName = data.name ?: "",
                            params = data.params,
                            isRepeatPayment = true,
                            picture = data.picture ?: "",
                            pictureUrl = data.pictureUrl
                        )
                        when (template.operationType) {
                            // Both transfer kinds share one path: the template is kept on the
                            // fragment and a job on the view model scope continues with the
                            // template params.
                            TemplateOperationType.CDB_IBANK_TRANSFER, TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> {
                                fragment.selectedTemplate = template
                                val viewModel = fragment.viewModel
                                val params = template.params
                                viewModel.viewModelScope.launch(block = TransferTemplateJob(viewModel, params, null))
                            }

                            TemplateOperationType.CDB_IBANK_MOBILE_REFILL -> {
                                val context = fragment.requireContext()
                                fragment.startActivity(
                                    TopUpPhoneActivity.newIntent(context, template, fragment.screenDesign)
                                )
                            }

                            TemplateOperationType.CDB_IBANK_TRANSFER_P2P -> {
                                fragment.selectedTemplate = template
                                val viewModel = fragment.viewModel
                                // The cast assumes P2P templates always carry P2PParams; other
                                // params throw a ClassCastException. Spaces are removed from the
                                // receiver number before the lookup.
                                val params = template.params as TemplateParams.P2PParams
                                val cardNumber = StringUtilsKt.replaceAll(params.receiverId, " ", "")
                                viewModel.viewModelScope.launch(block = CardLookupJob(viewModel, cardNumber, null))
                            }

                            TemplateOperationType.CDB_IBANK_TRANSFER_OTHER_BANK, TemplateOperationType.CDB_IBANK_TRANSFER_IBAN -> {
                                FragmentNavigation.openFragment(fragment, IbanTransferFragment.newInstance(template))
                            }

                            TemplateOperationType.CDB_IBANK_UTILITIES -> {
                                fragment.selectedTemplate = template
                                val viewModel = fragment.viewModel
                                viewModel.viewModelScope.launch(block = UtilitiesTemplateJob(viewModel, template, null))
                            }

                            TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P -> {
                                fragment.selectedTemplate = template
                                val params = template.params as TemplateParams.MobileP2PParams
                                // With an empty phone number the template is stored but no screen
                                // opens.
                                if (params.phoneNumber.length > 0) {
                                    val context = fragment.requireContext()
                                    val templateRepeat = fragment.selectedTemplate
                                    fragment.startActivity(
                                        P2pSelectRecipientActivity.newIntent(context, templateRepeat)
                                    )
                                }
                            }
                        }
                    }
                }

                if (result.status === Result.Status.ERROR) {
                    val error = result.error!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    fragment.showError(error)
                }
                Unit
            }

            else -> {
                val result = p1 as Result<*>
                val binding = secondArg as TransactionHistoryBinding
                // The history case differs from the others: the fragment is firstArg and the
                // binding is secondArg.
                if (result.status === Result.Status.ERROR) {
                    val error = result.error!!
                    (firstArg as TransactionHistoryFragment).showError(error)
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    ViewUtils.enable(binding.ivClearSelectedTags)
                }

                if (result.status === Result.Status.SUCCESS) {
                    result.data!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    binding.rvTransactions.setNestedScrollingEnabled(true)
                    ViewUtils.enable(binding.ivClearSelectedTags)
                }

                if (result.status === Result.Status.LOADING) {
                    // While loading, the clear-tags button is disabled and nested scrolling is
                    // turned off; both success and error turn the button back on, but only success
                    // turns scrolling back on.
                    ViewUtils.disable(binding.ivClearSelectedTags)
                    ViewUtils.show(binding.layoutProgress.flProgress)
                    binding.rvTransactions.setNestedScrollingEnabled(false)
                }
                Unit
            }
        }
    }
}
