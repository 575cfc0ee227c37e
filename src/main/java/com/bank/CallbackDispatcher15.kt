/*
 * Turns one callback argument into a UI action, picked by caseIndex, on the object held in
 * receiver. That object can be a fragment, an activity, a navigation controller, a design, a
 * template or a Boolean. invoke casts p1 and receiver to the types the chosen case expects, so a
 * mismatch throws ClassCastException. The cases switch branch tabs, mask a card balance, react to
 * cashback categories, open early deposit termination, open order details, start a payment from a
 * template, fill argument bundles, and set up the other-pay and currency exchange screens. The
 * last case builds and stores a certificate for a signing declaration, then downloads its
 * document. An index with no arm does nothing.
 */
package com.bank

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.recyclerview.widget.GridLayoutManager
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.topupphone.TopUpPhoneActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.P2pSelectRecipientActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.DepositServiceActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.CommunalActivity
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.FilesDomain
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.model.cashback.CashBackCategoryDomain
import com.bank.domain.model.cashcredit.CreditProductsDomain
import com.bank.domain.model.deposits.WithdrawMode
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.rebbix.telviro.R
import java.io.File
import java.math.BigInteger
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import ua.nortazo.hubapp.presentation.navigation.Screen
import unnamed.UiHelpers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.x500.X500NameBuilder
import org.bouncycastle.asn1.x500.style.BCStyle
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.cert.X509v3CertificateBuilder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter

/**
 * receiver and caseIndex are fixed when the object is built, and the receiver's expected type
 * depends on the index. For example, 13 needs a NavHostController, 17 a nullable Boolean, 19 a
 * nullable Design, 21 a nullable Template, and most others a fragment or activity.
 */
