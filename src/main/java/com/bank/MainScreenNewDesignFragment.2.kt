/*
 * Shows the main banking screen: a pager of the user's cards with a trailing add-card page,
 * quick-action buttons with blurred backgrounds, and a pager of marketing notifications.
 * View-model flows are collected in initObservers, bound to the view lifecycle. Each successful
 * card load rebuilds the card adapter and updates the shared currentCardsSize and the background
 * visibility. initViews wires buttons, pull-to-refresh and page callbacks, and the send and QR
 * buttons start collectors of click events that choose a destination from the card list.
 * onViewCreated resets the per-view flags before both setup methods run, because the fragment
 * instance can outlive its view.
 */
package com.bank

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.bank.domain.model.notification.MarketingNotificationDetails
import com.rebbix.telviro.R
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Card popup menu choices arrive from the card adapter and are resolved against the card at the
 * pager's current item in onPopupMenuItemSelected.
 */
class MainScreenNewDesignFragment : Fragment(R.layout.fragment_main_screen_new_design) {
    companion object{
        private const val TAG = "#MainScreen"
    }

    /**
     * Bound to the current view, so it is only touched from view setup, view-lifecycle collectors
     * and listeners attached to that view.
     */
    private val binding: FragmentMainScreenNewDesignBinding by fragmentViewBinding(FragmentMainScreenNewDesignBinding::bind)

    private val cashCreditViewModel by viewModel<CashCreditViewModel>()
    private val transactionViewModel by viewModel<TransactionViewModel>()

    private val messagesViewModel by viewModel<ProfileViewModel>()

    private val designViewModel by viewModel<DesignViewModel>()

    private val notificationsViewModel by viewModel<NotificationsViewModel>()

    /**
     * Created once per fragment instance, so it survives view recreation. It is detached from its
     * pager when the view lifecycle reaches ON_DESTROY, and its item clicks are forwarded to
     * onMarketingNotificationClicked.
     */
    private val vpNotifs = MarketingNotificationsAdapter(::onMarketingNotificationClicked)

    private var shouldBeScaledCardState = Pair<Int, Boolean>(0, false)
    /**
     * Last card count seen from either card flow; the page-change callback reads it to decide
     * whether the selected-card background is shown.
     */
    private var currentCardsSize = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both flags belong to the view, not the fragment. Without this reset, a recreated view
        // would get no pager click handler and no blur.
        isCardsClickableListenerRegistered = false
        blurApplied = false

        initViews()

