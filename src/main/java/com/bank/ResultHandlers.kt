/*
 * Implements one Function1 callback whose integer kind picks the job and whose target is the
 * object that job acts on. The jobs are: writing a parcelable into a passed Bundle, navigating to
 * a cancel-order route, and sending a tapped main-screen product to the screen it names. The rest
 * react to Result states on the reduce-limit and document-signing screens, store a loaded profile
 * on the support screen, or apply a picked date range to the transaction history filter. The
 * caller must pair each kind with a matching target and value type. The secondary constructor
 * fixes kind 14 for the main screen fragment.
 */
package com.bank

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.util.Pair
import androidx.navigation.NavHostController

import com.bank.creditdnepr.ui_new_design.pdf.PdfView
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.ChangeCreditLimitsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.CashBackActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.exchange.ExchangeActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.UtilitiesActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.topupphone.TopUpPhoneActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.P2pSelectRecipientActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.referral.ReferralActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.opened.fragment.list.OpenedDepositsListActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew.OpeningNewDepositActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentActivity
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashcredit.CreditProductDomain
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.model.moreproducts.MoreProduct
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.transaction.TransactionDomainData

import java.io.File
import java.util.Date

import ua.nortazo.hubapp.presentation.navigation.Screen
import ua.telviro.ui.orders.product_returns.create.CreateProductReturnFragment
import ua.telviro.ui.orders.product_returns.info.ReturnInfoFragment
import ua.telviro.ui.wishlist.supplier.SubSuppliersFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportFragment

