/*
 * Runs the home screen: a pager of the user's cards and accounts, the action buttons under it, a
 * widget list, a pager of marketing notifications, and header icons that move with a MotionLayout.
 * onViewCreated builds the adapters, wires click listeners and subscribes to the view models;
 * their results reach this fragment through small handler objects. The `cards` list is the shared
 * state behind every lookup helper. It must stay in the same order as the pager pages, because
 * positions are read from one and applied to the other. Incoming SharedEvent values are turned by
 * handleSharedEvent into tab switches, reloads or screen launches. Many actions first check
 * profile.reIdentification: when a re-check is needed and its button list names the action, the
 * re-identification screen opens instead.
 */
package com.bank

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer
import com.bank.creditdnepr.databinding.FragmentMainScreenNewDesignBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.ChangeCreditLimitsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.changecreditlimitinfo.ChangeCreditLimitInfoActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.fragment.increasecreditlimit.IncreaseCreditLimitActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.CashBackActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.notification.marketing.MarketingNotificationActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.exchange.ExchangeActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayActivity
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
import com.bank.BankUtils.Companion.decryptCardData
import com.bank.data.keystore.RSA
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.NewCardPlaceHolder
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.model.notification.MarketingNotificationDetails
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.Template
import com.rebbix.telviro.R
import eightbitlab.com.blurview.BlurView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives the QR scanner's text through onCodeScanned and the transaction history's close through
 * onClose. Its layout comes from the BaseFragment2 constructor argument.
 */