        initObservers()
    }

    private fun onMarketingNotificationClicked(details: MarketingNotificationDetails) {
        notificationsViewModel.openNotificationDetails(details)
    }

    private fun initObservers() {
        // flowWithLifecycle stops collecting when the view falls below STARTED and collects again
        // when it returns, so the latest state is handled again after the screen comes back.
        cashCreditViewModel.cardsState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                binding.rvListActions.isVisible = state.isNotLoading()
                // The pull-to-refresh spinner is stopped once loading ends, whether the load
                // succeeded or failed.
                if (state.isNotLoading()) binding.srLayout.isRefreshing = false

                state.onSucceed { cards ->
                    currentCardsSize = cards.size
                    // With 1 card both backgrounds are hidden, with 3 cards both are shown, and
                    // with 0 cards only the selected background is shown.
                    binding.ivCardBackgroundSelected.isVisible = cards.size != 1
                    binding.ivCardBackgroundNext.isVisible = cards.size > 1

                    binding.vpCards.isVisible = true
                    binding.dotIndicator.isVisible = true
                    binding.clCardShimmer.isVisible = false

                    checkAndUpdateCurrentCard(cards)

                    val listData = mutableListOf<MyCardListItem>()
                    // Each card becomes a list item with its last four digits and its expiry. For
                    // example, exp_month "07" and exp_year "2027" give "07/27"; a null or empty
                    // month skips the month/year format. Only the item at index 0 is marked as
                    // first.
                    cards.forEachIndexed { index, data ->
                        listData.add(
                            MyCardListItem(
                                topLeftText = requireContext().getString(
                                    R.string.label_card_number,
                                    data.card_number.takeLast(4)
                                ),
                                datoData = if(data.exp_month.isNullOrEmpty()) {
                                    "${""}"
                                } else {
                                    "${data.exp_month}/${data.exp_year?.takeLast(2)}"
                                },
                                isBlocked = cashCreditViewModel.isCardBlocked(data.card_number),
                                ownerName = data.owner,
                                amount = data.amount,
                                first = index == 0
                            )
                        )
                    }

                    // The pager gets a new adapter on every emission, so the add-card and popup
                    // callbacks are attached again each time along with the list.
                    binding.vpCards.adapter = MyCardListAdapter(cards).apply {
                        setOnAddNewCardCallback {
                            findNavController().navigateSafe(MainScreenNewDesignFragmentDirections.actionMainScreenNewDesignFragmentToAddNewCardScreen())
                        }
                        setOnPopupMenuItemSelectedCallback { transaction, currentItem ->
                            onPopupMenuItemSelected(transaction, currentItem)
                        }
                        submitList(listData)
                    }
                    // checkAndUpdateCurrentCard always returns 0, so every emission jumps the
                    // pager to its first page without animation.
                    binding.vpCards.setCurrentItem(checkAndUpdateCurrentCard(cards), false)

                    // This guard keeps a single click handler on the pager no matter how many
                    // times the card list is emitted; the flag is reset in onViewCreated, so it is
                    // set once per view.
                    if(!isCardsClickableListenerRegistered) {
                        isCardsClickableListenerRegistered = true

                        // The second value of the pair is the page index. Index 2 matches the page
                        // that the page-change callback treats as the add-card page; any other
                        // page opens the selected-card screen with that index, but only when the
                        // pair's first value is false.
                        binding.vpCards.onClick { currentViewPage ->
                            if(currentViewPage.second == 2) {
                                findNavController().navigateSafe(MainScreenNewDesignFragmentDirections.actionMainScreenNewDesignFragmentToAddNewCardScreen())
                            } else if(!currentViewPage.first) {
                                findNavController().navigateSafe(
                                    MainScreenNewDesignFragmentDirections.actionMainScreenNewDesignFragmentToSelectedCardScreen(
                                        currentViewPage.second
                                    )
                                )
                            }
                        }
                    }

                    // The blur is wired through the selected background view's invoke block, and
                    // the flag is set inside that block. It counts as applied only once that block
                    // has run.
                    if(!blurApplied) {
                        binding.ivCardBackgroundSelected.invoke {
                            setupBlur(binding.bvButtonSend)
                            setupBlur(binding.bvButtonToPup)
                            setupBlur(binding.bvButtonOtherPayments)
                            setupBlur(binding.bvButtonExchange)
                            blurApplied = true
                        }
                    }

                }

                // Load errors are shown as a dialog with the error text and an OK button.
                state.onErrorState { error ->
                    requireContext().showGeneralDialog(
                        requireContext().getString(R.string.dialog_title_error),
                        error,
                        requireContext().getString(R.string.dialog_button_ok)

                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only a succeeded state with non-null content updates the notification pager and its
        // counter.
        messagesViewModel.content.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                if(state.isSucceed) {
                    state.get()?.let { listableItem ->
                        vpNotifs.clearViewHolders()
                        vpNotifs.submitList(listableItem)

                        // The list size is formatted into the counter label; for example, 5
                        // notifications put "5" into the label.
                        binding.tvCountNotification.text = requireContext().getString(R.string.label_notifications_count, listableItem.size.toString())

                        binding.tvCountNotification.alpha = 100.toFloat()
                        binding.mcvNotificationCircle.alpha = 100.toFloat()
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A failed read is consumed by clearing the view model's flags before the notification
        // pager is refreshed.
        messagesViewModel.readNotificationFailed.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { readNotificationFailed ->
                if(readNotificationFailed) {
                    messagesViewModel.clearFlags()
                    vpNotifs.refresh()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A second card source that only updates the shared card count and the background
        // visibility, using the same rules as the main card flow.
        transactionViewModel.cards.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                state.onSucceed { cards ->
                    currentCardsSize = cards.size
                    binding.ivCardBackgroundSelected.isVisible = cards.size != 1
                    binding.ivCardBackgroundNext.isVisible = cards.size > 1
                }

                state.onErrorState { error ->
                    requireContext().showGeneralDialog(
                        requireContext().getString(R.string.dialog_title_error),
                        error,
                        requireContext().getString(R.string.dialog_button_ok)

                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Always returns 0, whatever the list holds.
     */
    private fun checkAndUpdateCurrentCard(cards: List<LCard>): Int {
        return 0
    }

    private var blurApplied = false

    /**
     * These jobs hold the current collectors of the send and QR click events, so that a new tap
     * cancels the previous collector instead of stacking another one.
     */
    private var transactionClickJob: Job? = null
    private var qrScannerClickJob: Job? = null

    private fun initViews() {
        // The open-card button goes straight to the add-card screen.
        binding.btnOpenCard.onClick {
            // Navigate to open/add new card screen
            findNavController().navigateSafe(
                MainScreenNewDesignFragmentDirections
                    .actionMainScreenNewDesignFragmentToAddNewCardScreen()
            )
        }

        // The top-up button only plays the click animation.
        binding.llButtonToPup.setOnClickListener { view ->
            view.post { view.animateClick() }
        }

        binding.llButtonSend.setOnClickListener { view ->
            view.post { view.animateClick() }

            // Each tap replaces the collector of the transaction click event for the view's lifetime;
            // only a successful state whose items are all LCard is handled.
            transactionClickJob?.cancel()
            // Each event is handled only when it is a succeeded state whose data is a list of
            // LCard. With 0 or 1 cards the user goes to the new-transaction screen. With more
            // cards the code counts those that are Inactive, Blocked or Closed: fewer than 3 shows
            // a dialog to choose the transaction type, and 3 or more goes straight to the SBP send
            // screen.
            transactionClickJob = lifecycleScope.eventFlow(MainViewModel.transactionClickEvent).onEach {
                if(it is CardListState.Succeed<*>) {
                    // The data is checked item by item before the unchecked cast to List<LCard>.
                    // An empty list passes all() and then takes the new-transaction branch.
                    val items = it.data as List<*>
                    if(items.all { it is LCard }) {
                        val cards = it.data as List<LCard>
                        if(cards.isNotEmpty() && cards.size > 1) {
                            // execute when user has more than 1 card
                            val obtainedCards = cards
                                .asSequence()
                                .filter {
                                    // Example: 4 cards with one Blocked and one Closed give a
                                    // count of 2, so the choice dialog is shown.
                                    it.card_status == CardStatus.Inactive ||
                                    it.card_status == CardStatus.Blocked ||
                                    it.card_status == CardStatus.Closed
                                }
                                .count()

                            if(obtainedCards < 3) {
                                // allow switch transaction screens
                                MessageDialog.newInstance(
                                    getString(R.string.title_select_transaction_type),
                                    getString(R.string.message_select_transaction_type),
                                    cancelBtn = false
                                ).setOnOkBtnCallback {
                                    // The dialog result is a boolean: true opens the
                                    // new-transaction screen, and false opens the SBP send screen
                                    // with isTopUp set to false.
                                    if(it) {
                                        findNavController()
                                            .navigateSafe(
                                                MainScreenNewDesignFragmentDirections
                                                    .actionMainScreenNewDesignFragmentToNewTransactionFragment()
                                            )
                                    } else {
                                        findNavController().navigateSafe(
                                            MainScreenNewDesignFragmentDirections
                                                .actionMainScreenNewDesignFragmentToNewSendSBPFragment(isTopUp = false)
                                        )
                                    }
                                }.show(childFragmentManager, MessageDialog.TAG)
                            } else {
                                // Reached when at least 3 cards are Inactive, Blocked or Closed.
                                findNavController()
                                    .navigateSafe(
                                        MainScreenNewDesignFragmentDirections
                                            .actionMainScreenNewDesignFragmentToNewSendSBPFragment(isTopUp = false)
                                    )
                            }
                        } else {
                            findNavController()
                                .navigateSafe(
                                    MainScreenNewDesignFragmentDirections
                                        .actionMainScreenNewDesignFragmentToNewTransactionFragment()
                                )
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Other payments plays the click animation and opens the smart wallet screen.
        binding.llButtonOtherPayments.setOnClickListener { view ->
            view.post { view.animateClick() }

            findNavController().navigateSafe(
                MainScreenNewDesignFragmentDirections
                    .actionMainScreenNewDesignFragmentToSmartWalletScreen()
            )
        }

        // The exchange button only plays the click animation.
        binding.llButtonExchange.setOnClickListener { view ->
            view.post { view.animateClick() }
        }

        binding.ivLaunchQrScanner.onClick {
            qrScannerClickJob?.cancel()
            // Follows the same flow as the send button, with two differences: only Inactive cards
            // are counted, and the destinations are QR screens. A true dialog result opens the QR
            // transaction with commission, and false opens the top-up QR screen in QR_MODE_SBP.
            qrScannerClickJob = lifecycleScope.eventFlow(MainViewModel.qrScannerClickEvent).onEach {
                if(it is CardListState.Succeed<*>) {
                    val items = it.data as List<*>
                    if(items.all { it is LCard }) {
                        val cards = it.data as List<LCard>
                        if(cards.isNotEmpty() && cards.size > 1) {

                            // execute when user has more than 1 card
                            val obtainedCards = cards
                                .asSequence()
                                .filter {
                                    // Example: 3 cards with one Inactive give a count of 1, which
                                    // is below 3, so the dialog is shown.
                                    it.card_status == CardStatus.Inactive
                                }
                                .count()

                            if (obtainedCards < 3) {
                                // allow switch transaction screens
                                MessageDialog.newInstance(
                                    getString(R.string.title_select_transaction_type),
                                    getString(R.string.message_select_transaction_type),
                                    cancelBtn = false
                                ).setOnOkBtnCallback {
                                    if (it) {
                                        findNavController()
                                            .navigateSafe(
                                                MainScreenNewDesignFragmentDirections.actionMainScreenNewDesignFragmentToTransactionQrWithCommission()
                                            )
                                    } else {
                                        findNavController()
                                            .navigateSafe(
                                                MainScreenNewDesignFragmentDirections.actionMainScreenNewDesignFragmentToTopupQRWithCommission(
                                                    QR_MODE_SBP,
                                                    false
                                                )
                                            )
                                    }
                                }.show(childFragmentManager, MessageDialog.TAG)
                            } else {
                                findNavController()
                                    .navigateSafe(
                                        MainScreenNewDesignFragmentDirections.actionMainScreenNewDesignFragmentToTransactionQrWithCommission()
                                    )
                            }
                        } else {
                            findNavController()
                                .navigateSafe(
                                    MainScreenNewDesignFragmentDirections.actionMainScreenNewDesignFragmentToTransactionQrWithCommission()
                                )
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Tapping the bell asks the profile view model to reload the notification content, which
        // then arrives through the content collector.
        binding.clNotificationsBell.onClick(block = messagesViewModel::getContent)

        binding.vpNotifications.adapter = vpNotifs
        val notificationsPager = binding.vpNotifications
        // The pager is captured in a local so that the ON_DESTROY callback does not go through
        // binding. Clearing the adapter keeps the long-lived adapter from staying attached to a
        // destroyed pager.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) notificationsPager.adapter = null
        })

        // A forced reload dims the card pager and shows the shimmer. The cards collector hides the
        // shimmer on success and stops the spinner once loading ends.
        binding.srLayout.setOnRefreshListener {
            binding.vpCards.alpha = 20.toFloat()
            binding.clCardShimmer.isVisible = true

            cashCreditViewModel.loadCards(forced = true)
        }

        binding.vpCards.setPageTransformer(getPageTransform(requireContext()))
        binding.dotIndicator.attachTo(binding.vpCards)
        // The indicator always gets three dots, whatever the number of cards.
        binding.dotIndicator.addItems(3)

        binding.vpCards.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Page 2 hides both backgrounds. On any other page the selected background is hidden
            // only when there is exactly one card, and the next background shows only for
            // positions above 1. For example, page 0 with 3 cards shows the selected background
            // only. The blur is set up again on every such page change, without the blurApplied
            // guard.
            override fun onPageSelected(position: Int) {
                if(position != 2) {
                    binding.ivCardBackgroundSelected.isVisible = currentCardsSize != 1
                    binding.ivCardBackgroundNext.isVisible = position > 1

                    binding.ivCardBackgroundSelected.invoke {
                        setupBlur(binding.bvButtonSend)
                        setupBlur(binding.bvButtonToPup)
                        setupBlur(binding.bvButtonOtherPayments)
                        setupBlur(binding.bvButtonExchange)
                    }
                } else {
                    binding.ivCardBackgroundSelected.isVisible = false
                    binding.ivCardBackgroundNext.isVisible = false
                }
            }
        })
    }

    /**
     * Resolves the card at currentItem from the cash-credit view model's card list, then maps the
     * menu choice to a navigation, dialog or toast. It returns early, after showing an error
     * dialog, when the card cannot be found.
     */
    private fun onPopupMenuItemSelected(
        transaction: PopUpMenuItemType,
        currentItem: Int
    ) {
        val card = try {
            // getOrNull returns null for an index outside the list; for example, currentItem 5
            // with 3 cards shows the invalid-card dialog and returns.
            cashCreditViewModel.cards.value.get()?.getOrNull(currentItem) ?: run {
                requireContext().showGeneralDialog(
                    requireContext().getString(R.string.dialog_title_error),
                    requireContext().getString(R.string.error_invalid_card),
                    requireContext().getString(R.string.dialog_button_ok)
                )
                return
            }
        } catch (e: Exception) {
            // If the lookup throws, the exception message is shown, or a general error text when
            // the message is null, and the exception is logged under TAG.
            requireContext().showGeneralDialog(
                requireContext().getString(R.string.dialog_title_error),
                e.message ?: requireContext().getString(R.string.error_general_api_v2),
                requireContext().getString(R.string.dialog_button_ok)
            )
            LogContext.e(TAG, e, "onPopupMenuItemSelected failed")
            return
        }

        when (transaction) {
            // Cards pending activation go to PIN entry. Cards that are not activated or are
            // blocked go to the activation info screen. Otherwise a toast says the card is already
            // activated.
            PopUpMenuItemType.Activation -> {
                // checking card status
                if (card.isPendingActivation()) {
                    findNavController().navigateSafe(
                        MainScreenNewDesignFragmentDirections
                            .actionMainScreenNewDesignFragmentToCardActivatePinPassScreen(
                                card
                            )
                    )
                } else if (!card.isActivated || card.isCardBlocked) {
                    findNavController().navigateSafe(
                        MainScreenNewDesignFragmentDirections
                            .actionMainScreenNewDesignFragmentToCardActivateInfoFragment(
                                card
                            )
                    )
                } else {
                    requireContext().showGeneralToastMessage(R.string.error_card_has_been_activated)
                }
            }

            PopUpMenuItemType.ActivationHistory -> {
                // Blocked or non-activated cards go to the activation info screen; any other card
                // opens its transaction history by card number.
                if (card.isCardBlocked || !card.isActivated) {
                    findNavController().navigateSafe(
                        MainScreenNewDesignFragmentDirections
                            .actionMainScreenNewDesignFragmentToCardActivateInfoFragment(
                                card
                            )
                    )
                } else {
                    findNavController().navigateSafe(
                        MainScreenNewDesignFragmentDirections
                            .actionMainScreenNewDesignFragmentToAccountInfoTransactionHistory(
                                cardNumber = card.card_number
                            )
                    )
                }
            }

            PopUpMenuItemType.Freebank -> {
                // The add-card screen is opened with both flags only when the card has no debit
                // function; otherwise an error toast is shown.
                if (!card.isDebitFunction) {
                    findNavController().navigateSafe(
                        MainScreenNewDesignFragmentDirections
                            .actionMainScreenNewDesignFragmentToAddNewCardScreen(
                                true,
                                false
                            )
                    )
                } else {
                    requireContext().showGeneralToastMessage(R.string.label_card_freebank_error)
                }
            }

            PopUpMenuItemType.Details -> {
                // show card details
                if (card.isBlockedCardIcon) {
                    findNavController().navigateSafe(
                        MainScreenNewDesignFragmentDirections
                            .actionMainScreenNewDesignFragmentToCardPendingFragment(
                                card
                            )
                    )
                } else {
                    findNavController().navigateSafe(
                        MainScreenNewDesignFragmentDirections
                            .actionMainScreenNewDesignFragmentToAccountInfoFragment(
                                card.card_number
                            )
                    )
                }
            }

            PopUpMenuItemType.ChangePinCode -> {
                // change pin code
                findNavController().navigateSafe(
                    MainScreenNewDesignFragmentDirections
                        .actionMainScreenNewDesignFragmentToCardChangePinFragment(
                            card.card_id.toBigDecimal().toPlainString()
                        )
                )
            }

            // Delete and Deleting share one branch. Cards with the blocked-deleting icon flag get
            // a status dialog instead of the delete confirmation.
            PopUpMenuItemType.Delete,
            PopUpMenuItemType.Deleting -> {
                // delete selected card
                if (card.isBlockedDeletingCardIcon) {
                    requireContext().showGeneralDialog(
                        title = requireContext().getString(R.string.dialog_title_success),
                        message = requireContext().getString(R.string.error_card_status_200),
                        dialogColor = true,
                        buttonLabel = requireContext().getString(R.string.dialog_button_ok)
                    )
                } else {
                    showCardDeleteDialog(card)
                }
            }

            PopUpMenuItemType.Open -> {
                // open selected card
                findNavController()
                    .navigateSafe(
                        MainScreenNewDesignFragmentDirections
                            .actionMainScreenNewDesignFragmentToSelectedCardScreen(currentItem)
                    )
            }

            PopUpMenuItemType.QRScanner -> {
                // navigate to qr scanner
                findNavController().navigatePresentation(R.id.qrCodeScannerDialog)
            }

            PopUpMenuItemType.SetTransferLimit -> {
                // change limits for the card
                findNavController()
                    .navigateSafe(
                        MainScreenNewDesignFragmentDirections
                            .actionMainScreenNewDesignFragmentToTransferLimitsFragment(
                                card.cardID ?: "",
                                card.card_number ?: ""
                            )
                    )
            }

            PopUpMenuItemType.Share -> {
                // sharing options
                if (!card.isBlockedCardIcon && !card.blocked) {
                    findNavController().navigateSafe(
                        MainScreenNewDesignFragmentDirections
                            .actionMainScreenNewDesignFragmentToShareCardAnnotationDialog(
                                card
                            )
                    )
                }
            }

            // Shows the same toast for every card, without checking its state.
            PopUpMenuItemType.BankPass -> {
                requireContext().showGeneralToastMessage(
                    "This action is available only for bank pass cards"
                )
            }

            // Opens the status settings screen with the card's card_id.
            PopUpMenuItemType.Settings -> {
                // navigate to the settings screen
                findNavController().navigateSafe(
                    MainScreenNewDesignFragmentDirections
                        .actionMainScreenNewDesignFragmentToCardStatusSettingsFragment(
                            cardId = card.card_id
                        )
                )
            }
        }
    }

    /**
     * Guards the single pager click handler registration; it is reset for each new view in
     * onViewCreated.
     */
    private var isCardsClickableListenerRegistered = false

    /**
     * Each call builds a new RenderScriptBlur and blurs what lies under the given view, using the
     * selected card background as the blur root.
     */
    private fun setupBlur(blurView: BlurView) {
        blurView.let {
            val blurAlgorithm = RenderScriptBlur(requireContext())

            val blurRadius = BLUR_RADIUS

            // The background and the frame clear drawable are both transparent, so only the
            // blurred content of the root shows through.
            blurView.setBackgroundColor(Color.TRANSPARENT)

            blurView
                .setupWith(binding.ivCardBackgroundSelected, blurAlgorithm)
                .setBlurRadius(blurRadius)
                .setFrameClearDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