// Shared callback: [kind] selects the handler, [target] is the object the handler works on.
class ResultHandlers(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Binds the main screen fragment to kind 14, so this instance always runs the product-tile
     * handler in invoke.
     */
    constructor(fragment: MainScreenNewDesignFragment) : this(fragment, 14)

    /**
     * Runs the branch chosen by kind. Both value and target are cast to what that branch expects,
     * so a kind paired with the wrong target or value type fails with ClassCastException at the
     * first cast. Nothing is computed for the caller.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Kind 0 mutates the Bundle it is given, storing the target account under the key
            // "account". The Bundle itself is not returned.
            0 -> {
                (value as Bundle).putParcelable("account", target as Account)
            }
            // Kind 11 takes an order id as the value and navigates the target controller to the
            // cancel-order route built from it.
            11 -> {
                val orderId = value as String
                val route = Screen.CancelOrder.createRoute(orderId)
                (target as NavHostController).navigate(route)
            }
            // Kind 14 receives the tapped product as value and the main screen fragment as target.
            // The product's action then chooses between an in-app screen, an external URL and
            // doing nothing.
            14 -> {
                val product = value as MoreProduct
                val fragment = target as MainScreenNewDesignFragment
                // The three ButtonAction cases below are each handled, so every action either acts
                // or is an explicit no-op.
                when (product.getAction()) {
                    ButtonAction.OPEN_SCREEN -> {
                        // The chain below compares object-like screens with == and parameterised
                        // screens with is. The first matching branch wins, and a screen matching
                        // none of them does nothing.
                        val openScreen = product.getOpenScreen()
                        if (openScreen is OpenScreen.Loyalty) {
                            fragment.startActivity(
                                CashBackActivity.newIntent(fragment.requireContext(), openScreen.selectCategory, openScreen.selectCharity)
                            )
                        } else if (openScreen == OpenScreen.OpenCommunalPayment) {
                            // A re-identification gate is applied. The button named "comunalPay"
                            // is searched only when the profile exists and reports isNeed, so a
                            // null profile, a null reIdentification or isNeed false leaves button
                            // null.
                            val reIdentification = fragment.profile?.reIdentification
                            val button = if (reIdentification != null && reIdentification.isNeed) {
                                fragment.profile?.reIdentification?.buttons?.firstOrNull { it.name == "comunalPay" }
                            } else {
                                null
                            }
                            // A matching button sends the user to the warning screen instead of
                            // the payment screen. With no button, the payment screen opens
                            // directly.
                            if (button != null) {
                                fragment.startActivity(
                                    ReIdentificationActivity.newIntent(
                                        fragment.requireContext(),
                                        fragment.profile?.reIdentification?.warningScreen
                                    )
                                )
                            } else {
                                // This goes through startActivityLauncher rather than
                                // startActivity, so whatever that launcher registers for the
                                // returned result applies here. The plain startActivity calls in
                                // this handler get no such handling.
                                val intent = OtherPayActivity.newIntent(fragment.requireContext(), true)
                                fragment.startActivityLauncher.launch(intent)
                            }
                        } else if (openScreen == OpenScreen.OpenExchange) {
                            val launcher = fragment.startActivityLauncher
                            launcher.launch(ExchangeActivity.newIntent(fragment.requireContext(), fragment.design))
                        } else if (openScreen == OpenScreen.OpenMore) {
                            (fragment.parentFragment as MainFragmentHost).selectTab(MainTab.More)
                        } else if (openScreen is OpenScreen.OpenReferral) {
                            fragment.startActivity(ReferralActivity.newIntent(fragment.requireContext(), fragment.design))
                        } else if (openScreen is OpenScreen.OpenScreenWithParameters) {
                            // OpenScreenWithParameters wraps the real destination in
                            // needOpenScreen and carries the ids, phone number, tariff and amount
                            // that the branches below read from openScreen itself.
                            val needOpenScreen = openScreen.needOpenScreen
                            if (needOpenScreen is OpenScreen.OpenDetails) {
                                // isNeedPressedAccount decides whether cardOrAccountId is matched
                                // against accounts or against cards. fragment.cards holds both
                                // kinds, so each lookup filters by type first. No match opens
                                // nothing.
                                if (openScreen.isNeedPressedAccount) {
                                    val account = fragment.cards.filterIsInstance<Account>()
                                        .firstOrNull { it.id == openScreen.cardOrAccountId }
                                    if (account != null) {
                                        val intent = AccountDetailsActivity.newIntent(fragment.requireContext(), account)
                                        fragment.startActivityLauncher.launch(intent)
                                    }
                                } else {
                                    val card = fragment.cards.filterIsInstance<Card>()
                                        .firstOrNull { it.id == openScreen.cardOrAccountId }
                                    if (card != null) {
                                        val intent = CardDetailsActivity.newIntent(fragment.requireContext(), card)
                                        fragment.startActivityLauncher.launch(intent)
                                    }
                                }
                            } else if (needOpenScreen is OpenScreen.OpenOtherPay) {
                                // This plain variant passes no flag, unlike the communal branch
                                // above, which passes true.
                                val launcher = fragment.startActivityLauncher
                                launcher.launch(OtherPayActivity.newIntent(fragment.requireContext()))
                            } else if (needOpenScreen is OpenScreen.OpenSend) {
                                val launcher = fragment.startActivityLauncher
                                // The same gate as the communal payment is used here, keyed on a
                                // button named "sendMoney".
                                val reIdentification = fragment.profile?.reIdentification
                                val button = if (reIdentification != null && reIdentification.isNeed) {
                                    fragment.profile?.reIdentification?.buttons?.firstOrNull { it.name == "sendMoney" }
                                } else {
                                    null
                                }
                                if (button != null) {
                                    launcher.launch(
                                        ReIdentificationActivity.newIntent(
                                            fragment.requireContext(),
                                            fragment.profile?.reIdentification?.warningScreen
                                        )
                                    )
                                } else {
                                    // Without a gating button, the flow starts at recipient
                                    // selection.
                                    launcher.launch(P2pSelectRecipientActivity.newIntent(fragment.requireContext()))
                                }
                            } else if (needOpenScreen is OpenScreen.OpenToPup) {
                                // The top-up gate looks for the same "sendMoney" button name as
                                // the send branch.
                                val reIdentification = fragment.profile?.reIdentification
                                val button = if (reIdentification != null && reIdentification.isNeed) {
                                    fragment.profile?.reIdentification?.buttons?.firstOrNull { it.name == "sendMoney" }
                                } else {
                                    null
                                }
                                if (button != null) {
                                    fragment.startActivity(
                                        ReIdentificationActivity.newIntent(
                                            fragment.requireContext(),
                                            fragment.profile?.reIdentification?.warningScreen
                                        )
                                    )
                                } else {
                                    // When a cardGuId is present, the card is requested through
                                    // the view model and not looked up locally. What opens next
                                    // depends on how the fragment handles that view model's
                                    // result.
                                    val cardGuId = openScreen.cardGuId
                                    if (cardGuId != null) {
                                        fragment.mainViewModel.getCardForTopUp(cardGuId)
                                    } else {
                                        // The lookup order is: card with a matching id, then the
                                        // card marked main, then an account with a matching id.
                                        // For example, with main card A and an account with id 7,
                                        // id 7 matches no card, so A is chosen and the account is
                                        // never reached. The account is tried only when no card
                                        // matches and there is no main card.
                                        val items = fragment.cards
                                        // Falls back to the main card when the requested one is not found
                                        val card = items.filterIsInstance<Card>()
                                            .firstOrNull { it.id == openScreen.cardOrAccountId }
                                            ?: items.filterIsInstance<Card>().firstOrNull { it.settings.isMain }
                                        val launcher = fragment.startActivityLauncher
                                        if (card != null) {
                                            launcher.launch(
                                                P2pSelectSenderActivity.newIntentWithBundle(fragment.requireContext(), card.mapToP2pCard())
                                            )
                                        } else {
                                            val account = items.filterIsInstance<Account>()
                                                .firstOrNull { it.id == openScreen.cardOrAccountId }
                                            if (account != null) {
                                                launcher.launch(
                                                    P2pSelectSenderActivity.newIntentWithBundle(fragment.requireContext(), account.mapToP2pAccount())
                                                )
                                            }
                                        }
                                    }
                                }
                            } else if (needOpenScreen is OpenScreen.OpenCardChangeCreditLimit) {
                                // An unknown card id opens nothing and leaves the activity
                                // running.
                                val card = fragment.cards.filterIsInstance<Card>()
                                    .firstOrNull { it.id == openScreen.cardOrAccountId }
                                if (card != null) {
                                    val intent = ChangeCreditLimitsActivity.newIntent(fragment.requireContext(), card)
                                    fragment.startActivityLauncher.launch(intent)
                                    // The host activity is finished right after the launch, so
                                    // leaving the limits screen does not return to this activity.
                                    fragment.requireActivity().finish()
                                }
                            } else if (needOpenScreen == OpenScreen.OpenToPopUpMobile) {
                                // This gate is keyed on a button named "toPopUpMobile".
                                val reIdentification = fragment.profile?.reIdentification
                                val button = if (reIdentification != null && reIdentification.isNeed) {
                                    fragment.profile?.reIdentification?.buttons?.firstOrNull { it.name == "toPopUpMobile" }
                                } else {
                                    null
                                }
                                if (button != null) {
                                    fragment.startActivity(
                                        ReIdentificationActivity.newIntent(
                                            fragment.requireContext(),
                                            fragment.profile?.reIdentification?.warningScreen
                                        )
                                    )
                                } else {
                                    val context = fragment.requireContext()
                                    // The phoneNumber carried by openScreen, which may be whatever
                                    // the notification supplied, is handed straight to the top-up
                                    // screen.
                                    val intent = TopUpPhoneActivity.newIntent(context, openScreen.phoneNumber)
                                    fragment.startActivityLauncher.launch(intent)
                                }
                            } else if (needOpenScreen is OpenScreen.OpenNewCard) {
                                // The pending tariff code and amount are written before
                                // openNewCard is called, so they are already on the fragment when
                                // it runs.
                                fragment.pendingTariffCode = openScreen.tariffModelCode
                                fragment.pendingAmount = openScreen.amount
                                fragment.openNewCard()
                            } else if (needOpenScreen == OpenScreen.OpenGPaySettings) {
                                // The list is scrolled to the card even when the lookup below
                                // finds nothing and no screen opens.
                                fragment.scrollToCard(openScreen.cardOrAccountId)
                                val card = fragment.cards.filterIsInstance<Card>()
                                    .firstOrNull { it.id == openScreen.cardOrAccountId }
                                if (card != null) {
                                    val context = fragment.requireContext()
                                    // The card is passed through BankUtils.decryptCard with the
                                    // fragment's rsa before GPayActivity receives it.
                                    BankUtils.decryptCard(card, fragment.rsa)
                                    fragment.startActivity(GPayActivity.newIntent(context, card))
                                }
                            }
                        } else if (openScreen is OpenScreen.OpenDepositCalculator) {
                            // A non-empty depositProductId takes priority and opens the deposit
                            // calculator for that single product. Otherwise a non-empty configRef
                            // is used. When both are empty, nothing opens.
                            if (openScreen.depositProductId.length > 0) {
                                val context = fragment.requireContext()
                                val depositProductId = openScreen.depositProductId
                                fragment.startActivity(
                                    OpeningNewDepositActivity.newIntent(
                                        context,
                                        listOf(DepositsProductsDomain(depositProductId)),
                                        product.marketingName,
                                        fragment.design
                                    )
                                )
                            } else if (openScreen.configRef.length > 0) {
                                val context = fragment.requireContext()
                                val design = fragment.design
                                val configRef = openScreen.configRef
                                fragment.startActivity(
                                    OpeningNewDepositActivity.newIntent(
                                        context,
                                        depositMarketingName = product.marketingName,
                                        design = design,
                                        configRef = configRef
                                    )
                                )
                            }
                        } else if (openScreen == OpenScreen.OpenSupport) {
                            // Support opens through the launcher, so its result goes to the
                            // fragment's launcher handling.
                            val launcher = fragment.startActivityLauncher
                            launcher.launch(SupportActivity.newIntent(fragment.requireContext()))
                        } else if (openScreen == OpenScreen.OpenSupportBranches) {
                            val launcher = fragment.startActivityLauncher
                            // Branches and ATMs are opened with the literal arguments false, true
                            // and null.
                            launcher.launch(BranchesAndAtmsActivity.newIntent(fragment.requireContext(), false, true, null))
                        } else if (openScreen is OpenScreen.StartInstalment) {
                            // Instalments are gated when re-identification is needed and either
                            // button named "changeCreditLimitDown" or "changeCreditLimitUp"
                            // exists. Otherwise the screen is parked in pendingOpenScreen and
                            // header data is requested, so the screen opens later.
                            val reIdentification = fragment.profile?.reIdentification
                            if (reIdentification != null && reIdentification.isNeed) {
                                val needReIdentification =
                                    fragment.profile?.reIdentification?.buttons?.firstOrNull { it.name == "changeCreditLimitDown" } != null ||
                                        fragment.profile?.reIdentification?.buttons?.firstOrNull { it.name == "changeCreditLimitUp" } != null
                                if (needReIdentification) {
                                    val intent = ReIdentificationActivity.newIntent(
                                        fragment.requireContext(),
                                        fragment.profile?.reIdentification?.warningScreen
                                    )
                                    fragment.startActivityLauncher.launch(intent)
                                } else {
                                    // When re-identification is needed but neither credit-limit
                                    // button is listed, the flow is the same as when
                                    // re-identification is not needed.
                                    fragment.pendingOpenScreen = openScreen
                                    fragment.mainViewModel.getInstallmentHeaderItem()
                                }
                            } else {
                                fragment.pendingOpenScreen = openScreen
                                fragment.mainViewModel.getInstallmentHeaderItem()
                            }
                        } else if (openScreen is OpenScreen.OpenCashCredit) {
                            val viewModel = fragment.cashCreditViewModel
                            val email = fragment.profile?.contactData?.email
                            // The email may be null when the profile or its contact data is
                            // missing. It is passed on unchanged.
                            viewModel.requestCashCredit(email)
                        } else if (openScreen is OpenScreen.RedistributeLimits || openScreen is OpenScreen.OpenCredits) {
                            // The screen is opened once the refreshed products arrive
                            fragment.pendingOpenScreen = openScreen
                            fragment.mainViewModel.getInstallmentHeaderItem()
                        } else if (openScreen == OpenScreen.OpenNewCard) {
                            // This top-level OpenNewCard sets no pending tariff or amount, unlike
                            // the OpenNewCard wrapped in OpenScreenWithParameters.
                            fragment.openNewCard()
                        } else if (openScreen == OpenScreen.OpenReIdentification) {
                            // A null warning screen is passed, unlike the gated branches, which
                            // pass the profile's warningScreen.
                            fragment.startActivity(ReIdentificationActivity.newIntent(fragment.requireContext(), null))
                        } else if (openScreen is OpenScreen.OpenScreenSign) {
                            val context = fragment.requireContext()
                            // The email requirement, issue and agreement id all come from the
                            // notification's openScreen.
                            fragment.startActivity(
                                SignRemoteDocumentActivity.newIntent(
                                    context,
                                    openScreen.isNeedEmail,
                                    openScreen.screenIssue,
                                    openScreen.agreementId
                                )
                            )
                        } else if (openScreen == OpenScreen.OpenMadeInUkraineCard) {
                            // Each of these four screens maps to its own literal tariff code,
                            // always with false as the second argument.
                            fragment.openNewCurrencyAccountForTariff("TAR_MIU_CARD_UAH", false)
                        } else if (openScreen == OpenScreen.OpenDiyaBooksCard) {
                            fragment.openNewCurrencyAccountForTariff("TAR_DIIA_E-BOOK_CARD_UAH", false)
                        } else if (openScreen == OpenScreen.OpenDiyaVeteranSportCard) {
                            fragment.openNewCurrencyAccountForTariff("TAR_DIIA_VA_CARD_UAH", false)
                        } else if (openScreen == OpenScreen.OpenDiyaRbo) {
                            fragment.openNewCurrencyAccountForTariff("TAR_DIIA_RBO_CARD_UAH", false)
                        } else if (openScreen == OpenScreen.OpenDeposits) {
                            val launcher = fragment.startActivityLauncher
                            // Both this branch and the partners cashback branch below use the
                            // launcher, so results return to the fragment.
                            launcher.launch(OpenedDepositsListActivity.newIntent(fragment.requireContext()))
                        } else if (openScreen == OpenScreen.OpenPartnersCashBack) {
                            val launcher = fragment.startActivityLauncher
                            launcher.launch(CashBackActivity.newIntent(fragment.requireContext(), true, isShowPartnersCashBack = true))
                        }
                    }
                    // OPEN_URL builds an ACTION_VIEW intent for clickUrl. If no installed app can
                    // handle it, ActivityNotFoundException is caught and ignored, so the tap does
                    // nothing.
                    ButtonAction.OPEN_URL -> {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse(product.clickUrl)
                        try {
                            fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                    // An unrecognised action is a deliberate no-op.
                    ButtonAction.ACTION_NOT_FOUND -> {}
                }
            }
            // Kind 16 mutates the given Bundle, storing the target MoreInfo screen under
            // "EXTRA_INCREASE_CREDIT_LIMIT_SCREEN".
            16 -> {
                (value as Bundle).putParcelable("EXTRA_INCREASE_CREDIT_LIMIT_SCREEN", target as IncreaseCreditLimitScreen.MoreInfo)
            }
            // Kind 17 forwards an error result to the credit card opening screen.
            17 -> {
                val error = value as Result.Error
                (target as OpenCreditCardMainFragment).showError(error)
            }
            // Kind 19 observes the limit-reduction request. LOADING shows the progress overlay,
            // SUCCESS hides it and shows the success dialog, and ERROR hides it and shows the
            // error. Status holds one value, so each emission hits at most one of these blocks.
            19 -> {
                val result = value as Result<*>
                val fragment = target as ReduceCreditLimitFragment
                if (result.status == Result.Status.LOADING) {
                    Views.show(fragment.binding.progress.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    // A SUCCESS carrying null data throws here, before the overlay is hidden.
                    result.data!!
                    Views.hide(fragment.binding.progress.flProgress)
                    // The dialog view is inflated with no parent and not attached. The binding and
                    // its layout id are then handed to BindingDialogFragment together.
                    val dialogBinding = DialogSuccessLimitReducedBinding.bind(
                        LayoutInflater.from(fragment.requireContext())
                            .inflate(com.rebbix.telviro.R.layout.dialog_success_limit_reduced, null, false)
                    )
                    // ViewBindingHandler kind 3 styles the dialog; ActionLambda kind 13 closes the
                    // screen and its activity.
                    fragment.replaceWithTopAnimation(
                        BindingDialogFragment(
                            dialogBinding,
                            com.rebbix.telviro.R.layout.dialog_success_limit_reduced,
                            ViewBindingHandler(fragment, 3),
                            ActionLambda(fragment, 13)
                        )
                    )
                }
                // For the ERROR path, the overlay is hidden before the error is shown, and an
                // ERROR with a null error throws.
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    Views.hide(fragment.binding.progress.flProgress)
                    fragment.showError(error)
                }
            }
            // Kind 21 observes the document download on the signing screen. LOADING shows
            // progress, SUCCESS renders the file, and ERROR disables the sign button and shows the
            // error.
            21 -> {
                val result = value as Result<*>
                val fragment = target as SignRemoteDocumentFragment
                if (result.status == Result.Status.LOADING) {
                    Views.show(fragment.binding.progress.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val file = result.data!! as File
                    // The downloaded file is kept on the fragment before the view opens it, so the
                    // fragment holds it regardless of how rendering goes.
                    fragment.documentFile = file
                    Views.hide(fragment.binding.progress.flProgress)
                    // The layout's pdfView is a PdfView; the binding types it as View.
                    val pdfView = fragment.binding.pdfView as PdfView
                    // The listeners are set before the document opens, so the fragment is told of
                    // a render error that happens at once.
                    pdfView.errorHandler = fragment
                    pdfView.errorListener = fragment
                    pdfView.openDocument(file)
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    Views.hide(fragment.binding.progress.flProgress)
                    // The sign button is set to its false state before the error appears.
                    fragment.applyButtonState(false, fragment.binding.btnSign)
                    fragment.showError(error)
                }
            }
            // Kind 23 reacts only to SUCCESS. Any other status, or an empty profile list, leaves
            // the support fragment untouched.
            23 -> {
                val result = value as Result<*>
                if (result.status == Result.Status.SUCCESS) {
                    val profiles = result.data!! as List<*>
                    if (profiles.isNotEmpty()) {
                        // Only the first profile of the list is used. It is stored before refresh
                        // runs, so the refresh can see it.
                        val profile = profiles.first() as Profile
                        val fragment = target as SupportFragment
                        fragment.profile = profile
                        fragment.supportViewModel.refresh()
                    }
                }
            }
            else -> {
                // The picked period arrives as a pair of epoch milliseconds
                val pair = value as Pair<*, *>
                // Every kind not listed above lands here, including unknown ones, and the target
                // is then treated as the transaction history fragment.
                val dateFormat = TransactionHistoryFragment.dateFormat
                // Each millisecond value becomes a Date and is formatted with the shared
                // dateFormat. For example, 0 and 86400000 give the start of the epoch and one day
                // later, rendered in that formatter's time zone.
                val from = dateFormat.format(Date((pair.first as Number).toLong()))
                val to = dateFormat.format(Date((pair.second as Number).toLong()))
                val fragment = target as TransactionHistoryFragment
                // The DATE filter chip is marked selected and its label becomes both dates run
                // through DateFormatter, joined by " - ". With no adapter or no DATE item, the
                // label stays as it was.
                val items = fragment.filterAdapter?.items
                if (items != null) {
                    val dateItem = items.firstOrNull { it.type == FilterType.DATE }
                    if (dateItem != null) {
                        dateItem.isSelected = true
                        dateItem.name = DateFormatter.format(from) + " - " + DateFormatter.format(to)
                    }
                }
                val dateItems = fragment.filterAdapter?.items
                if (dateItems != null) {
                    // The DATE item's position is looked up again so that only that row is
                    // redrawn.
                    val index = dateItems.indexOfFirst { it.type == FilterType.DATE }
                    fragment.filterAdapter?.notifyItemChanged(index)
                }
                // The view model gets the dateFormat strings, not the DateFormatter labels. It is
                // updated even when the adapter is null.
                fragment.transactionsViewModel.setDateFilter(from, to)
            }
        }
        // Unit is returned for every kind.
        return Unit
    }
}
