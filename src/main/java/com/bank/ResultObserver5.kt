package com.bank

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main.TopUpMainFragment
import com.bank.data.database.dao.DepositsDao_Impl
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.bankinfo.BankInfo
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.OpenCard
import com.bank.domain.model.deposits.OpenNewDepositDataDomain
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.rebbix.telviro.R
import java.io.File
import java.net.URLEncoder

/**
 * Callback shared by several screens; [branch] selects which one runs,
 * [target] and [owner] are the objects it works on.
 */
class ResultObserver5(val branch: Int, val target: Any?, val owner: Any?) : (Any?) -> Any? {

    /**
     * Dispatches on branch. Each case casts target, owner and p1 to fixed types, so a mismatched
     * branch/argument pairing fails with ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                val database = p1 as SupportSQLiteDatabase
                // Passes the SQL text in target and the bind arguments in owner to the database.
                AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.g(target as String, owner as Array<Any?>, database)
            }
            1 -> {
                val result = p1 as Result<*>
                val binding = target as ConfirmPaymentBinding
                // The progress overlay is shown on loading and hidden on success. On error only
                // the error is shown, so the overlay stays visible.
                if (result.status == Result.Status.LOADING) {
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    // Success with null data throws NullPointerException before the overlay is
                    // hidden.
                    result.data!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    (owner as ConfirmPaymentOtpFragment).showError(error)
                }
                Unit
            }
            2 -> {
                val result = p1 as Result<*>
                val binding = target as DepositBinding2
                if (result.status == Result.Status.LOADING) {
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }
                val fragment = owner as DepositConditionsFragment
                if (result.status == Result.Status.SUCCESS) {
                    val domain = result.data!! as OpenNewDepositDataDomain
                    val viewModel = fragment.viewModel
                    // The contract id is stored on the view model before the key pair is
                    // generated, so the key request below sees it.
                    viewModel.contractDepoId = domain.contractDepoID
                    viewModel.setContract(domain.contractDepoID)
                    fragment.viewModel.generateKeyPair()
                    val encoded = fragment.viewModel.getPublicKey().encoded
                    // The public key is hex-encoded and then URL-encoded before being sent. A key
                    // with no encoded form passes null through to URLEncoder.
                    val encodedKey = URLEncoder.encode(if (encoded != null) MiscUtils.toHex(encoded) else null, "UTF-8")
                    val requestViewModel = fragment.viewModel
                    // The key request runs in the view model's scope and is cancelled with it. The
                    // progress overlay stays visible until a later result.
                    CoroutineLaunchers.launch(requestViewModel.viewModelScope, null, null, DepositKeyRequest(requestViewModel, encodedKey, null), 3)
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    fragment.showError(error)
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    // Re-enables Next after an error so the user can retry.
                    ViewUtils.enable(binding.btnNext)
                }
                Unit
            }
            3 -> {
                val connection = p1 as SQLiteConnection
                // Inserts the deposit entities in owner through the given connection.
                DepositsDao_Impl.insertDepositsEntityList(target as DepositsDao_Impl, owner as List<*>, connection)
            }
            4 -> {
                val state = p1 as TimerState
                val binding = target as EnterOtpBinding
                if (state is CountdownState) {
                    val template = (owner as EnterOtpFragment).getString(R.string.auth_otp_resend_otp_message)
                    // The template receives the remaining count as its only format argument.
                    binding.tvResendMessage.text = String.format(template, state.seconds)
                    ViewUtils.show(binding.tvResendMessage)
                    ViewUtils.hide(binding.tvResend)
                } else {
                    // ResendTimerState has only ResendCountdown and EmptyFunction here. Any other
                    // state throws rather than leaving both resend views in an unknown state.
                    if (state != EmptyFunction) {
                        throw NoWhenBranchMatchedException()
                    }
                    ViewUtils.hide(binding.tvResendMessage)
                    ViewUtils.show(binding.tvResend)
                }
                Unit
            }
            5 -> {
                val result = p1 as Result<*>
                val binding = target as NewCurrencyAccountBinding
                if (result.status == Result.Status.LOADING) {
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }
                val fragment = owner as NewCurrencyAccountDetailsFragment
                if (result.status == Result.Status.SUCCESS) {
                    fragment.contractAccountId = (result.data!! as OpenCard).contractAccountID
                    fragment.viewModel.contractAccountId = fragment.contractAccountId
                    fragment.viewModel.generateKeyPair()
                    val encoded = fragment.viewModel.getPublicKey().encoded
                    // Same flow as the deposit branch, but the key bytes are joined with an empty
                    // separator through ByteToStringTransform instead of MiscUtils.toHex.
                    val encodedKey = URLEncoder.encode(
                        if (encoded != null) encoded.joinToString("", transform = ByteToStringTransform(3)) else null,
                        "UTF-8"
                    )
                    val requestViewModel = fragment.viewModel
                    CoroutineLaunchers.launch(requestViewModel.viewModelScope, null, null, AccountKeyRequest(requestViewModel, encodedKey, null), 3)
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    // Only a ProtocolError as the first error opens the success screen with its
                    // message. Other errors just hide the progress and show nothing further.
                    if (CollectionUtils2.firstOrNull(error.errors) is ProtocolError) {
                        val activity = fragment.requireActivity()
                        val domain = fragment.domain
                        val accountLabel = fragment.accountLabel
                        val message = (CollectionUtils2.firstOrNull(error.errors) as ProtocolError).message
                            ?: fragment.getString(R.string.error_message)
                        val successFragment = SuccessOpenAccountFragment()
                        BundleUtils.setArgs(successFragment, ArgumentsWriter(domain, accountLabel, message, 1))
                        FragmentNavigator.open(activity, successFragment)
                    }
                }
                Unit
            }
            6 -> {
                val result = p1 as Result<*>
                val fragment = target as PdfPreviewFragment
                // The PDF file is kept on the view model before the view opens it. Render and
                // error callbacks go to the fragment.
                if (result.status == Result.Status.SUCCESS) {
                    val file = result.data!! as File
                    ViewUtils.hide(fragment.binding.layoutProgress.flProgress)
                    val pdfViewModel = fragment.pdfViewModelLazy.value as PdfViewModel
                    pdfViewModel.file = file
                    val pdfView = (owner as PdfPreviewBinding).pdfView
                    pdfView.openDocument(file)
                    pdfView.renderListener = fragment
                    pdfView.scrollToTop()
                    pdfView.errorListener = fragment
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    fragment.showError(error)
                    // Sharing is disabled after a load error because there is no file to share.
                    ViewUtils.disable(fragment.binding.btnShare)
                    ViewUtils.hide(fragment.binding.layoutProgress.flProgress)
                }
                if (result.status == Result.Status.LOADING) {
                    ViewUtils.show(fragment.binding.layoutProgress.flProgress)
                }
                Unit
            }
            7 -> {
                val result = p1 as Result<*>
                val binding = target as PersonalInfoContainerBinding
                if (result.status == Result.Status.LOADING) {
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }
                val fragment = owner as PersonalInfoContainerFragment3
                if (result.status == Result.Status.SUCCESS) {
                    val screen = result.data!! as AuthScreen
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    val authHolder = fragment.authHolder
                    // Without an auth holder the screen change is dropped, but the overlay is
                    // still hidden.
                    if (authHolder != null) {
                        (authHolder.cues as AuthFragment).showScreen(screen)
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    fragment.showError(error)
                }
                Unit
            }
            8 -> {
                val bundle = p1 as Bundle
                // A null hint is stored as a null string. The stroke color is written only when
                // one is given.
                bundle.putString("EXTRA_HINT", target as String?)
                val strokeColor = owner as Int?
                if (strokeColor != null) {
                    bundle.putInt("EXTRA_STROKE_COLOR", strokeColor)
                }
                Unit
            }
            9 -> {
                val result = p1 as Result<*>
                val binding = target as SendersBinding
                if (result.status == Result.Status.LOADING) {
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }
                val fragment = owner as SelectExchangeCurrencyFragment
                if (result.status == Result.Status.SUCCESS) {
                    // Limits are stored before the rates request starts. The overlay is left
                    // showing for that request.
                    fragment.limits = result.data!! as List<*>
                    val exchangeViewModel = fragment.exchangeViewModel
                    CoroutineLaunchers.launch(exchangeViewModel.viewModelScope, null, null, RatesRequest(exchangeViewModel, null), 3)
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    fragment.showError(error)
                }
                Unit
            }
            10 -> {
                val result = p1 as Result<*>
                val binding = target as LoadingBinding
                if (result.status == Result.Status.LOADING) {
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }
                val fragment = owner as LoadingFragment
                if (result.status == Result.Status.SUCCESS) {
                    val list = result.data!! as List<*>
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    val launcher = fragment.startActivityLauncher
                    val context = fragment.requireContext()
                    // first() assumes the list has at least one BankInfo, so an empty success list
                    // throws here.
                    val logoPath = (CollectionUtils2.first(list) as BankInfo).logoPath
                    val cardBank = (CollectionUtils2.first(list) as BankInfo).cardBank
                    // The template must carry P2PParams. Spaces are stripped before the number is
                    // reformatted.
                    val receiverId = StringUtils2.replace((fragment.template?.params as TemplateParams.P2PParams).receiverId, " ", "")
                    val cardNumber = BankUtils.formatWithSpaces(receiverId)
                    val profile = fragment.viewModel.profile
                    // Logo of the payment system whose start digit matches the receiver card
                    val logoURL = if (profile != null) {
                        profile.mpsLogos.firstOrNull { logo ->
                            val logoReceiverId = StringUtils2.replace((fragment.template?.params as TemplateParams.P2PParams).receiverId, " ", "")
                            // The first character of the formatted receiver number is parsed as an
                            // int and matched against each logo's startNumber. Example: "4111 ..."
                            // selects the logo whose startNumber is 4. A non-digit first character
                            // throws NumberFormatException.
                            logo.startNumber == Integer.parseInt(StringSlicing.take(1, BankUtils.formatWithSpaces(logoReceiverId)))
                        }?.logoURL
                    } else {
                        null
                    }
                    launcher.launch(
                        P2pSelectSenderActivity.newIntentWithBundle(
                            context,
                            P2pItem.Payment.CardNumber(cardBank, logoPath, cardNumber, logoURL),
                            fragment.template,
                            null,
                            24
                        )
                    )
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    fragment.showError(error)
                    // Marks the pending request as failed so the fragment can tell the error apart
                    // from a request still in flight.
                    val requestState = fragment.requestState
                    if (requestState != null) {
                        requestState.failed = true
                    }
                }
                Unit
            }
            else -> {
                val result = p1 as Result<*>
                val binding = target as SearchBinding
                val fragment = owner as TopUpMainFragment
                if (result.status == Result.Status.SUCCESS) {
                    val accounts = result.data!! as CardsAndAccounts
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    val all = accounts.all
                    val fragmentBinding = fragment.binding
                    val itemClickHandler = ItemClickHandler(fragment, 24)
                    val payActionHandler = PayActionHandler(fragment, 0)
                    val adapter = TopUpSenderAdapter(null, itemClickHandler, payActionHandler, 3)
                    // The adapter is stored as the navigator before the list is submitted, so the
                    // submitList below reaches this adapter.
                    fragment.navigator = adapter
                    fragmentBinding.recyclerView.adapter = adapter
                    val items = ArrayList<SelectCardItem>()
                    // An empty list submits no items, which clears the adapter.
                    if (all.isNotEmpty()) {
                        if (all.filterIsInstance<Card>().isNotEmpty()) {
                            val string = fragment.getString(R.string.p2p_my_cards)
                            // The cards header goes first, followed by the cards. The accounts
                            // header and accounts follow, and each group appears only when it has
                            // members.
                            items.add(0, SelectCardItem.HeaderItem(string))
                            for (card in all.filterIsInstance<Card>()) {
                                items.add(SelectCardItem.CardItem2(card))
                            }
                        }
                        if (all.filterIsInstance<Account>().isNotEmpty()) {
                            val string = fragment.getString(R.string.p2p_my_accounts)
                            items.add(SelectCardItem.HeaderItem(string))
                            for (account in all.filterIsInstance<Account>()) {
                                items.add(SelectCardItem.AccountItem(account))
                            }
                        }
                    }
                    val navigator = fragment.navigator
                    if (navigator != null) {
                        navigator.submitList(items)
                    }
                }
                if (result.status == Result.Status.LOADING) {
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    fragment.showError(error)
                }
                Unit
            }
        }
    }
}