class CallbackDispatcher15(
    @JvmField val receiver: Any?,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Every arm ends in Unit, so callers get nothing from the return value. The work is done only
     * through side effects on the receiver.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Case 3 switches the branches screen between its list and map child fragments. For
            // example, a change from First to another tab hides listFragment and shows
            // mapFragment.
            3 -> {
                val dst = p1 as BranchesTabs.Change
                val branchesFragment = receiver as BranchesAndAtmsFragment
                // Only Tab.First selects the list. Any other target tab selects the map fragment.
                val isChoiseList = dst.to == BranchesTabs.Tab.First
                val dstView = if (isChoiseList) branchesFragment.listFragment else branchesFragment.mapFragment
                // If the target child fragment is not created yet, nothing happens, and the
                // current tab is not hidden either.
                if (dstView != null) {
                    // The four animations set enter, exit, pop enter and pop exit, so the tabs
                    // fade in both directions. The transaction runs on the activity's fragment
                    // manager, not the fragment's child manager.
                    val ft =
                        branchesFragment.requireActivity().supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.fragment_fade_in,
                                R.anim.fragment_fade_out,
                                R.anim.fragment_fade_in,
                                R.anim.fragment_fade_out
                            )
                    // A null from means no tab was shown yet, so the transaction only shows the
                    // target.
                    if (dst.from != null) {
                        // hide the tab that was shown before the switch
                        val curView =
                            if (dst.from == BranchesTabs.Tab.First) branchesFragment.listFragment else branchesFragment.mapFragment
                        if (curView != null) {
                            ft.hide(curView)
                        }
                    }
                    // commit schedules the transaction instead of running it at once, so the views
                    // change on a later frame.
                    ft.show(dstView).commit()
                }
                Unit
            }
            // Case 4 toggles balance masking on card details.
            4 -> {
                receiver as CardDetailsFragment
                // The flag is stored before bindBalance runs, so a bind that reads it sees the new
                // value. The balance is then redrawn for the card currently held by the fragment.
                receiver.isBalanceMasked = p1 as Boolean
                receiver.bindBalance(receiver.card)
                Unit
            }
            // Case 6 handles the cashback categories result. Only SUCCESS is acted on; loading and
            // error results leave the screen as it is.
            6 -> {
                val exp: Result<List<CashBackCategoryDomain>> = p1 as Result<List<CashBackCategoryDomain>>
                if (exp.status == Result.Status.SUCCESS) {
                    // The cast assumes a successful result carries a list, so null data would
                    // throw here.
                    val data: List<CashBackCategoryDomain> = exp.data as List<CashBackCategoryDomain>

                    receiver as CashBackFragment2
                    // One chosen category is enough to switch the charity icon. For example, three
                    // categories with one chosen show the red dot icon, while none chosen or an
                    // empty list show the plain icon.
                    val found = data.find { it.isChosen }

                    receiver.binding.ivCharity.setImageResource(
                        if (found != null)
                            R.drawable.ic_cashback_charity_red_dot
                        else
                            R.drawable.ic_cashback_charity
                    )
                    // The pending flags are nullable and are cleared to null before the action
                    // runs, so a later emission of the same list does not repeat it. The first
                    // action also needs isReady; while the fragment is not ready the flag stays
                    // true and is tried again on the next successful result.
                    if (receiver.viewModel.pendingFirstAction == true && receiver.isReady) {
                        receiver.viewModel.pendingFirstAction = null
                        receiver.runFirstAction()
                    }
                    // Unlike the first action, the second one does not wait for isReady.
                    if (receiver.viewModel.pendingSecondAction == true) {
                        receiver.viewModel.pendingSecondAction = null
                        receiver.runSecondAction()
                    }
                }
                Unit
            }
            // Case 10 reacts to a chosen withdraw mode by opening the early termination screen
            // inside the deposit activity.
            10 -> {
                val mode = p1 as WithdrawMode
                val activity = receiver as DepositServiceActivity
                // The design is read from the view model at the moment of the choice and handed on
                // unchanged.
                val designResp = activity.viewModel.design
                val fragmentDeposit = EarlyTerminationDepositFragment()
                // Both values go into the new fragment's arguments as parcelables before it is
                // shown, so they are in place when the fragment starts.
                fragmentDeposit.setArgs({
                    putParcelable("EXTRA_WITHDRAW_MODE", mode)
                    putParcelable("EXTRA_SCREEN_DESIGN", designResp)
                })
                activity.showFragment(fragmentDeposit)
                Unit
            }
            13 -> {
                // Case 13 opens the order details destination. Its route is built from the tapped
                // order id by Screen.OrderDetails.createRoute.
                val orderId = p1 as String
                val detailsRoute = Screen.OrderDetails.createRoute(orderId)
                (receiver as NavHostController).navigate(detailsRoute)
                Unit
            }
            // Case 14 starts a payment from a tapped template on the main screen.
            14 -> {
                val param = p1 as Template
                receiver as MainScreenNewDesignFragment
                // A tap is ignored while isHandlingTemplate is set. The flag is set here and
                // cleared at the end of this arm, once the launches and view-model calls have been
                // started, not when they complete.
                if (!receiver.isHandlingTemplate) {
                    // The host's progress is shown first. Branches that open a screen directly
                    // hide it again. Branches that hand the template to the view model (P2P card
                    // lookup, transfer, P2P in, utilities) leave it visible.
                    receiver.isHandlingTemplate = true
                    (receiver.parentFragment as MainFragmentHost).setProgressVisible(true)
                    // The result launcher is used for re-identification and for the other-pay
                    // screen so their results return to the fragment. Top-up and P2P recipient
                    // screens are opened with plain startActivity.
                    val launcher = receiver.startActivityLauncher
                    // each template type first checks whether its button requires re-identification
                    when (param.operationType) {
                        // Mobile top-up needs re-identification only when the profile asks for it
                        // and lists a button named "toPopUpMobile".
                        TemplateOperationType.CDB_IBANK_MOBILE_REFILL -> {
                            val reIdentification = receiver.profile?.reIdentification
                            // The button is looked up only when isNeed is true. For example,
                            // isNeed true with no "toPopUpMobile" button still goes straight to
                            // top-up.
                            val button = if (reIdentification != null && reIdentification.isNeed) {
                                receiver.profile?.reIdentification?.buttons?.firstOrNull { it.name == "toPopUpMobile" }
                            } else {
                                null
                            }
                            if (button != null) {
                                (receiver.parentFragment as MainFragmentHost).setProgressVisible(false)
                                launcher.launch(
                                    ReIdentificationActivity.newIntent(
                                        receiver.requireContext(),
                                        receiver.profile?.reIdentification?.warningScreen
                                    )
                                )
                            } else {
                                (receiver.parentFragment as MainFragmentHost).setProgressVisible(false)
                                // The top-up screen gets the template and the fragment's design to
                                // prefill the payment.
                                receiver.startActivity(
                                    TopUpPhoneActivity.createTemplateIntent(
                                        receiver.requireContext(),
                                        param,
                                        receiver.design
                                    )
                                )
                            }
                        }
                        // Card-to-card transfer is blocked by either of two buttons,
                        // "replenishCards" or "sendMoney", when re-identification is needed.
                        TemplateOperationType.CDB_IBANK_TRANSFER_P2P -> {
                            val reIdentification = receiver.profile?.reIdentification
                            val needsReIdentification = reIdentification != null && reIdentification.isNeed &&
                                (receiver.profile?.reIdentification?.buttons?.firstOrNull { it.name == "replenishCards" } != null ||
                                    receiver.profile?.reIdentification?.buttons?.firstOrNull { it.name == "sendMoney" } != null)
                            if (needsReIdentification) {
                                (receiver.parentFragment as MainFragmentHost).setProgressVisible(false)
                                launcher.launch(
                                    ReIdentificationActivity.newIntent(
                                        receiver.requireContext(),
                                        receiver.profile?.reIdentification?.warningScreen
                                    )
                                )
                            } else {
                                // The template is stored before the lookup starts, so it is
                                // already on the fragment whenever the lookup's result comes back.
                                receiver.template = param
                                val viewModel = receiver.bankViewModel
                                // The receiver's card number has its spaces removed before the
                                // lookup. For example, "1234 5678 9012 3456" becomes
                                // "1234567890123456". Params of any other type throw on the cast.
                                val cardNumber = (param.params as TemplateParams.P2PParams).receiverId.replace(" ", "")
                                // The card lookup runs in the view model's scope, so it survives
                                // this call and ends with that view model. Its result is handled
                                // elsewhere.
                                viewModel.viewModelScope.launch(block = FindCardBlock(viewModel, cardNumber))
                            }
                        }
                        // A plain transfer template is checked against the "paymentIBAN" button.
                        TemplateOperationType.CDB_IBANK_TRANSFER -> {
                            val reIdentification = receiver.profile?.reIdentification
                            val button = if (reIdentification != null && reIdentification.isNeed) {
                                receiver.profile?.reIdentification?.buttons?.firstOrNull { it.name == "paymentIBAN" }
                            } else {
                                null
                            }
                            if (button != null) {
                                (receiver.parentFragment as MainFragmentHost).setProgressVisible(false)
                                launcher.launch(
                                    ReIdentificationActivity.newIntent(
                                        receiver.requireContext(),
                                        receiver.profile?.reIdentification?.warningScreen
                                    )
                                )
                            } else {
                                receiver.template = param
                                // The transfer is resolved by the view model from the template's
                                // params. The progress stays shown until that result is handled.
                                receiver.bankViewModel.getP2pByTemplate(param.params)
                            }
                        }
                        // Other-bank and IBAN payments reuse the "paymentIBAN" button name to decide
                        // on re-identification.
                        TemplateOperationType.CDB_IBANK_TRANSFER_OTHER_BANK, TemplateOperationType.CDB_IBANK_TRANSFER_IBAN -> {
                            val reIdentification = receiver.profile?.reIdentification
                            val button = if (reIdentification != null && reIdentification.isNeed) {
                                receiver.profile?.reIdentification?.buttons?.firstOrNull { it.name == "paymentIBAN" }
                            } else {
                                null
                            }
                            if (button != null) {
                                (receiver.parentFragment as MainFragmentHost).setProgressVisible(false)
                                launcher.launch(
                                    ReIdentificationActivity.newIntent(
                                        receiver.requireContext(),
                                        receiver.profile?.reIdentification?.warningScreen
                                    )
                                )
                            } else {
                                (receiver.parentFragment as MainFragmentHost).setProgressVisible(false)
                                // The other-pay screen gets the whole template under
                                // EXTRA_IBAN_TEMPLATE. It is started through the launcher so its
                                // result comes back to the main screen.
                                val intent = Intent(receiver.requireContext(), OtherPayActivity::class.java)
                                intent.putExtra("EXTRA_IBAN_TEMPLATE", param)
                                launcher.launch(intent)
                            }
                        }
                        // An incoming P2P template is checked against the "replenishAnotherCards"
                        // button.
                        TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> {
                            val reIdentification = receiver.profile?.reIdentification
                            val button = if (reIdentification != null && reIdentification.isNeed) {
                                receiver.profile?.reIdentification?.buttons?.firstOrNull { it.name == "replenishAnotherCards" }
                            } else {
                                null
                            }
                            if (button != null) {
                                (receiver.parentFragment as MainFragmentHost).setProgressVisible(false)
                                launcher.launch(
                                    ReIdentificationActivity.newIntent(
                                        receiver.requireContext(),
                                        receiver.profile?.reIdentification?.warningScreen
                                    )
                                )
                            } else {
                                receiver.template = param
                                receiver.bankViewModel.getP2pByTemplate(param.params)
                            }
                        }
                        // A utilities template is checked against the "comunalPay" button, spelled
                        // as the profile's button list uses it.
                        TemplateOperationType.CDB_IBANK_UTILITIES -> {
                            val reIdentification = receiver.profile?.reIdentification
                            val button = if (reIdentification != null && reIdentification.isNeed) {
                                receiver.profile?.reIdentification?.buttons?.firstOrNull { it.name == "comunalPay" }
                            } else {
                                null
                            }
                            if (button != null) {
                                (receiver.parentFragment as MainFragmentHost).setProgressVisible(false)
                                launcher.launch(
                                    ReIdentificationActivity.newIntent(
                                        receiver.requireContext(),
                                        receiver.profile?.reIdentification?.warningScreen
                                    )
                                )
                            } else {
                                receiver.template = param
                                // Unlike the transfer branches, the whole template is passed to
                                // load the utility field set, not only its params.
                                receiver.bankViewModel.getFieldSetItem(param)
                            }
                        }
                        // A phone-number P2P template is checked against the "sendMoney" button.
                        TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P -> {
                            val reIdentification = receiver.profile?.reIdentification
                            val button = if (reIdentification != null && reIdentification.isNeed) {
                                receiver.profile?.reIdentification?.buttons?.firstOrNull { it.name == "sendMoney" }
                            } else {
                                null
                            }
                            if (button != null) {
                                (receiver.parentFragment as MainFragmentHost).setProgressVisible(false)
                                launcher.launch(
                                    ReIdentificationActivity.newIntent(
                                        receiver.requireContext(),
                                        receiver.profile?.reIdentification?.warningScreen
                                    )
                                )
                            } else {
                                (receiver.parentFragment as MainFragmentHost).setProgressVisible(false)
                                receiver.template = param
                                // The params must be MobileP2PParams, or the cast throws.
                                val params = param.params as TemplateParams.MobileP2PParams
                                // With an empty phone number no screen opens. The template is
                                // still stored and the progress is already hidden.
                                if (params.phoneNumber.length > 0) {
                                    receiver.startActivity(
                                        P2pSelectRecipientActivity.newIntent(
                                            receiver.requireContext(),
                                            param
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // This runs on every path through the when, including the ones that only
                    // started asynchronous work.
                    receiver.isHandlingTemplate = false
                }
                Unit
            }
            // Case 16: a true value finishes the activity that hosts the deposit calculator
            // fragment, and false does nothing.
            16 -> {
                val isShowLoader = p1 as Boolean
                if (isShowLoader) (receiver as DepositCalculatorFragment).requireActivity().finish()
                Unit
            }
            17 -> {
                // Case 17 writes the "backstep" flag into an argument bundle. A null receiver is
                // written as false, so a bundle built with no flag reads false, not a missing key.
                val bundle = p1 as Bundle
                val isBackStep = receiver as Boolean?
                bundle.putBoolean("backstep", isBackStep ?: false)
                Unit
            }
            // Case 18 drives the credit card screen's progress. Showing needs progressView to
            // exist, while hiding goes through the fragment's own hideProgress.
            18 -> {
                val showProgress = p1 as Boolean
                val fragment = receiver as OpenCreditCardMainFragment
                if (showProgress) {
                    fragment.progressView?.let { ViewExtensions.show(it) }
                } else {
                    fragment.hideProgress()
                }
                Unit
            }
            // Case 19 fills an argument bundle with the receiver's design under
            // EXTRA_SCREEN_DESIGN. A null design is written as null.
            19 -> {
                (p1 as Bundle).putParcelable("EXTRA_SCREEN_DESIGN",
                    (receiver) as Design?
                )
                Unit
            }
            // Case 20 sets up the other-pay screen once the profiles list arrives.
            20 -> {
                val result = p1 as Result<List<Profile>>
                if (result.status == Result.Status.LOADING) {
                    val data = result.data
                }
                if (result.status == Result.Status.SUCCESS) {
                    // A successful result must carry a list, or this throws. An empty list leaves
                    // the screen untouched.
                    val data = result.data!!
                    if (data.isNotEmpty()) {
                        val fragment = receiver as OtherPayFragment
                        // Setup runs only while no profile is stored. Later results change
                        // nothing, not even the stored profile, so the adapter, layout manager and
                        // observer are created once per fragment.
                        if (fragment.profile == null) {
                            // The first profile in the list is the one used for the default region
                            // below.
                            fragment.profile = data.firstOrNull()
                            // A category tap opens its providers in CommunalActivity, with the region
                            // chosen here and the region list for the providers screen's picker.
                            fragment.categoryAdapter = UtilityCategoryAdapter { category ->
                                val regionsViewModel = fragment.utilitiesViewModel
                                fragment.launcher.launch(
                                    Intent(fragment.requireContext(), CommunalActivity::class.java).apply {
                                        putExtra("EXTRA_UTILITY_CATEGORY", category)
                                        putExtra("EXTRA_UTILITY_REGION", regionsViewModel.selectedRegion)
                                        // The regions are copied into an ArrayList at tap time, as
                                        // the parcelable list extra needs one. Later changes to
                                        // the view model's list do not reach an activity already
                                        // launched.
                                        putParcelableArrayListExtra("EXTRA_UTILITY_REGION_LIST", ArrayList(regionsViewModel.regions))
                                    }
                                )
                            }
                            // The payments grid has two columns; HeaderSpanSizeLookup decides
                            // which items span both.
                            val gm = GridLayoutManager(fragment.requireContext(), 2)
                            gm.spanSizeLookup = HeaderSpanSizeLookup(fragment)
                            fragment.binding.rvCategories.layoutManager = gm
                            fragment.binding.rvCategories.adapter = fragment.categoryAdapter

                            val ui = fragment.binding
                            val otherPayViewModel = fragment.utilitiesViewModel
                            // Index 5 of ResultHandler6 handles the categories with this fragment
                            // and its binding.
                            val bindingCallbacks = ResultHandler6(5, fragment, ui)
                            // The observer is tied to the view's lifecycle, so it stops when the
                            // view is destroyed and cannot touch a stale binding.
                            otherPayViewModel.categories.observe(
                                fragment.viewLifecycleOwner,
                                Observer { bindingCallbacks.invoke(it) }
                            )

                            // The observer is attached before loading starts, so the first categories
                            // value is not missed. fetchRegions loads the regions, picks the stored or
                            // the profile's region and then loads the categories.
                            otherPayViewModel.defaultRegionId = fragment.profile?.region?.id
                            // fetchRegions runs in the view model's scope, so it keeps going
                            // across view recreation.
                            otherPayViewModel.viewModelScope.launch { fetchRegions(otherPayViewModel) }
                        }
                    }
                }
                Unit
            }
            // Case 21 puts the receiver's template, possibly null, into an argument bundle under
            // "TEMPLATE".
            21 -> {
                val bundle = p1 as Bundle
                bundle.putParcelable("TEMPLATE", (receiver) as Template?)
                Unit
            }
            // Case 24 sets up the currency exchange screen from the profiles result.
            24 -> {
                val data = p1 as Result<List<Profile>>
                receiver as SelectExchangeCurrencyFragment
                // The progress layout is shown while loading and hidden on both success and error.
                if (data.status == Result.Status.LOADING) {
                    ViewExtensions.show(receiver.binding.progressLayout.flProgress)
                }
                if (data.status == Result.Status.SUCCESS) {
                    // A successful result must carry a list, or this throws.
                    val list = data.data!!
                    ViewExtensions.hide(receiver.binding.progressLayout.flProgress)
                    // Each non-empty result updates the profile; observers, the back-press
                    // callback and the click listeners are registered once per view: the back
                    // arrow's listener marks that this view is already set up, so repeated results
                    // add no duplicate registrations.
                    if (list.isNotEmpty()) receiver.profile = list.firstOrNull()
                    if (list.isNotEmpty() && !receiver.binding.ivBack.hasOnClickListeners()) {
                        val binding = receiver.binding

                        // The rates (ResultHandler2 12), the limits (ResultObserver5 9, which then
                        // asks for the rates) and the senders of a chosen exchange (ResultHandler6's
                        // senders arm, which opens CardSelectionSheet).
                        val ratesCallbacks = ResultHandler2(12, receiver, binding)
                        receiver.exchangeViewModel.rates.observe(receiver.viewLifecycleOwner, Observer {
                            ratesCallbacks.invoke(it)
                        })

                        val cardsCallbacks = ResultObserver5(9, binding, receiver)
                        receiver.exchangeViewModel.limits.observe(receiver.viewLifecycleOwner, Observer {
                            cardsCallbacks.invoke(it)
                        })

                        // Index 6 of ResultHandler6 takes the binding first and the fragment
                        // second, the reverse order of the other-pay case.
                        val currenciesCallbacks = ResultHandler6(6, binding, receiver)
                        receiver.exchangeViewModel.senders.observe(receiver.viewLifecycleOwner, Observer {
                            currenciesCallbacks.invoke(it)
                        })

                        // The exchange block starts with the limits, as onHiddenChanged asks for
                        // them again.
                        receiver.exchangeViewModel.getExchangeLimits(screenIssue = "M_EXCHANGE")

                        // The back-press callback is registered with the view's lifecycle owner,
                        // so it is removed when the view is destroyed.
                        receiver.requireActivity().onBackPressedDispatcher.addCallback(
                            receiver.viewLifecycleOwner,
                            ExchangeBackPressedCallback(receiver)
                        )

                        val binding1 = receiver.binding
                        // The arrow leaves as system back does (navigateBack: the first commit's
                        // ExchangeBackClickListener); popping the activity's stack alone did
                        // nothing on the exchange's first screen.
                        binding1.ivBack.setOnClickListener(ViewClickForwarder(receiver))
                        binding1.ivMoreCurrency.setOnClickListener(SelectExchangeCurrencyFragment.MoreCurrencyClickListener(receiver))
                        binding1.mcvBuyCurrency.setOnClickListener(ReIdentificationClickListener3(receiver))
                        binding1.mcvSaleCurrency.setOnClickListener(SelectExchangeCurrencyFragment.SaleCurrencyClickListener(receiver))
                    }
                }

                if (data.status == Result.Status.ERROR) {
                    // An error result must carry its error, or this throws. Beyond hiding the
                    // progress, the error is not shown on this screen.
                    data.error!!
                    ViewExtensions.hide(receiver.binding.progressLayout.flProgress)

                }
                Unit
            }

            // Case 26 is handled by onDeclarationResult because of the certificate work it does.
            26 -> onDeclarationResult(p1)
            else -> Unit
        }
    }

    /**
     * Handles the declaration result for remote document signing. On success it builds an X.509
     * certificate for the view model's public key, with issuer and subject taken from the
     * declaration's certificate data. The certificate is signed with the stored private key, valid
     * for ten years from now, and saved as Base64. The declaration's PDF is then downloaded into
     * app storage. Loading shows the progress, and error hides it and shows the error. Success
     * does not hide the progress here.
     */
    private fun onDeclarationResult(result: Any?) {
        val data: Result<DeclarationDomain> = result as Result<DeclarationDomain>
        val fragment = receiver as SignRemoteDocumentFragment
        if (data.status == Result.Status.LOADING) {
            val view = fragment.binding.progress.flProgress
            ViewExtensions.show(view)
        }
        if (data.status == Result.Status.SUCCESS) {
            // A successful result must carry the declaration, or this throws.
            val declarationData = data.data!!
            fragment.declaration = declarationData
            // The private key is stored on the fragment before the signer is built from it, so the
            // fragment holds the same key that signs the certificate.
            fragment.privateKey = fragment.viewModel.getPrivateKey()
            // The public key's standard encoding is an X.509 SubjectPublicKeyInfo structure, so it
            // is parsed back into that form for the certificate builder.
            val publicKeyInfo = SubjectPublicKeyInfo.getInstance(ASN1Sequence.getInstance(fragment.viewModel.publicKey.encoded))
            // This signer is used once, at build time below, to sign the certificate body with the
            // private key.
            val signCalc = ContentSignerBuilder().build(fragment.privateKey)
            val currentDate = java.util.Calendar.getInstance()
            val futureDate = java.util.Calendar.getInstance()
            // The validity runs from now to the same day and time ten years on. The end is
            // computed from a second calendar so the start stays unchanged.
            futureDate.add(java.util.Calendar.YEAR, 10)
            val issuer = declarationData.certificate_data.issuer
            // X500NameBuilder keeps the order in which RDNs are added, so the issuer name lists
            // country, state, organization, locality and serial number in that order.
            val issuerName = X500NameBuilder(BCStyle.INSTANCE).apply {
                addRDN(BCStyle.C, issuer.countryName)
                addRDN(BCStyle.ST, issuer.stateOrProvinceName)
                addRDN(BCStyle.O, issuer.organizationName)
                addRDN(BCStyle.L, issuer.localityName)
                addRDN(BCStyle.SERIALNUMBER, issuer.serialNumber)
            }.build()
            val subject = declarationData.certificate_data.subject
            // The subject gets eleven attributes in this fixed order, each taken from the
            // declaration's subject data.
            val subjectName = X500NameBuilder(BCStyle.INSTANCE).apply {
                addRDN(BCStyle.C, subject.countryName)
                addRDN(BCStyle.CN, subject.commonName)
                addRDN(BCStyle.SURNAME, subject.surname)
                addRDN(BCStyle.GIVENNAME, subject.givenName)
                addRDN(BCStyle.PSEUDONYM, subject.pseudonym)
                addRDN(BCStyle.SERIALNUMBER, subject.serialNumber)
                addRDN(BCStyle.T, subject.title)
                addRDN(BCStyle.O, subject.organizationName)
                addRDN(BCStyle.OU, subject.organizationalUnitName)
                addRDN(BCStyle.ST, subject.stateOrProvinceName)
                addRDN(BCStyle.L, subject.localityName)
            }.build()
            val encPair = fragment.viewModel.rsaBCKeys
            // reuse the stored serial number, otherwise generate and store a new one
            val serialNumber = encPair.serialNumber?.takeIf { it.isNotEmpty() }?.let { BigInteger(it)
            } ?: BigInteger(64, SecureRandom()).apply { encPair.saveSerialNumber(toString()) }
            // The builder's arguments go in this order: issuer, serial, not-before, not-after,
            // subject and public key.
            val signatureBuilder = X509v3CertificateBuilder(
                issuerName,
                serialNumber,
                currentDate.time,
                futureDate.time,
                subjectName,
                publicKeyInfo
            )
            // The signed certificate holder is converted to a Java X509Certificate and kept on the
            // fragment.
            fragment.certificate = JcaX509CertificateConverter().getCertificate(signatureBuilder.build(signCalc))
            // The certificate's encoded bytes are saved as one line of Base64, because NO_WRAP
            // adds no line breaks.
            fragment.viewModel.rsaBCKeys.saveCertificate(Base64.encodeToString(fragment.certificate?.encoded, Base64.NO_WRAP))
            val viewModel = fragment.viewModel
            val url = declarationData.url
            // The file name uses the 24-hour "HH" pattern down to milliseconds, so each download
            // gets its own file in filesDir.
            val file = File(fragment.requireContext().filesDir, "Document " + SimpleDateFormat("yyyy-MM-dd HH_mm_ss_SSS").format(Date()) + ".pdf")
            // The document download starts only after the certificate has been created and saved,
            // so any step it takes after downloading can read the stored certificate.
            // Every emitted download result goes to fileState, which the fragment observes.
            viewModel.viewModelScope.launch {
                // collectLatest cancels handling of an older emission when a new one arrives. The
                // handler only assigns the value, so each emitted state reaches fileState.
                viewModel.downloadFileUseCase.downLoadPdf(url, file).collectLatest { viewModel.fileState.value = it }
            }
        }
        // An error result must carry its error, or this throws. The progress is hidden before the
        // fragment shows the error.
        if (data.status == Result.Status.ERROR) {
            val exception = data.error!!
            val view = fragment.binding.progress.flProgress
            ViewExtensions.hide(view)
            fragment.showError(exception)
        }
    }
}