class MainScreenNewDesignFragment :
        BaseFragment2(R.layout.fragment_main_screen_new_design),
        TransactionHistoryFragment.OnCloseListener,
        QrScannerFragment.ScanResultListener {

    /**
     * Each view model is created on first access by Koin's viewModel delegate and belongs to this
     * fragment, so the fragment's observers and calls share one instance.
     */
    val mainViewModel: MainScreenViewModel by viewModel()

    val secondaryViewModel: BooleanStateViewModel by viewModel()

    val cardsViewModel: TransactionViewModel by viewModel()

    private val profileViewModel: ProfileViewModel by viewModel()

    val bankViewModel: TemplatesViewModel by viewModel()

    private val accountsViewModel: AccountViewModel by viewModel()

    val messagesViewModel: NotificationsViewModel by viewModel()

    val reIdentificationViewModel: DesignViewModel by viewModel()

    val cashCreditViewModel: CashCreditViewModel by viewModel()

    /**
     * Injected by Koin. In the code shown it is read only when a card is opened for its wallet
     * settings, to decrypt that card's data first.
     */
    val rsa: RSA by inject()

    val binding by viewBinding(FragmentMainScreenNewDesignBinding::bind)

    /**
     * Holds Card, Account and other Parcelable items. Each lookup below filters by type.
     * selectPage reads cards[vpCards.currentItem], and indexOfCardOrAccount returns an index that
     * is written to vpCards.currentItem, so this list has to stay in pager order.
     */
    val cards: ArrayList<Parcelable> = ArrayList()

    var startStateId = R.id.start

    /**
     * Activity-result launchers are registered in field initializers because
     * registerForActivityResult must be called before the fragment is created. Calling it later
     * throws an IllegalStateException.
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    CallbackDispatcher7(this, 4)::onActivityResult
            )

    val marketingLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    NotificationsResultCallback(this, 6)
            )

    /**
     * Launched by the QR scanner button when the camera permission is not yet granted. The grant
     * result goes to the registered callback, not to the click listener.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
            registerForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                    ActivityEventHandler(this, 7)::onActivityResult
            )

    /**
     * Launches the template editor (TemplateEditHandler).
     */
    val editTemplateLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Assigned in onViewCreated. Any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: CardAccountPagerAdapter

    var notificationsAdapter: NotificationMessageAdapter? = null

    /**
     * Last status bar inset passed to setToolbarTopMargin.
     */
    var topInset: Int = 0

    var cardsAdapter: HomeWidgetAdapter? = null

    var cardsLayoutManager: LinearLayoutManager? = null

    /**
     * Becomes true once an event asks for closeFreebank. No code in this fragment sets it back to
     * false.
     */
    var closeFreebankWithSuccess: Boolean = false
    var blurEnabled: Boolean = false
    var mainObserversAttached: Boolean = false
    var bannersShown: Boolean = false
    var design: Design? = null
    var showPinSettings: Boolean = false
    var profile: Profile? = null
    var bankMoveEvent: SharedEvent.BankMoveEvent? = null
    var openGPay = false
    var cardsAnimated = false
    var needRefresh: Boolean = false
    // The first successful card load selects the main card; later loads restore the selection.
    var isFirstLoad = true
    // The create-PIN screen is offered once per screen instance.
    var isCreatePinShown = false
    /**
     * Set together with needRefresh when a notification asks to activate a card that exists in
     * `cards`.
     */
    var activateCardRequested = false
    /**
     * When true, an exchange request from a notification shows an error dialog instead of opening
     * the exchange screen.
     */
    var madeInUkraineRestricted = false
    var isRefreshing = false
    var cardsLoaded = false
    var accountsLoaded = false
    var notificationsLoaded = false
    var cashBackLoaded = false
    var isScrolling = false
    var isTransitionCompleted = false
    /**
     * Set by openScreenWithParameters and cleared by scrollToCard.
     */
    var openScreenParameters: OpenScreen.OpenScreenWithParameters? = null
    /**
     * The installment or credit target remembered while getInstallmentHeaderItem runs, so the
     * result observer knows which screen was asked for.
     */
    var pendingOpenScreen: OpenScreen? = null
    /**
     * Remembered while getDepositsProducts runs, for the deposits result.
     */
    var pendingDepositProductId: String? = null
    /**
     * This and pendingAmount are filled before openNewCard starts getTariffs, so the tariffs
     * result can use them.
     */
    var pendingTariffCode: String? = null
    var pendingAmount: String? = null
    var fromBalanceButtonHome = false
    var template: Template? = null
    // Set while a tapped template is being dispatched (CallbackDispatcher15 14), so a second tap is ignored.
    var isHandlingTemplate: Boolean = false
    /**
     * Filled by DiyaOpenCardEvent and passed as serviceCode and applicationId when
     * openNewCurrencyAccountForTariff opens the account screen.
     */
    var diyaServiceCode: String? = null
    var diyaApplicationId: String? = null
    /**
     * Kept from TopUpByOtherCard because a targeted top-up finishes later through getCardForTopUp,
     * and that call does not receive these values.
     */
    var fromPan: String? = null
    var fromDate: String? = null
    /**
     * While true, refreshCards and onHiddenChanged skip selectPage, so the current pager page is
     * not reselected.
     */
    var applyTopMargins = false
    var isDataLoaded = false
    var isTransactionsExpanded: Boolean? = null
    // Set while a drag in the My cards list moves a card into or out of the main-card slot.
    var mainCardMoved = false

    /** A template tapped on the templates row: its payment flow by operation type (CallbackDispatcher15 14). */
    fun onTemplateClick(template: Template) {
        // Stored before the dispatch, so code that runs later can read the tapped template from
        // this field.
        this.template = template
        CallbackDispatcher15(this, 14).invoke(template)
    }

    /**
     * Passed as the click callback of NotificationMessageAdapter in onViewCreated. It opens the
     * details of the tapped marketing notification.
     */
    fun onNotificationsClick(details: MarketingNotificationDetails) {
        startActivity(MarketingNotificationActivity.createIntent(requireContext(), details))
    }

    /**
     * A null event does nothing. Most branches call mainViewModel.wipeEvents so that LiveData does
     * not deliver the same event again to a new observer. Every cast of parentFragment to
     * MainFragmentHost assumes that host and throws ClassCastException under any other parent.
     */
    fun handleSharedEvent(event: SharedEvent?) {
        // Sticky: once an event requires it, the flag stays true.
        if (event != null && event.requireCloseFreeBank && !closeFreebankWithSuccess) {
            closeFreebankWithSuccess = true
        }
        // Every non-null event other than MarkAsReadAndUpdate has its messageId marked read here.
        // MarkAsReadAndUpdate is left out because its branch calls markReadAndUpdate instead.
        if (event !is SharedEvent.MarkAsReadAndUpdate && event != null) {
            event.messageId?.let { messagesViewModel.markRead(it) }
        }
        when (event) {
            is SharedEvent.MarkAsReadAndUpdate -> {
                (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                event.messageId?.let { messagesViewModel.markReadAndUpdate(it) }
                mainViewModel.wipeEvents()
            }

            is SharedEvent.IbanFromQREvent -> {
                mainViewModel.wipeEvents()
                openPaymentByIban(event)
            }

            is SharedEvent.NavigateToCardEvent -> {
                (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                // The guid is set before the refresh trigger, so the card load that follows can
                // select this card.
                mainViewModel.selectedCardGuid = event.plasticId
                showPinSettings = event.showPinSettings
                openGPay = event.openGPay
                val moveEvent = event.bankMoveEvent
                bankMoveEvent = moveEvent
                if (moveEvent != null && moveEvent.requireCloseFreebank && !closeFreebankWithSuccess) {
                    closeFreebankWithSuccess = true
                }
                // needRefresh makes the next card load reselect the card by selectedCardGuid.
                needRefresh = true
                mainViewModel.refreshTrigger.value = Unit
                mainViewModel.wipeEvents()
            }

            is SharedEvent.UpdateCardsEvent -> {
                refreshCards(false)
                refreshAll()
                mainViewModel.wipeEvents()
            }

            is SharedEvent.UpDateCards -> {
                mainViewModel.refreshTrigger.value = Unit
                mainViewModel.wipeEvents()
            }

            is SharedEvent.UpDateNotification -> {
                refreshAll()
                mainViewModel.wipeEvents()
            }

            is SharedEvent.UpDateCardsAndNotifications -> {
                refreshAll()
                mainViewModel.refreshTrigger.value = Unit
                mainViewModel.wipeEvents()
            }

            is SharedEvent.NavigateToMainCardEvent -> {
                // The guard is needed because getMainCardId calls first() on the cards, which
                // throws NoSuchElementException when no Card is loaded. In that case only the
                // refresh runs.
                if (cards.any { it is Card }) mainViewModel.selectedCardGuid = getMainCardId()
                needRefresh = true
                mainViewModel.refreshTrigger.value = Unit
                mainViewModel.wipeEvents()
            }

            is SharedEvent.ChangeLimitEvent -> {
                (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                openChangeLimitInfo(event)
                mainViewModel.wipeEvents()
            }

            is SharedEvent.IncreaseCreditLimitCanselEvent -> {
                (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                // Built with the event's texts and a false last argument. The activity gets no
                // card.
                val screen = IncreaseCreditLimitScreen.ChangeLimitCancel(
                        event.title,
                        event.contentText,
                        event.image,
                        false
                )
                mainViewModel.wipeEvents()
                val intent = Intent(requireContext(), IncreaseCreditLimitActivity::class.java)
                intent.putExtra("EXTRA_INCREASE_CREDIT_LIMIT_SCREEN", screen)
                // The cast to Parcelable? chooses the putExtra(String, Parcelable) overload. A
                // bare null would match several overloads and would not compile.
                intent.putExtra("EXTRA_CARD", null as Parcelable?)
                startActivity(intent)
            }

            is SharedEvent.IncreaseCreditLimitInfoEvent -> {
                (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                val screen = IncreaseCreditLimitScreen.ChangeLimitInfo(
                        event.orderId,
                        event.title,
                        event.contentText,
                        event.image,
                        false
                )
                mainViewModel.wipeEvents()
                val intent = Intent(requireContext(), IncreaseCreditLimitActivity::class.java)
                intent.putExtra("EXTRA_INCREASE_CREDIT_LIMIT_SCREEN", screen)
                intent.putExtra("EXTRA_CARD", null as Parcelable?)
                startActivity(intent)
            }

            is SharedEvent.MarketingInfoEvent -> {
                (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                mainViewModel.wipeEvents()
                startActivityLauncher.launch(
                        MarketingNotificationActivity.createIntentForEvent(requireContext(), event)
                )
            }

            is SharedEvent.MarketingNotificationNavigationEvent -> {
                val openScreen = event.openScreen
                when (openScreen) {
                    OpenScreen.OpenCards -> {
                        (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                    }

                    OpenScreen.OpenMore -> {
                        (parentFragment as MainFragmentHost).selectTab(MainTab.More)
                    }

                    is OpenScreen.StartInstalment -> {
                        (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                        // Example: isNeed is true and the buttons contain "changeCreditLimitUp",
                        // so re-identification opens and no installment request is sent. If isNeed
                        // is true but neither limit button is listed, it takes the same path as
                        // isNeed false.
                        if (profile?.reIdentification?.isNeed == true) {
                            val needReIdentification =
                                    profile?.reIdentification?.buttons
                                            ?.firstOrNull { it.name == "changeCreditLimitDown" } != null ||
                                            profile?.reIdentification?.buttons
                                                    ?.firstOrNull { it.name == "changeCreditLimitUp" } != null
                            if (needReIdentification) {
                                startActivityLauncher.launch(
                                        ReIdentificationActivity.createIntent(
                                                requireContext(),
                                                profile?.reIdentification?.warningScreen
                                        )
                                )
                            } else {
                                pendingOpenScreen = openScreen
                                mainViewModel.getInstallmentHeaderItem()
                            }
                        } else {
                            pendingOpenScreen = openScreen
                            mainViewModel.getInstallmentHeaderItem()
                        }
                    }

                    is OpenScreen.OpenCashCredit -> {
                        (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                        // The email is null while the profile has not loaded yet.
                        cashCreditViewModel.requestCashCredit(profile?.contactData?.email)
                    }

                    is OpenScreen.RedistributeLimits, is OpenScreen.OpenCredits -> {
                        (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                        pendingOpenScreen = openScreen
                        mainViewModel.getInstallmentHeaderItem()
                    }

                    is OpenScreen.OpenExchange -> {
                        if (madeInUkraineRestricted) {
                            showErrorDialog(
                                    message = getString(R.string.Made_inukraine_card_restriciton_message)
                            )
                        } else {
                            startActivityLauncher.launch(
                                    ExchangeActivity.createIntentWithoutCurrency(requireContext(), design)
                            )
                        }
                    }

                    is OpenScreen.OpenDeposits -> {
                        (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                        startActivityLauncher.launch(OpenedDepositsListActivity.newIntent(requireContext()))
                    }

                    is OpenScreen.OpenSupport -> {
                        startActivityLauncher.launch(SupportActivity.createIntent(requireContext()))
                    }

                    is OpenScreen.OpenSupportBranches -> {
                        startActivityLauncher.launch(
                                BranchesAndAtmsActivity.createIntent(requireContext(), false, true, null)
                        )
                    }

                    is OpenScreen.OpenReIdentification -> {
                        startActivity(ReIdentificationActivity.createIntent(requireContext(), null))
                    }

                    is OpenScreen.OpenScreenSign -> {
                        startActivity(
                                SignRemoteDocumentActivity.createIntent(
                                        requireContext(),
                                        openScreen.isNeedEmail,
                                        openScreen.screenIssue,
                                        openScreen.agreementId
                                )
                        )
                    }

                    is OpenScreen.OpenReferral -> {
                        startActivity(ReferralActivity.createIntent(requireContext()))
                    }

                    is OpenScreen.OpenScreenWithParameters -> openScreenWithParameters(openScreen)

                    is OpenScreen.Loyalty -> {
                        (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                        startActivity(
                                CashBackActivity.createIntent(
                                        requireContext(),
                                        openScreen.selectCategory,
                                        openScreen.selectCharity
                                )
                        )
                    }

                    is OpenScreen.OpenNewCard -> {
                        (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                        openNewCard()
                    }

                    is OpenScreen.OpenMadeInUkraineCard -> {
                        (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                        openNewCurrencyAccountForTariff("TAR_MIU_CARD_UAH")
                    }

                    is OpenScreen.OpenDiyaBooksCard -> {
                        (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                        openNewCurrencyAccountForTariff("TAR_DIIA_E-BOOK_CARD_UAH")
                    }

                    is OpenScreen.OpenDiyaVeteranSportCard -> {
                        (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                        openNewCurrencyAccountForTariff("TAR_DIIA_VA_CARD_UAH")
                    }

                    is OpenScreen.OpenDiyaRbo -> {
                        (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                        openNewCurrencyAccountForTariff("TAR_DIIA_RBO_CARD_UAH")
                    }

                    is OpenScreen.OpenDepositCalculator -> {
                        // A non-empty depositProductId wins: it is stored and the deposit products
                        // are requested. configRef is used only when the product id is empty. When
                        // both are empty, nothing opens.
                        val depositProductId = openScreen.depositProductId
                        val configRef = openScreen.configRef
                        when {
                            depositProductId.isNotEmpty() -> {
                                pendingDepositProductId = depositProductId
                                mainViewModel.getDepositsProducts()
                            }

                            configRef.isNotEmpty() -> {
                                startActivity(
                                        OpeningNewDepositActivity.createIntent(
                                                context = requireContext(),
                                                design = design,
                                                configRef = configRef,
                                        )
                                )
                            }
                        }
                    }

                    is OpenScreen.OpenPartnersCashBack -> {
                        startActivityLauncher.launch(
                                CashBackActivity.createIntent(
                                        requireContext(),
                                        true,
                                        openPartners = true,
                                )
                        )
                    }

                    is OpenScreen.OpenActivateCardScreen -> {
                        (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
                        mainViewModel.wipeEvents()
                        // A null tariffModelCode, or no loaded card with that tariff, leaves only
                        // the tab switch and the cleared event.
                        openScreen.tariffModelCode?.let {
                            val cardId = findCardIdByTariff(it)
                            if (cardId != null) {
                                activateCardRequested = true
                                needRefresh = true
                                // The card id is set before the cards reload so the load that follows can
                                // find the card to activate.
                                mainViewModel.getCardGuidLiveData().value = cardId
                                mainViewModel.refreshTrigger.value = Unit
                            }
                        }
                    }

                    else -> {}
                }
                // Clears the event after every sub-branch, including the else branch and those
                // that opened nothing.
                mainViewModel.wipeEvents()
            }

            is SharedEvent.UpDateProfileEvent -> {
                mainViewModel.wipeEvents()
                profileViewModel.launchProfileCoroutine()
            }

            is SharedEvent.MadeInUkraineOpenCardEvent -> {
                openNewCurrencyAccountForTariff("TAR_MIU_CARD_UAH")
            }

            is SharedEvent.DiyaVeteranSportOpenCardEvent -> {
                openNewCurrencyAccountForTariff("TAR_DIIA_VA_CARD_UAH")
            }

            is SharedEvent.DiyaBooksOpenCardEvent -> {
                openNewCurrencyAccountForTariff("TAR_DIIA_E-BOOK_CARD_UAH")
            }

            is SharedEvent.DiyaRboOpenCardEvent -> {
                openNewCurrencyAccountForTariff("TAR_DIIA_RBO_CARD_UAH")
            }

            is SharedEvent.DiyaOpenCardEvent -> {
                diyaServiceCode = event.serviceCode
                diyaApplicationId = event.applicationId
                // The three known service codes open their tariffs with the second argument true,
                // which becomes isDiya. Any other code falls back to the default tariff without
                // it. Either way, an existing card with the tariff is scrolled to instead.
                when (event.serviceCode) {
                    "warmWinter-support" -> openNewCurrencyAccountForTariff("TAR_DIIA_TEPLA_ZYMA_CARD_UAH", true)
                    "medCheckUp" -> openNewCurrencyAccountForTariff("TAR_DIIA_MS40_CARD_UAH", true)
                    "schoolStarterPack" -> openNewCurrencyAccountForTariff("TAR_DIIA_SCHOOL_CARD_UAH", true)
                    else -> openNewCurrencyAccountForTariff("TAR_DIIA_RBO_CARD_UAH")
                }
            }

            is SharedEvent.NavigateToFirstItem -> {
                mainViewModel.wipeEvents()
                when (event.navigateFirsItem) {
                    SharedEvent.NavigateToFirstItem.NavigateFirstItem.CARD -> {
                        // The scroll waits 400 ms inside the view lifecycle scope, so it is
                        // cancelled if the view is destroyed first. With no Card or Account
                        // loaded, nothing happens.
                        val cardId = cards.filterIsInstance<Card>().firstOrNull()?.id
                        if (cardId != null) {
                            viewLifecycleOwner.lifecycleScope.launch { delay(400L); scrollToCard(cardId) }
                        }
                    }

                    SharedEvent.NavigateToFirstItem.NavigateFirstItem.ACCOUNT -> {
                        val accountId = cards.filterIsInstance<Account>().firstOrNull()?.id
                        if (accountId != null) {
                            viewLifecycleOwner.lifecycleScope.launch { delay(400L); scrollToCard(accountId) }
                        }
                    }
                }
            }

            is SharedEvent.NavigateToMainScreen -> {
                mainViewModel.wipeEvents()
                (parentFragment as MainFragmentHost).selectTab(MainTab.Main)
            }

            is SharedEvent.ContinueReIdentifiction -> {
                (parentFragment as MainFragmentHost).selectTab(MainTab.More)
                mainViewModel.wipeEvents()
                startActivity(
                        ReIdentificationActivity.createDiyaIntent(
                                requireContext(),
                                event.pendingReidentificationRequestData
                        )
                )
            }

            is SharedEvent.TopUpCard -> {
                mainViewModel.wipeEvents()
                // Without a target, the main card becomes the sender item, and nothing opens if no
                // card has settings.isMain. With a target, the lookup is handed to
                // getCardsInfoByGuid, whose result reaches cardsInfoByGuidResult.
                if (event.targetCardUid == null) {
                    val card = cards.filterIsInstance<Card>().firstOrNull { it.settings.isMain }
                    if (card != null) {
                        startActivityLauncher.launch(
                                P2pSelectSenderActivity.createIntent(requireContext(), card.mapToP2pCard())
                        )
                    }
                } else {
                    mainViewModel.getCardsInfoByGuid(event.targetCardUid!!, event.sourceCardUid)
                }
            }

            is SharedEvent.TopUpByOtherCard -> {
                mainViewModel.wipeEvents()
                fromPan = event.fromPan
                fromDate = event.fromDate
                // Same split as TopUpCard, but the untargeted path also passes fromPan and
                // fromDate to the sender screen.
                if (event.targetCardUid == null) {
                    val card = cards.filterIsInstance<Card>().firstOrNull { it.settings.isMain }
                    if (card != null) {
                        startActivityLauncher.launch(
                                P2pSelectSenderActivity.createIntentWithCard(
                                        requireContext(),
                                        card.mapToP2pCard(),
                                        event.fromPan,
                                        event.fromDate
                                )
                        )
                    }
                } else {
                    mainViewModel.getCardForTopUp(event.targetCardUid!!)
                }
            }

            is SharedEvent.OpenGpaySettings -> {
                mainViewModel.wipeEvents()
                // A null targetCardUid makes this event only clear itself.
                event.targetCardUid?.let { mainViewModel.getCardForGpaySettings(it) }
            }

            else -> {}
        }
    }

    /**
     * With enabled true, the view blurs the window's content root, clears frames with the window
     * background, updates on every frame and clips to its background outline. With false, it only
     * turns the blur off and does not set anything up.
     */
    fun setupBlur(view: BlurView, enabled: Boolean) {
        if (enabled) {
            val decorView = requireActivity().window.decorView
            val rootView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
            val windowBackground = decorView.background
            view.setupWith(rootView)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurRadius(10.0f)
                    .setBlurAutoUpdate(true)
                    .setBlurEnabled(enabled)
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
            view.clipToOutline = true
        } else {
            view.setBlurEnabled(false)
        }
    }

    /**
     * Opens re-identification instead when a re-check is needed and its buttons include "addCard".
     * Otherwise it opens the new account screen.
     */
    fun openNewCurrencyAccount() {
        if (profile?.reIdentification?.isNeed == true &&
                profile?.reIdentification?.buttons?.firstOrNull { it.name == "addCard" } != null
        ) {
            startActivity(
                    ReIdentificationActivity.createIntent(
                            requireContext(),
                            profile?.reIdentification?.warningScreen
                    )
            )
            return
        }
        startActivity(NewCurrencyAccountActivity.createIntent(requireContext()))
    }

    /**
     * Resets the visible labels from string resources, so they follow the current locale when the
     * base class calls this.
     */
    override fun setNextButtonText() {
        binding.tvMyCardsTitle.text = getString(R.string.main_screen_my_cards_title)
        binding.tvReplenish.text = getString(R.string.button_main_screen_text_replenish)
        binding.tvSend.text = getString(R.string.button_main_screen_text_send)
        binding.tvOtherPayments.text = getString(R.string.other_pay_screen_title)
        binding.tvExchange.text = getString(R.string.button_nav_text_currency_exchange)
        binding.tvOpenCard.text = getString(R.string.open_new_card)
    }

    /**
     * Returns the first Card whose id equals cardId, or null. Accounts are never returned.
     */
    fun findCardById(cardId: String?): Card? {
        return cards.filterIsInstance<Card>().firstOrNull { it.id == cardId }
    }

    /**
     * The first loaded card with that tariffModelCode decides whether the open-card flows scroll
     * to an existing card or open the new account screen.
     */
    fun findCardIdByTariff(code: String): String? {
        return cards.filterIsInstance<Card>().firstOrNull { it.product.tariffModelCode == code }?.id
    }

    /**
     * Example: with cards = [Card "a", Account "b", placeholder], "b" gives 1. An unknown id gives
     * 0, so callers that set the pager with this result move to the first page rather than fail.
     */
    fun indexOfCardOrAccount(cardId: String?): Int {
        cards.forEachIndexed { index, card ->
            val id =
                    when (card) {
                        is Card -> card.id
                        is Account -> card.id
                        else -> null
                    }
            if (card is Card || card is Account) {
                if (id == cardId) {
                    return index
                }
            }
        }
        return 0
    }

    /**
     * The card flagged settings.isMain, or else the first Card. Example: [Account, Card "x", Card
     * "y" main] gives "y". Without any Card, first() throws NoSuchElementException, so callers
     * must check first.
     */
    fun getMainCardId(): String {
        val cardIdToShow =
                cards.filterIsInstance<Card>().firstOrNull { it.settings.isMain }?.id
                        ?: cards.filterIsInstance<Card>().first().id
        return cardIdToShow
    }

    /**
     * Called when the transaction history closes. false sets the status bar for light icons on a
     * dark background.
     */
    override fun onClose() {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
                .isAppearanceLightStatusBars = false
    }

    override fun onCodeScanned(scanResult: String) {
        // The scanner fragment is popped before the result is parsed, so the home screen is back
        // even when parsing fails.
        requireActivity().supportFragmentManager.popBackStack()
        val result = QrResultParser.parseQrCode(requireContext(), scanResult)
        // SUCCESS is expected to carry an IbanFromQREvent, and ERROR an error message. Any other
        // status only closes the scanner.
        if (result.status == Result.Status.SUCCESS) {
            openPaymentByIban(result.data!! as SharedEvent.IbanFromQREvent)
        }
        if (result.status == Result.Status.ERROR) {
            (parentFragment as MainFragmentHost).showErrorWithDesign(result.error!!, design)
        }
    }

    /**
     * getTariffs runs in the view model's scope, so it is not cancelled with this view. Its result
     * is handled by the tariffsResult observer.
     */
    fun openNewCard() {
        mainViewModel.viewModelScope.launch { mainViewModel.getTariffs() }
    }

    /**
     * Reading the property creates the view model through its delegate. The trigger then reloads
     * the cards, and the current page is reselected with scrollToOpenedCard as its refresh flag
     * unless applyTopMargins is set.
     */
    fun refreshCards(scrollToOpenedCard: Boolean) {
        // Only makes sure the lazily created view model exists before the refresh.
        cardsViewModel
        mainViewModel.refreshTrigger.value = Unit
        if (!applyTopMargins) {
            selectPage(binding.vpCards.currentItem, false, scrollToOpenedCard)
        }
    }

    /**
     * Reloads the main screen's message list and the marketing notifications. It is called on view
     * creation, when the fragment is shown again, and for several events.
     */
    fun refreshAll() {
        messagesViewModel.loadMessages(NotificationsViewModel.Request.Screen.MAIN, null, true)
        messagesViewModel.loadMarketingNotifications()
    }

    fun scrollToCard(cardId: String?) {
        // The binding is read now, while the view exists, and the coroutine of the view lifecycle
        // is cancelled if the view is destroyed. An unknown id moves the pager to page 0.
        val screenBinding = binding
        viewLifecycleOwner.lifecycleScope.launch {
            screenBinding.vpCards.currentItem = indexOfCardOrAccount(cardId)
        }
        openScreenParameters = null
    }

    fun openNewCurrencyAccountForTariff(tariffCode: String, showPinSettings: Boolean = false) {
        // If a card with this tariff exists, the pager scrolls to it after 400 ms. Otherwise the
        // event is cleared and the new account screen opens with the tariff and the stored service
        // code and application id.
        val existingCardId = findCardIdByTariff(tariffCode)
        if (existingCardId != null) {
            viewLifecycleOwner.lifecycleScope.launch { delay(400L); scrollToCard(existingCardId) }
        } else {
            mainViewModel.wipeEvents()
            startActivity(
                    NewCurrencyAccountActivity.createIntentWithOptions(
                            requireContext(),
                            tariffCode,
                            isDiya = showPinSettings,
                            serviceCode = diyaServiceCode,
                            applicationId = diyaApplicationId
                    )
            )
        }
    }

    /**
     * The event itself is passed as the PAYLOAD_CHANGE_CREDIT_LIMIT extra.
     */
    fun openChangeLimitInfo(changeLimit: SharedEvent.ChangeLimitEvent) {
        mainViewModel.wipeEvents()
        startActivity(
                Intent(requireContext(), ChangeCreditLimitInfoActivity::class.java).apply {
                    putExtra("PAYLOAD_CHANGE_CREDIT_LIMIT", changeLimit)
                }
        )
    }

    fun openPaymentByIban(event: SharedEvent.IbanFromQREvent) {
        // A re-check that lists "paymentIBAN" opens re-identification. Otherwise the QR event is
        // passed to the other-payments screen.
        val hasPaymentIban = profile?.reIdentification?.isNeed == true &&
                profile?.reIdentification?.buttons?.firstOrNull { it.name == "paymentIBAN" } != null
        if (hasPaymentIban) {
            startActivity(
                ReIdentificationActivity.createIntent(
                    requireContext(),
                    profile?.reIdentification?.warningScreen
                )
            )
        } else {
            startActivity(
                Intent(requireContext(), OtherPayActivity::class.java).apply {
                    putExtra("IBAN_FROM_QR_EVENT", event)
                }
            )
        }
    }

    /**
     * First it picks the target and moves the pager there, then it opens the requested screen. For
     * accounts, a missing id falls back to the lowest order. For cards, it falls back to the main
     * card. Example: card "x" is not loaded and main card "m" is at index 2, so the pager goes to
     * 2 and OpenDetails opens the details of "m". If no fallback exists, the pager stays put and
     * card-based screens do not open.
     */
    fun openScreenWithParameters(parameters: OpenScreen.OpenScreenWithParameters) {
        openScreenParameters = parameters
        var account: Account? = null
        var card: Card? = null
        if (parameters.isNeedPressedAccount) {
            // Falls back to the account with the lowest order.
            account = cards.filterIsInstance<Account>().firstOrNull { it.id == parameters.cardOrAccountId }
                    ?: cards.filterIsInstance<Account>().minByOrNull { it.order }
            account?.let { binding.vpCards.currentItem = indexOfCardOrAccount(it.id) }
        } else {
            card = cards.filterIsInstance<Card>().firstOrNull { it.id == parameters.cardOrAccountId }
                    ?: cards.filterIsInstance<Card>().firstOrNull { it.settings.isMain }
            card?.let { binding.vpCards.currentItem = indexOfCardOrAccount(it.id) }
        }
        when (parameters.needOpenScreen) {
            is OpenScreen.OpenDetails -> {
                // Details open only for the side chosen by isNeedPressedAccount. The other
                // variable is always null here.
                when (parameters.isNeedPressedAccount) {
                    true -> account?.let {
                        startActivityLauncher.launch(AccountDetailsActivity.newIntent(requireContext(), it))
                    }

                    false -> card?.let {
                        startActivityLauncher.launch(CardDetailsActivity.createIntent(requireContext(), it))
                    }
                }
            }

            is OpenScreen.OpenOtherPay -> {
                startActivityLauncher.launch(OtherPayActivity.createIntentWithoutFlag(requireContext()))
            }

            is OpenScreen.OpenSend -> {
                // Send and top-up both check the "sendMoney" button. For top-up, return stops
                // before any card lookup.
                if (profile?.reIdentification?.isNeed == true &&
                        profile?.reIdentification?.buttons?.firstOrNull { it.name == "sendMoney" } != null
                ) {
                    startActivity(
                            ReIdentificationActivity.createIntent(
                                    requireContext(),
                                    profile?.reIdentification?.warningScreen
                            )
                    )
                } else {
                    startActivityLauncher.launch(P2pSelectRecipientActivity.createIntent(requireContext()))
                }
            }

            is OpenScreen.OpenToPup -> {
                if (profile?.reIdentification?.isNeed == true &&
                        profile?.reIdentification?.buttons?.firstOrNull { it.name == "sendMoney" } != null
                ) {
                    startActivity(
                            ReIdentificationActivity.createIntent(
                                    requireContext(),
                                    profile?.reIdentification?.warningScreen
                            )
                    )
                    return
                }
                // An explicit cardGuId takes priority and is resolved through getCardForTopUp.
                // Otherwise the account or card picked above becomes the sender item, and nothing
                // opens if none was found.
                val cardGuId = parameters.cardGuId
                if (cardGuId != null) {
                    mainViewModel.getCardForTopUp(cardGuId)
                } else if (parameters.isNeedPressedAccount) {
                    account?.let {
                        startActivityLauncher.launch(
                                P2pSelectSenderActivity.createIntent(
                                        requireContext(),
                                        it.mapToP2pAccount() as P2pItem
                                )
                        )
                    }
                } else {
                    card?.let {
                        startActivityLauncher.launch(
                                P2pSelectSenderActivity.createIntent(
                                        requireContext(),
                                        it.mapToP2pCard() as P2pItem
                                )
                        )
                    }
                }
            }

            is OpenScreen.NavigateToCardOrAccount -> {
                scrollToCard(parameters.cardOrAccountId)
            }

            is OpenScreen.OpenCommunalPayment -> {
                // Communal payments check "comunalPay" and phone top-up checks "toPopUpMobile",
                // each spelled as the code spells it.
                if (profile?.reIdentification?.isNeed == true &&
                        profile?.reIdentification?.buttons?.firstOrNull { it.name == "comunalPay" } != null
                ) {
                    startActivity(
                            ReIdentificationActivity.createIntent(
                                    requireContext(),
                                    profile?.reIdentification?.warningScreen
                            )
                    )
                } else {
                    startActivityLauncher.launch(OtherPayActivity.createIntent(requireContext(), true))
                }
            }

            is OpenScreen.OpenToPopUpMobile -> {
                if (profile?.reIdentification?.isNeed == true &&
                        profile?.reIdentification?.buttons?.firstOrNull { it.name == "toPopUpMobile" } != null
                ) {
                    startActivity(
                            ReIdentificationActivity.createIntent(
                                    requireContext(),
                                    profile?.reIdentification?.warningScreen
                            )
                    )
                } else {
                    startActivityLauncher.launch(
                            TopUpPhoneActivity.createIntent(requireContext(), parameters.phoneNumber)
                    )
                }
            }

            is OpenScreen.OpenCardChangeCreditLimit -> {
                // Needs an exact id match. The main-card fallback above does not apply here.
                val limitCard = cards.filterIsInstance<Card>().firstOrNull { it.id == parameters.cardOrAccountId }
                if (limitCard != null) {
                    startActivityLauncher.launch(ChangeCreditLimitsActivity.createIntent(requireContext(), limitCard))
                }
            }

            is OpenScreen.OpenNewCard -> {
                // Stored for the tariffs result observer, since openNewCard only starts the
                // request.
                pendingTariffCode = parameters.tariffModelCode
                pendingAmount = parameters.amount
                openNewCard()
            }

            is OpenScreen.OpenGPaySettings -> {
                // The pager scroll and the screen launch both use the parameter id, not the
                // fallback card. A missing card only scrolls the pager, to page 0.
                scrollToCard(parameters.cardOrAccountId)
                val gPayCard = cards.filterIsInstance<Card>().firstOrNull { it.id == parameters.cardOrAccountId }
                if (gPayCard != null) {
                    // Card data is decrypted with the injected RSA before the card is put into the
                    // intent.
                    gPayCard.decryptCardData(rsa)
                    startActivity(GPayActivity.createIntent(requireContext(), gPayCard))
                }
            }

            else -> {}
        }
    }

    /**
     * Publishes the card or account at this pager position as the selected item in both view
     * models. An out-of-range position throws inside the try and is dropped by the empty catch, so
     * nothing is selected. An empty list is skipped.
     */
    fun selectPage(position: Int, showSnackBar: Boolean, refreshCards: Boolean) {
        try {
            if (cards.isNotEmpty()) {
                val page = cards[position]
                // The chosen card or account is also published as the main screen's P2P item, the
                // default sender of the payments opened from here (getMainScreenP2PItem).
                if (page is Card) {
                    // The selected-id state is set before setSwapData, so it is already current
                    // when the swap data is handled.
                    cardsViewModel.selectedCardIdState.value = page.id
                    cardsViewModel.setSwapData(page.id, false, true, showSnackBar, refreshCards, null, null)
                    mainViewModel.viewModelScope.launch { setMainScreenCard(mainViewModel, page) }
                } else if (page is Account) {
                    cardsViewModel.selectedAccountIdState.value = page.id
                    cardsViewModel.setSwapData(page.id, true, true, showSnackBar, refreshCards, null, null)
                    mainViewModel.viewModelScope.launch(block = SetMainScreenAccountCoroutine(mainViewModel, page))
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * Called when the host shows or hides this fragment. When shown again, the current page is
     * reselected with the snackbar flag on, and notifications are reloaded.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (!applyTopMargins) {
                selectPage(binding.vpCards.currentItem, true, false)
            }
            refreshAll()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume expands the templates row and rebinds the whole list, because a single-row
        // change is not tracked.
        cardsAdapter?.let {
            it.isTemplatesExpanded = true
            it.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is given the view lifecycle, so its page fragments follow this view and not
        // the fragment instance.
        pagerAdapter = CardAccountPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // The pager starts with the new-card page only; cards and accounts are set once data
        // arrives.
        pagerAdapter.submitItems(listOf(NewCardPlaceHolder()), null, null)
        binding.vpCards.adapter = pagerAdapter
        // Registered after the adapter is attached, so page changes come from real pages.
        binding.vpCards.registerOnPageChangeCallback(CardsPageChangeCallback(binding, this))

        // The stored profile is subscribed before the network load starts, so the loaded profile
        // reaches the observer registered next.
        profileViewModel.subscribeProfileRoom()
        profileViewModel.launchProfileCoroutine()
        profileViewModel.profile.observe(viewLifecycleOwner, Observer(ProfileCallback(this, 0)))

        // The screen and the screens it opens read the stored design.
        reIdentificationViewModel.design.observe(viewLifecycleOwner) { design = it }
        mainViewModel.sharedEventLiveData.observe(viewLifecycleOwner, Observer<SharedEvent?> { SwitchFunction1(this, 12)(it) })

        binding.llMyCards.setOnClickListener(MyCardsButtonListener(binding, this))
        binding.llButtonToPup.setOnClickListener(TopUpClickListener(this))
        binding.llButtonExchange.setOnClickListener(ExchangeClickListener(this))
        binding.llButtonOtherPayments.setOnClickListener(OtherPayClickListener(this))
        binding.llButtonSend.setOnClickListener(PayButtonClickListener2(binding, this))
        // Each header and action click uses the same guard: the view is disabled, the action runs,
        // and after 400 ms the view is clickable again, so a quick second tap in between is
        // ignored.
        binding.btnOpenCard.setOnClickListener { clickedView ->
            clickedView.disable()
            openNewCard()
            clickedView.postDelayed({ clickedView.isClickable = true }, 400L)
        }
        binding.swipeRefresh.setOnRefreshListener(MotionRefreshListener(binding, this))
        binding.motionLayout.setTransitionListener(MotionTransitionListener(binding, this))
        // The widget list: history, templates, cashback and get-more rows (ResultDispatcher2 17). A
        // template tap goes to onTemplateClick (ResultHandler3 16).
        cardsLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = cardsLayoutManager
        // design is still null on the first creation, because the design observer above fills it
        // asynchronously.
        cardsAdapter = HomeWidgetAdapter(design, ResultObserver7(2, this, binding), CashCreditObserver(this, 1),
                ResultHandler3(this, 16), ResultHandlers(this), CashbackClickCallback(this, 10))
        binding.recyclerView.adapter = cardsAdapter
        binding.recyclerView.addOnScrollListener(TransitionScrollListener2(binding, this))

        cardsViewModel.showCoins.observe(viewLifecycleOwner, Observer { CallbackRouter(this, 9)(it) })

        // Accounts and cards are loaded at view creation: accounts directly, and cards through the
        // refresh trigger.
        accountsViewModel.loadAccounts()

        mainViewModel.refreshTrigger.value = Unit

        notificationsAdapter = NotificationMessageAdapter(::onNotificationsClick)
        val notificationsPager = binding.vpNotifications
        notificationsPager.adapter = notificationsAdapter
        // MarginPageTransformer takes pixels, so notification pages are 8 px apart whatever the
        // screen density.
        notificationsPager.setPageTransformer(MarginPageTransformer(8))

        messagesViewModel.messagesState.observe(viewLifecycleOwner, Observer(MessagesStateHandler(this, 1)))
        messagesViewModel.marketingNotificationsState.observe(
                viewLifecycleOwner,
                Observer { ResultBranchHandler(this, 1)(it) }
        )
        messagesViewModel.marketingMessages.observe(viewLifecycleOwner, Observer(MarketingMessagesHandler(this, 1)))
        cashCreditViewModel.cashCreditState.observe(viewLifecycleOwner, Observer(CashCreditObserver(this, 0)))
        // Bank info and field-set results from the templates view model feed the template payment
        // flow.
        bankViewModel.bankInfo.observe(viewLifecycleOwner, Observer { CallbackDispatcher3(this, 8)(it) })
        bankViewModel.fieldSetData.observe(viewLifecycleOwner, Observer { PaymentResultHandler(this, 0)(it) })
        mainViewModel.selectedCardLiveData.observe(viewLifecycleOwner, Observer { CashbackCardHandler(this, 0)(it) })
        mainViewModel.cardsInfoByGuidResult.observe(viewLifecycleOwner, Observer { DispatchLambda3(this, 16)(it) })
        mainViewModel.topUpCardInfoResult.observe(viewLifecycleOwner, Observer { OnContactClick(this, 11)(it) })
        mainViewModel.tariffsResult.observe(viewLifecycleOwner, Observer { CallbackDispatcher(this, 18)(it) })
        mainViewModel.installmentHeaderResult.observe(viewLifecycleOwner, Observer { CallbackDispatcher14(this, 15)(it) })

        // Notifications are loaded after their observers are registered, so the first results are
        // not missed.
        refreshAll()

        binding.clCashBackBell.setOnClickListener { clickedView ->
            clickedView.disable()
            startActivityLauncher.launch(CashBackActivity.createIntent(requireContext()))
            clickedView.postDelayed({ clickedView.isClickable = true }, 400L)
        }
        binding.clNotificationsBell.setOnClickListener { clickedView ->
            clickedView.disable()
            marketingLauncher.launch(MarketingNotificationActivity.createIntent(requireContext(), null))
            clickedView.postDelayed({ clickedView.isClickable = true }, 400L)
        }
        // Finishes the host activity, which closes the whole screen stack in that activity and not
        // just this fragment.
        binding.ivCloseFreebank.setOnClickListener { clickedView ->
            clickedView.disable()
            requireActivity().finish()
            clickedView.postDelayed({ clickedView.isClickable = true }, 400L)
        }
        binding.ivLaunchQrScanner.setOnClickListener { clickedView ->
            clickedView.disable()
            // With the camera permission granted, the scanner opens with this fragment as its
            // listener, so the scan comes back through onCodeScanned. Otherwise the permission
            // request starts and the scanner does not open from this tap.
            if (
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED
            ) {
                val scanner = QrScannerFragment()
                scanner.listener = this
                scanner.isBackHandled = true
                replaceWithLeftAnimation(scanner)
            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
            clickedView.postDelayed({ clickedView.isClickable = true }, 400L)
        }
    }

    // Adds the status bar inset to the top margin of the header icons in both motion states.
    override fun setToolbarTopMargin(top: Int) {
        // For each icon, the margin is the icon's current top margin, or 0 without margin params,
        // plus the inset. It is written into both the start and end constraint sets, so the icon
        // keeps its place through the motion. Example: topMargin 16 and top 24 give 40 in both
        // sets.
        topInset = top
        binding.motionLayout.getConstraintSet(R.id.start).setMargin(
                R.id.clCashBackBell,
                ConstraintSet.TOP,
                ((binding.clCashBackBell.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + top
        )
        binding.motionLayout.getConstraintSet(R.id.end).setMargin(
                R.id.clCashBackBell,
                ConstraintSet.TOP,
                ((binding.clCashBackBell.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + top
        )

        binding.motionLayout.getConstraintSet(R.id.start).setMargin(
            R.id.clNotificationsBell,
            ConstraintSet.TOP,
            ((binding.clNotificationsBell.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + top
        )
        binding.motionLayout.getConstraintSet(R.id.end).setMargin(
            R.id.clNotificationsBell,
            ConstraintSet.TOP,
            ((binding.clNotificationsBell.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + top
        )

        binding.motionLayout.getConstraintSet(R.id.start).setMargin(
            R.id.ivCloseFreebank,
            ConstraintSet.TOP,
            ((binding.ivCloseFreebank.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + top
        )
        binding.motionLayout.getConstraintSet(R.id.end).setMargin(
            R.id.ivCloseFreebank,
            ConstraintSet.TOP,
            ((binding.ivCloseFreebank.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + top
        )

        binding.motionLayout.getConstraintSet(R.id.start).setMargin(
            R.id.ivLaunchQrScanner,
            ConstraintSet.TOP,
            ((binding.ivLaunchQrScanner.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + top
        )
        binding.motionLayout.getConstraintSet(R.id.end).setMargin(
            R.id.ivLaunchQrScanner,
            ConstraintSet.TOP,
            top + ((binding.ivLaunchQrScanner.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        )
    }

    companion object
}
