/*
 * Implements one Function1 callback whose behaviour depends on an integer case index fixed at
 * construction, so a single class can serve as many different observers and lambdas. Each call
 * casts its argument and the stored target and payload to the types that case expects. It then
 * does one of three things: runs a DAO helper over a SQLite connection, fills a Bundle with
 * parcelables, or reacts to a Result or flag sent to a screen by toggling the progress overlay,
 * updating views and starting activities. The target and payload are set once by one of two
 * constructors and only read afterwards. Callers must pair each index with matching types, since a
 * mismatch throws ClassCastException inside invoke.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.CreditsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.InstallmentActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.limitssettings.CreditsLimitSettingsActivity
import com.bank.data.database.dao.ActiveTasksDao_Impl
import com.bank.data.database.dao.TransactionsCardDao_Impl
import com.bank.data.keystore.RSA
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.ContactPersonDomain
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.deposits.SelectedDepositProduct
import com.bank.domain.model.design.Design
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.p2p.P2pSuccess
import com.bank.domain.model.payment_result.PaymentResultDomain
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.triffs.TariffsData
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R
import kotlinx.coroutines.launch

/**
 * Shared callback that runs one of several small actions, chosen by [caseIndex],
 * on the [target] and [payload] it was created with.
 */
class InfoScreenArgs : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 14 have their own branches, and any other value
     * falls through to the transactions DAO helper.
     */
    val caseIndex: Int
    /**
     * The object the chosen branch acts on, such as a DAO, fragment, view binding or parcelable.
     * Its expected type depends on caseIndex.
     */
    val target: Any?
    val payload: Any?

    constructor(caseIndex: Int, target: Any?, payload: Any?) {
        // General constructor. The caller must pass a target and payload whose types match what
        // the branch for caseIndex casts them to.
        this.caseIndex = caseIndex
        this.target = target
        this.payload = payload
    }

    /**
     * Shortcut for case 2, which writes the contact list and the selected contact into a Bundle.
     * Either argument may be null.
     */
    constructor(payload: List<*>?, target: ContactPersonDomain?) {
        this.caseIndex = 2
        this.payload = payload
        this.target = target
    }

    /**
     * Returns the DAO helper's value for case 0 and for the fallback branch, and Unit for every
     * other case. In the Result-driven cases the statuses are tested with separate if statements,
     * so at most one of them matches per emission.
     */
    override fun invoke(p1: Any?): Any? {
        val t = target
        val pl = payload
        when (caseIndex) {
            0 -> {
                // Case 0 passes the stored DAO, the payload list and the connection to a static
                // helper on the active tasks DAO and returns whatever it yields.
                val connection = p1 as SQLiteConnection
                return ActiveTasksDao_Impl.executeWithList(t as ActiveTasksDao_Impl, pl as List<*>, connection)
            }
            1 -> {
                val result = p1 as Result<*>
                // Case 1 reacts only to success. Loading and error emissions leave the card
                // details screen untouched.
                if (result.status == Result.Status.SUCCESS) {
                    val list = result.data!! as List<*>
                    val fragment = t as CardDetailsFragment
                    // The refresh flag is cleared at the end of this block, so only the first
                    // success after the flag is set rewrites the card; later emissions are
                    // ignored.
                    if (fragment.needsCardRefresh) {
                        (pl as CardDetailsBinding).progressLayout.flProgress.hide()
                        val cardId = fragment.card?.id
                        // Picks the card whose id equals the shown card's id. For example, shown
                        // id 42 and list ids 17 and 42 select the second card. If the fragment
                        // holds no card, cardId is null and only a card with a null id can match.
                        val card = list.firstOrNull { (it as Card).id == cardId } as Card?
                        if (card != null) {
                            // The RSA key is read through a lazy holder, so it is created on first
                            // use here. Decryption happens before the card is stored or shown.
                            val rsa = (fragment.rsa as LazyValue).value as RSA
                            CurrencyFormatter.decryptCardData(card, rsa)
                        }
                        // The stored card is replaced even when no match was found, leaving the
                        // fragment with null and drawing nothing.
                        fragment.card = card
                        if (card != null) {
                            fragment.showCard(card)
                            fragment.loadCardData(card)
                        }
                        fragment.needsCardRefresh = false
                    }
                }
            }
            // Case 2 writes both keys only when the list is non-null. With a null list the contact
            // is not written either.
            2 -> {
                val bundle = p1 as Bundle
                val list = pl as List<*>?
                if (list != null) {
                    @Suppress("UNCHECKED_CAST")
                    bundle.putParcelableArrayList("contact_person_list", ArrayList(list as List<ContactPersonDomain>))
                    bundle.putParcelable("contact_data", t as ContactPersonDomain?)
                }
            }
            // Case 3 drives the cash credit request. Loading shows the overlay; success hides it
            // and opens the cash credit activity through the fragment's result launcher; error
            // hides it and shows the error.
            3 -> {
                val result = p1 as Result<*>
                val binding = t as CashCreditBinding
                if (result.status == Result.Status.LOADING) {
                    binding.progressLayout.flProgress.show()
                }
                val fragment = pl as CashCreditFragment
                if (result.status == Result.Status.SUCCESS) {
                    val screen = result.data!! as CashCreditScreen
                    binding.progressLayout.flProgress.hide()
                    val launcher = fragment.cashCreditLauncher
                    // requireContext throws if the fragment is detached when the result arrives.
                    val context = fragment.requireContext()
                    launcher.launch(CashCreditActivity.createIntent(context, screen))
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    binding.progressLayout.flProgress.hide()
                    fragment.showError(error)
                }
            }
            // Case 4 stores the cashback info screen and its design under two fixed keys. Null
            // values are written as they are.
            4 -> {
                val bundle = p1 as Bundle
                bundle.putParcelable("EXTRA_INFO_DATA", t as CashbackInfoScreen?)
                bundle.putParcelable("EXTRA_SCREEN_DESIGN", pl as Design?)
            }
            // Case 5 draws the onboarding progress indicator on success only. The other statuses
            // do nothing.
            5 -> {
                val result = p1 as Result<*>
                if (result.status == Result.Status.SUCCESS) {
                    val progress = result.data!! as OnboardingProgress
                    val fragment = t as OtpOnboardingFragment
                    val layoutInflater = fragment.layoutInflater
                    val binding = pl as OtpOnboardingBinding
                    val container = binding.llProgressContainer
                    val title = binding.tvProgressTitle
                    // The accent colour comes from the fragment's arguments. Missing arguments,
                    // design info or colour all leave baseColor null, and that null is what
                    // reaches the colour parser.
                    val designInfo = fragment.arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")
                    val baseColor = designInfo?.baseColor
                    ProgressBinder.bind(
                        layoutInflater,
                        container,
                        title,
                        "validate_otp_onboarding",
                        progress,
                        CurrencyFormatter.parseColorOrNull(baseColor)
                    )
                }
            }
            // Case 6 acts on the notification's action button once the installment header data
            // arrives. Without a button, a success changes nothing.
            6 -> {
                val result = p1 as Result<*>
                val binding = t as NotificationActionBinding
                if (result.status == Result.Status.LOADING) {
                    binding.progressLayout.flProgress.show()
                }
                val fragment = pl as NotificationActionFragment
                if (result.status == Result.Status.SUCCESS) {
                    val item = result.data!! as InstallmentHeaderItem
                    val actionButton = fragment.actionButton
                    if (actionButton != null) {
                        // OPEN_SCREEN picks a destination from the openScreen type. The credits,
                        // limit settings and installment targets each start an activity with the
                        // loaded header item, then finish the hosting activity.
                        when (actionButton.buttonAction) {
                            ButtonAction.OPEN_SCREEN -> {
                                val openScreen = actionButton.openScreen
                                if (openScreen is OpenScreen.OpenCredits) {
                                    val context = fragment.requireContext()
                                    fragment.startActivity(CreditsActivity.newIntent(context, 0, item))
                                    fragment.requireActivity().finish()
                                } else if (openScreen is OpenScreen.RedistributeLimits) {
                                    val context = fragment.requireContext()
                                    fragment.startActivity(
                                        CreditsLimitSettingsActivity.newIntent(context, headerItem = item)
                                    )
                                    fragment.requireActivity().finish()
                                } else if (openScreen is OpenScreen.StartInstalment) {
                                    val context = fragment.requireContext()
                                    // Besides the header item, this passes the minimum available
                                    // amount and whether any of the view model's cards allows
                                    // installments. With no cards the flag is false.
                                    val amountAvailableMin = item.amountAvailableMin
                                    @Suppress("UNCHECKED_CAST")
                                    val cards = fragment.viewModel.cards as Iterable<Card>
                                    // Installment is offered when any card supports it
                                    val hasInstallment = cards.any { it.settings.isInstallment }
                                    fragment.startActivity(
                                        InstallmentActivity.newIntent(context, amountAvailableMin, item, hasInstallment)
                                    )
                                    fragment.requireActivity().finish()
                                } else {
                                    // Any other screen type falls back to the fragment's default
                                    // screen.
                                    fragment.openDefaultScreen()
                                }
                            }
                            // OPEN_URL opens the button's URL with a VIEW intent and keeps the
                            // activity running. startActivity throws if no app can handle the
                            // intent.
                            ButtonAction.OPEN_URL -> {
                                val intent = Intent("android.intent.action.VIEW")
                                intent.setData(Uri.parse(actionButton.clickNextUrl))
                                fragment.startActivity(intent)
                            }
                            // A missing action also falls back to the default screen.
                            ButtonAction.ACTION_NOT_FOUND -> fragment.openDefaultScreen()
                        }
                    }
                }
                // On error the Result must carry a non-null error. The error is not shown; the
                // screen simply moves to its default destination.
                if (result.status == Result.Status.ERROR) {
                    checkNotNull(result.error)
                    binding.progressLayout.flProgress.hide()
                    fragment.openDefaultScreen()
                }
            }
            // Case 7 receives a Boolean loading flag instead of a Result. The overlay follows the
            // flag and the button is enabled only while not loading, so true shows the overlay and
            // disables the button.
            7 -> {
                val loading = p1 as Boolean
                val binding = t as ProvideInformationBinding
                binding.progressLayout.flProgress.setVisible(loading)
                val enabled = !loading
                val button = binding.btnProvideInformation
                val fragment = pl as ProvideInformationFragment
                val buttonColor = fragment.design?.buttonColor
                fragment.applyButtonState(enabled, button, null, CurrencyFormatter.parseColorOrNull(buttonColor))
            }
            // Case 8 loads tariffs for a new currency account. Success needs non-null data, hides
            // the overlay and passes the tariffs to the fragment; the cast throws if the data has
            // another type.
            8 -> {
                val result = p1 as Result<*>
                val binding = t as NewCurrencyAccountBinding
                if (result.status == Result.Status.LOADING) {
                    binding.progressLayout.flProgress.show()
                }
                val fragment = pl as NewCurrencyAccountFragment
                if (result.status == Result.Status.SUCCESS) {
                    checkNotNull(result.data)
                    binding.progressLayout.flProgress.hide()
                    val data = result.data as TariffsData?
                    if (data != null) {
                        fragment.showTariffs(data)
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    binding.progressLayout.flProgress.hide()
                    fragment.showError(error)
                }
            }
            // Case 9 handles the IBAN lookup. On success it finds the field tagged with the
            // fragment's structured tag and sets a click listener carrying the returned pair on
            // its autocomplete input.
            9 -> {
                val result = p1 as Result<*>
                val binding = t as PutIbanBinding
                if (result.status == Result.Status.LOADING) {
                    binding.progressLayout.flProgress.show()
                }
                val fragment = pl as PutIbanFragment
                if (result.status == Result.Status.SUCCESS) {
                    val pair = result.data!! as Pair<*, *>
                    binding.progressLayout.flProgress.hide()
                    // Each lookup step uses safe calls. If the tagged field or any nested view is
                    // missing, no listener is set, but the overlay has already been hidden.
                    val field = fragment.getBinding3().fieldsContainer.findViewWithTag<View>(fragment.structuredTag)
                    val container = field?.findViewById<LinearLayout>(R.id.llEmbeddedContainer)
                    val layout = container?.findViewById<TextInputLayout>(R.id.tilAutocomplete)
                    val editText = layout?.findViewById<EditText>(R.id.etAutocompleteField)
                    editText?.setOnClickListener(AutocompleteClickListener(fragment, layout, pair, editText))
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    fragment.showError(error)
                    binding.progressLayout.flProgress.hide()
                }
            }
            // Case 10 forwards a loaded auth screen to the AuthFragment behind the questionnaire's
            // screen listener. With no listener, the screen is dropped after the overlay is
            // hidden.
            10 -> {
                val result = p1 as Result<*>
                val binding = t as QuestionnaireBinding
                if (result.status == Result.Status.LOADING) {
                    binding.progressLayout.flProgress.show()
                }
                val fragment = pl as QuestionnaireFragment
                if (result.status == Result.Status.SUCCESS) {
                    val screen = result.data!! as AuthScreen
                    binding.progressLayout.flProgress.hide()
                    val listener = fragment.screenListener
                    if (listener != null) {
                        (listener.fragment as AuthFragment).showScreen(screen)
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    binding.progressLayout.flProgress.hide()
                    fragment.showError(error)
                }
            }
            // Case 11 runs once the referral request succeeds. It opens an SMS composer addressed
            // to the fragment's phone number, with the referral text as the body.
            11 -> {
                val result = p1 as Result<*>
                val binding = t as HistoryBinding
                if (result.status == Result.Status.LOADING) {
                    binding.progressLayout.flProgress.show()
                }
                val fragment = pl as HistoryFragment
                if (result.status == Result.Status.SUCCESS) {
                    checkNotNull(result.data)
                    binding.progressLayout.flProgress.hide()
                    // If the launch fails, for example when no app handles SENDTO, the exception
                    // is caught and its message is shown in an info dialog styled with the
                    // fragment's button colour and corner radius.
                    try {
                        val intent = Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + fragment.phoneNumber))
                        intent.putExtra("sms_body", fragment.smsText)
                        fragment.smsLauncher.launch(intent)
                    } catch (e: Exception) {
                        // toString turns a null message into the text null, so the dialog always
                        // gets a string.
                        val message = e.message.toString()
                        val buttonCornerRadius = fragment.design?.buttonCornerRadius
                        val designInfo = DesignInfo(
                            buttonBackgroundColor = fragment.design?.buttonColor,
                            buttonCornerRadius = fragment.design?.buttonCornerRadius
                        )
                        // The dialog button runs a callback built from the fragment and the code
                        // 12.
                        fragment.showInfoDialog(
                            designInfo = designInfo,
                            buttonCornerRadius = buttonCornerRadius,
                            message = message,
                            onButtonClick = DialogCallback(fragment, 12)
                        )
                    }
                }
                // On error the send button is enabled again with the design colour, and the error
                // is shown.
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    binding.progressLayout.flProgress.hide()
                    val button = binding.btnSendReferral
                    val buttonColor = fragment.design?.buttonColor
                    fragment.applyButtonState(true, button, null, CurrencyFormatter.parseColorOrNull(buttonColor))
                    fragment.showError(error)
                }
            }
            // Case 12 fills the deposit opening header from the selected product: its name, a rate
            // line, and the amount with its currency symbol.
            12 -> {
                val product = p1 as SelectedDepositProduct
                val boldPercent = product.isBoldPercent
                val interestRate = product.interestRate
                val term = product.term
                val depositProductName = product.depositProductName
                val fragment = t as DepositOpeningFragment
                val binding = fragment.binding
                val defaultRateRes = R.string.deposits_up_to_interest_rate
                val rateText: CharSequence
                // Bold products format the default rate string with the rate, and the view model
                // emboldens the percentage. Other products use the savings string for savings
                // products and the default string otherwise.
                if (boldPercent) {
                    val string = fragment.getString(R.string.deposits_up_to_interest_rate, interestRate.toString())
                    rateText = fragment.viewModel.formatBoldPercent(string)
                } else {
                    rateText = fragment.getString(
                        if (fragment.viewModel.isSavingsProduct()) R.string.deposits_up_to_interest_savings_rate
                        else defaultRateRes,
                        interestRate.toString()
                    )
                }
                // The term is wrapped in a fixed prefix and spaces. For example, term 12 gives
                // that prefix, a space, 12 and a trailing space.
                val termText = " \u043d\u0430 " + term + " "
                val builder = SpannableStringBuilder()
                // Savings products show the rate without the term prefix
                if (!fragment.viewModel.isSavingsProduct()) {
                    builder.append(termText)
                }
                // The rate is appended after the optional term, so a non-savings product reads
                // term first, then rate.
                builder.append(rateText)
                binding.tvDepositName.setText(depositProductName)
                binding.tvDepositRate.setText(builder)
                // The name, and a string made of a plus sign, the formatted amount, a space and
                // the currency symbol, are kept on the fragment.
                fragment.depositName = product.depositProductName
                val amount = formatAmount(product.amount, product.showCoins, false)
                fragment.amountText = "+" + amount + " " + CurrencyFormatter.currencySymbol(product.currency)
                // The amount and currency views live on the payload binding, while the name and
                // rate go through the fragment's own binding.
                val payloadBinding = pl as DepositOpeningBinding
                payloadBinding.tvAmount.setText(formatAmount(product.amount, product.showCoins, false))
                val currencySymbol = CurrencyFormatter.currencySymbol(product.currency)
                payloadBinding.tvCurrency.setText(currencySymbol)
            }
            // Case 13 does nothing for a null Result. Loading shows the overlay and hides the soft
            // keyboard.
            13 -> {
                val result = p1 as Result<*>?
                if (result != null) {
                    val fragment = pl as OneClickPaymentFragment
                    if (result.status == Result.Status.LOADING) {
                        (t as OneClickPaymentBinding).progressLayout.flProgress.show()
                        val activity = fragment.requireActivity()
                        KeyboardUtils2.hideKeyboard(activity)
                    }
                    if (result.status == Result.Status.SUCCESS) {
                        val data = result.data!! as P2pSuccess
                        // Only a PaymentResultDomain.Success value launches the finish job in the
                        // view model's scope, with a callback built from the fragment and code 18.
                        // Any other outcome just hides the overlay.
                        if (data.successValue is PaymentResultDomain.Success) {
                            val viewModel = fragment.viewModel
                            val onFinished = FinishCallback(fragment, 18)
                            viewModel.viewModelScope.launch(block = OneClickPaymentFinishJob(onFinished, viewModel, null))
                        } else {
                            fragment.binding.progressLayout.flProgress.hide()
                        }
                    }
                    // On error, after showing it, the payment state is reset: the one-time request
                    // token is cleaned, the pending payment is cleared and the view model is
                    // refreshed with true.
                    if (result.status == Result.Status.ERROR) {
                        val error = result.error!!
                        fragment.showError(error)
                        fragment.binding.progressLayout.flProgress.hide()
                        val viewModel = fragment.viewModel
                        viewModel.paymentRepository.cleanOneTimeRequestToken()
                        viewModel.pendingPayment = null
                        fragment.viewModel.refresh(true)
                    }
                }
            }
            // Case 14 rebuilds the sender list from the accounts returned by getAll with UAH and
            // true, keeping only Card instances.
            14 -> {
                val result = p1 as Result<*>
                val binding = t as SenderCardBinding
                val fragment = pl as SenderCardFragment
                if (result.status == Result.Status.SUCCESS) {
                    val accounts = result.data!! as CardsAndAccounts
                    binding.progressLayout.flProgress.hide()
                    fragment.senderCards.clear()
                    val cards = fragment.senderCards
                    cards.addAll((accounts.getAll("UAH", true) as Iterable<*>).filterIsInstance<Card>())
                    // An empty list clears the selection by passing null.
                    if (cards.isEmpty()) {
                        fragment.selectSender(null)
                    } else {
                        val template = fragment.currentTemplate()
                        // With a template, its sender type and id choose the card, and an index of
                        // -1 falls back to the first card. For example, cards A, B and C with the
                        // template matching B give index 1 and select B.
                        if (template != null) {
                            val senderType = template.params.senderType
                            val senderId = template.params.senderId
                            val index = CurrencyFormatter.indexOfSender(cards, senderType, senderId)
                            fragment.selectSender(cards[if (index == -1) 0 else index] as Parcelable)
                        }
                        // currentTemplate is read again, so this runs only when there is no
                        // template. A P2P item then picks the card the same way, with -1 falling
                        // back to the first card; otherwise the first card is used.
                        if (fragment.currentTemplate() == null) {
                            val p2pItem = fragment.viewModel.p2pItem
                            if (p2pItem != null) {
                                val index = CurrencyFormatter.indexOfP2pItem(p2pItem, cards)
                                fragment.selectSender(cards[if (index != -1) index else 0] as Parcelable)
                            } else {
                                fragment.selectSender(cards.first() as Parcelable)
                            }
                        }
                    }
                }
                // Loading and error are tested after success here. The order has no effect, since
                // each emission has exactly one status.
                if (result.status == Result.Status.LOADING) {
                    binding.progressLayout.flProgress.show()
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    binding.progressLayout.flProgress.hide()
                    fragment.showError(error)
                }
            }
            else -> {
                // Every index outside 0 to 14 runs the transactions DAO helper with the payload
                // list and returns its value.
                val connection = p1 as SQLiteConnection
                return TransactionsCardDao_Impl.executeWithList(t as TransactionsCardDao_Impl, pl as List<*>, connection)
            }
        }
        // All branches except the two database ones end here and return Unit.
        return Unit
    }
}
