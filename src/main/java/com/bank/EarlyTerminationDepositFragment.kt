/*
 * Drives the deposit withdrawal screen. It styles itself from a Design passed in the arguments,
 * fills the header and amount field from the view model's current deposit according to the
 * withdraw mode, and lets the user pick a destination card or account from a bottom sheet. Amount
 * edits go through AmountTextWatcher, which posts a validation event to DepositServiceViewModel;
 * handleItem turns that event into error text and the Send button state. Send and termination
 * answers come back through LiveData observers, which either show the success dialog or route
 * errors through handleError. The observers are registered in onViewCreated before the
 * replenishment sources are requested, so that request's answer has a listener.
 */
package com.bank

import com.google.android.material.shape.ShapeAppearanceModel
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.deposits.WithdrawMode
import com.bank.domain.model.design.Design
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as koinSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import androidx.core.view.updatePadding

class EarlyTerminationDepositFragment :
    BaseFragment2(R.layout.fragment_early_terminations_deposit) {

    /**
     * Bound to the fragment's view, so it is usable only from onViewCreated onward;
     * AmountTextWatcher also reaches btnSend through it.
     */
    val binding by viewBinding(EarlyTerminationDepositBindingFactory.Companion::bind)

    /**
     * The Koin sharedViewModel is scoped to the hosting activity, so a deposit placed on
     * depositEventLive elsewhere is visible here; sharedViewModel below, despite its name, is
     * scoped to this fragment alone.
     */
    val viewModel: DepositServiceViewModel by koinSharedViewModel()
    val sharedViewModel: AccountViewModel by koinViewModel()

    /**
     * Destination candidates for the bottom sheet. Only Card and Account entries are listed, and
     * an empty list makes the destination block open NewCurrencyAccountActivity instead.
     */
    val linkedItems = mutableListOf<Any?>()

    /**
     * Mirrors accountEvent, but it is read only when showCardInfo runs, so a change does not
     * redraw a balance already on screen.
     */
    var balanceHidden = false
    /**
     * Set in onViewCreated from depositEventLive; AmountTextWatcher reads its rest and minimum
     * amounts, and showSuccessDialog reads its currency code.
     */
    var deposit: DepositsDomain? = null
    var withdrawMode: WithdrawMode? = null
    /**
     * Written by AmountTextWatcher on every raw value change.
     */
    var enteredAmount = 0.0
    var sheetAdapter: TopUpSenderAdapter? = null
    /**
     * Last non-null item passed to showCardInfo; a null call leaves it unchanged.
     */
    var selectedItem: Parcelable? = null

    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires; its callback does nothing with the returned
     * result.
     */
    val accountLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun setNextButtonText() {
        binding.btnSend.text = getString(R.string.deposits_withdraw)
    }

    /**
     * Read from the arguments on every call rather than cached; null when there are no arguments
     * or no design under that key.
     */
    fun getDesign(): Design? = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

    /**
     * The last constructor argument, when invoked, re-requests replenishment sources for the
     * deposit's currency; it does nothing if the deposit or its currency code is null.
     */
    fun showSuccessDialog() {
        val dialogBinding = DepositSuccessBinding.inflate(
            layoutInflater, null, false
        )
        replaceWithTopAnimation(
            BindingDialogFragment(
                dialogBinding,
                R.layout.deposit_success,
                UtilitiesSuccessBinder(this, 1),
                { deposit?.monetaryValues?.currencyCode?.let { viewModel.getDepositReplenishmentSources(it) } }
            )
        )
    }

    /**
     * A non-null item replaces the open-new-card block with its details and is stored in
     * selectedItem and viewModel.savedState. An item that is neither Card nor Account still
     * reveals the info block but leaves its views as they were. A null item shows the
     * open-new-card block and disables Send.
     */
    fun showCardInfo(item: Parcelable?) {
        ViewUtils.setVisible(binding.mcvReplenishCardBlock)
        val cvInfo = binding.clCardInfo
        val cvAdd = binding.clOpenNewCard

        if (item != null) {
            selectedItem = item
            cvAdd.hide()
            ViewUtils.setVisible(cvInfo)
            when (item) {
                is Card -> {
                    ViewUtils.setVisible(binding.ivCard)
                    binding.ivCard.load(item.displayedInfo.backgroundImageSmall)
                    binding.tvCardName.text = getString(R.string.card_info_block_item_for, item.displayedInfo.title)
                    // When balances are hidden, only a mask and the currency symbol are shown:
                    // four asterisks, a space, then the card's symbol.
                    if (!balanceHidden) {
                        val balance = item.balances.amount
                        val symbol = item.displayedInfo.currencySymbol
                        binding.tvCardBalance.setAmountText(balance, symbol, item.displayedInfo.isShowCoins)
                    } else {
                        binding.tvCardBalance.text = "**** " + item.displayedInfo.currencySymbol
                    }
                }

                is Account -> {
                    // Accounts have no card image, so the image view is hidden and the title is
                    // built from the account's currency.
                    binding.ivCard.hide()
                    binding.tvCardName.text = getString(
                        R.string.card_info_block_item_for,
                        getString(R.string.account_currency, item.balances.currency)
                    )
                    if (!balanceHidden) {
                        binding.tvCardBalance.setAmountText(
                            item.balances.amount,
                            item.displayedInfo.currencySymbol,
                            item.displayedInfo.isNeedShowCoins
                        )
                    } else {
                        binding.tvCardBalance.text = "**** " + item.displayedInfo.currencySymbol
                    }
                }
            }
            viewModel.savedState = item
        } else {
            cvInfo.hide()
            cvAdd.setVisible()
            binding.tvOpenNewCard.text = getString(R.string.open_new_card)
            applyButtonState(
                false,
                binding.btnSend,
                null,
                BankUtils.parseColorOrNull(getDesign()?.buttonColor)
            )
        }
    }

    /**
     * An error call sets the error background and a non-error call sets it to null, so an empty
     * message with false removes both the text and the highlight.
     */
    fun showAmountError(message: String, error: Boolean) {
        val amountStatus = binding.tvAmountStatus
        amountStatus.text = message
        val drawable = if (error) {
            ContextCompat.getDrawable(requireContext(), R.drawable.background_text_error)
        } else null
        amountStatus.background = drawable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val design = getDesign()
        // Read before the deposit block below, which branches on it; with no mode, the title,
        // prefill and Send listener stay unset.
        withdrawMode = arguments?.getParcelable("EXTRA_WITHDRAW_MODE")

        // A background from the design is used first, otherwise the bundled deposit image; the
        // I-SCARB check further down may still replace either.
        val background = design?.screens?.openedDepositWithdraw?.background
        if (background != null) {
            binding.ivDepositBackground.loadBackgroundImage(background)
        } else {
            binding.ivDepositBackground.setImageResource(R.drawable.background_products_deposit_details_top_up_full)
        }

        // The design radius is scaled by screen density; the button block rounds only its top
        // corners and the background image only its bottom corners.
        design?.buttonCornerRadius?.toInt()?.let { corner ->
            val radius = resources.scaleByDensity(corner)
            binding.btnSend.cornerRadius = radius.toInt()
            binding.btnDecideLater.cornerRadius = radius.toInt()
            val drawable = ShapeAppearanceModel.builder().apply {
                setTopLeftCornerSize(radius)
                setTopRightCornerSize(radius)
            }.build()
            binding.mcvButtonBlock.shapeAppearanceModel = drawable

            val drawableLeft = ShapeAppearanceModel.builder().apply {
                setBottomLeftCornerSize(radius)
                setBottomRightCornerSize(radius)
            }.build()
            binding.ivDepositBackground.shapeAppearanceModel = drawableLeft
        }

        // Each colour is applied only when parseColorOrNull returns non-null; otherwise the
        // layout's default stays.
        BankUtils.parseColorOrNull(design?.buttonStrokeColor)?.let {
            binding.btnDecideLater.strokeColor = ColorStateList.valueOf(it.toInt())
        }

        BankUtils.parseColorOrNull(design?.buttonColor)?.let {
            binding.btnDecideLater.setTextColor(it.toInt())
            binding.btnSend.backgroundTintList = ColorStateList.valueOf(it.toInt())
        }

        // The view is disabled during the back press and re-enabled 400 ms later, which blocks
        // repeated taps in that window; the destination block below uses the same pattern.
        binding.ivBack.setOnClickListener {
            it.disable()
            requireActivity().onBackPressed()
            it.postDelayed({
                it.enable()
            }, 400)
        }
        binding.mcvReplenishCardBlock.setOnClickListener {
            it.disable()
            // With no linked items, the user is sent to open a new account instead of choosing
            // one.
            if (linkedItems.isEmpty()) {
                accountLauncher.launch(
                    NewCurrencyAccountActivity.createIntent(
                        requireContext()
                    )
                )
            } else {
                val dialog = BottomSheetDialog(
                    requireContext(),
                    R.style.AppBottomSheetDialogThemeWhite
                )
                val bottomSheetBinding = BottomSheetCardsBinding.inflate(LayoutInflater.from(requireContext()))
                bottomSheetBinding.tvTitle.text = getString(R.string.deposits_withdraw_to)
                bottomSheetBinding.ivClose.setOnClickListener(BottomSheetDismissClickListener2(dialog))
                sheetAdapter = TopUpSenderAdapter(
                    isIn = false,
                    onClickCard = { card ->
                        showCardInfo(card)
                        dialog.dismiss()
                    },
                    onClickAccount = { DocumentClickListener(3, this, dialog)(it) }
                )
                bottomSheetBinding.rvCards.apply {
                    adapter = sheetAdapter
                }
                // Cards come first under their header, then accounts under theirs; an empty group
                // is skipped along with its header, so two cards and no accounts give three rows.
                val toDisplay = mutableListOf<SelectCardItem>()
                if (linkedItems.isNotEmpty()) {
                    linkedItems.filterIsInstance<Card>()
                        .takeIf { it.isNotEmpty() }?.let { list ->
                            toDisplay.add(0, SelectCardItem.HeaderItem(getString(R.string.p2p_my_cards)))
                            list.forEach { toDisplay.add(SelectCardItem.CardItem2(it)) }
                        }
                    linkedItems.filterIsInstance<Account>()
                        .takeIf { it.isNotEmpty() }?.let { list ->
                            toDisplay.add(SelectCardItem.HeaderItem(getString(R.string.p2p_my_accounts)))
                            list.forEach { toDisplay.add(SelectCardItem.AccountItem(it)) }
                        }
                }
                sheetAdapter?.submitList(toDisplay)
                // Dragging is off, but the sheet stays hideable and cancelable; it is set to the
                // expanded state after show so that it opens fully.
                dialog.behavior.apply {
                    isDraggable = false
                    isHideable = true
                }
                dialog.setCancelable(true)
                dialog.setContentView(bottomSheetBinding.root)
                dialog.show()
                dialog.setOnDismissListener(EmptyDismissListener10())
                dialog.setOnCancelListener(NoOpCancelListener4())
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            it.postDelayed({
                it.enable()
            }, 400)
        }

        // Send starts disabled, and only an AmountValid event handled in handleItem enables it.
        applyButtonState(
            false,
            binding.btnSend,
            null,
            BankUtils.parseColorOrNull(getDesign()?.buttonColor)
        )

        // Attached before the deposit block below calls setText, so the prefilled amounts reach it
        // as text changes; deposit is assigned before that setText, so the watcher sees the
        // deposit's limits.
        binding.etAmount.addTextChangedListener(AmountTextWatcher(binding, this, binding.etAmount))

        // Any value other than true, including null, counts as balances shown.
        sharedViewModel.accountEvent.observe(
            viewLifecycleOwner,
            FunctionObserver { hidden ->
                balanceHidden = hidden == true
            }
        )

        // The sources (Result<Senders>): ResultDispatcher4's default arm (kind 21) shows the progress,
        // picks the card or account and turns Send on when there is one.
        viewModel.sendersResult.observe(viewLifecycleOwner) { ResultDispatcher4(this, 21)(it) }
        // sendEvent carries the watcher's validation results; unitResult and
        // brokenDepositSecondEvent carry the answers to the Send and terminate requests.
        viewModel.sendEvent.observe(viewLifecycleOwner, FunctionObserver(::handleItem))
        viewModel.unitResult.observe(viewLifecycleOwner, FunctionObserver(::handleSend))
        viewModel.brokenDepositSecondEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(::handleBrokenDepositSuccess)
        )
        // Only the value present at this moment is used; when it is null nothing below runs, the
        // header stays empty and no sources are requested.
        viewModel.depositEventLive.value?.let {
            deposit = it
            binding.apply {
                // This product type swaps in the savings background, replacing any design
                // background loaded above.
                if (it.product?.typeCode == "I-SCARB") {
                    ivDepositBackground.setImageResource(R.drawable.background_products_savings_details)
                }
                // Falls back to the product's type name when the custom name is null, blank or not
                // decodable Base64.
                tvSavingsTitle.text = it.product?.customName.decodeBase64(Base64.DEFAULT) ?: it.product?.typeName
                // A missing rest amount shows 0 and a missing currency code shows the UAH symbol
                // here, while the symbol beside the input falls back to an empty code.
                tvSavingsAmount.setAmountText(
                    it.monetaryValues?.restAmount ?: 0,
                    BankUtils.currencySymbol(it.monetaryValues?.currencyCode ?: "UAH"),
                    true
                )
                tvCurrencySymbol.text = BankUtils.currencySymbol(it.monetaryValues?.currencyCode ?: "")
                tvDepositDescription.text = getString(
                    R.string.deposits_up_to_interest_savings_rate,
                    it.monetaryValues?.percentRate.toString()
                )
                // Partial withdrawal prefills the minimum amount and leaves the field editable.
                // Full withdrawal and termination prefill the whole rest amount, make the field
                // non-focusable and show an alert in the error style.
                if (withdrawMode is WithdrawMode.PartialWithdraw) {
                    tvScreenTitle.text = getString(R.string.deposits_partial_wihdraw)
                    etAmount.setText(it.partEarlyTerminationItemEntity?.minimumAmount?.toString())
                    btnSend.setOnClickListener(
                        DepositClickListener(it, this@EarlyTerminationDepositFragment)
                    )
                } else if (withdrawMode is WithdrawMode.FullWithdraw) {
                    tvScreenTitle.text = getString(R.string.deposits_full_wihdraw)
                    etAmount.apply {
                        setText(it.monetaryValues?.restAmount?.toString())
                        isFocusable = false
                    }
                    showAmountError(getString(R.string.deposit_withdraw_all_amount_alert), true)
                    btnSend.setOnClickListener(FullWithdrawClickListener(this@EarlyTerminationDepositFragment))
                } else if (withdrawMode is WithdrawMode.TerminateDeposit) {
                    tvScreenTitle.text = getString(
                        R.string.deposits_wihdraw_terminate,
                        it.product?.customName.decodeBase64(Base64.NO_WRAP) ?: it.product?.typeName
                    )
                    etAmount.apply {
                        setText(it.monetaryValues?.restAmount?.toString())
                        isFocusable = false
                    }
                    showAmountError(getString(R.string.deposit_withdraw_close_alert), true)
                    // The termination request (PUT deposits/{id}/broken); the deposit's screen below shows its answer.
                    btnSend.setOnClickListener { terminationDeposit(viewModel) }
                    btnSend.text = getString(
                        R.string.deposits_wihdraw_terminate,
                        it.product?.customName.decodeBase64(Base64.NO_WRAP) ?: it.product?.typeName
                    )
                    // Only the termination mode shows the decide-later button.
                    btnDecideLater.setOnClickListener(DecideLaterClickListener(this@EarlyTerminationDepositFragment))
                    btnDecideLater.setVisible()
                    btnDecideLater.text = getString(R.string.deposits_withdraw_btn_later)
                }
            }
            // Requested last, after the sendersResult observer is registered, so its answer is
            // handled.
            it.monetaryValues?.currencyCode?.let { code -> viewModel.getDepositReplenishmentSources(code) }
        }
    }

    /**
     * Anything that is not a Result, or a Result in a status other than ERROR or SUCCESS, is
     * ignored.
     */
    private fun handleBrokenDepositSuccess(result: Any?) {
        val res = result as? Result<*>
        when (res?.status) {
            Result.Status.ERROR -> handleError(res.error!!)
            Result.Status.SUCCESS -> {
                // The deposits are reloaded before the success shows (the first commit's MultiCallbackHandler else arm).
                viewModel.refreshDeposits()
                showSuccessDialog()
            }
            else -> {}
        }
    }

    /**
     * Same routing as handleBrokenDepositSuccess, except that success shows the dialog without
     * reloading deposits.
     */
    private fun handleSend(result: Any?) {
        val res = result as? Result<*>
        when (res?.status) {
            Result.Status.ERROR -> handleError(res.error!!)
            Result.Status.SUCCESS -> showSuccessDialog()
            else -> {}
        }
    }

    /**
     * Both limit events share one message and disable Send. AmountValid clears the message and its
     * highlight and enables Send. Any other value is ignored.
     */
    private fun handleItem(item: Any?) {
        when (item) {
            is DepositServiceViewModel.DepositSourceItem.MaxAmountExceeded,
            is DepositServiceViewModel.DepositSourceItem.MinAmountNotReached -> {
                showAmountError(getString(R.string.deposits_withdraw_amount_error), true)
                applyButtonState(
                    false,
                    binding.btnSend,
                    null,
                    BankUtils.parseColorOrNull(getDesign()?.buttonColor)
                )
            }

            is DepositServiceViewModel.DepositSourceItem.AmountValid -> {
                showAmountError("", false)
                applyButtonState(
                    true,
                    binding.btnSend,
                    null,
                    BankUtils.parseColorOrNull(getDesign()?.buttonColor)
                )
            }
        }
    }

    /**
     * Each entry in error.errors is handled on its own, so an error with several entries can open
     * several dialogs. Each unmatched entry hands the whole error to the base handler, once per
     * such entry.
     */
    override fun handleError(error: Result.Error) {
        for (domain in error.errors) {
            // Protocol, 500 and I/O errors each show a dialog whose close action goes back; a 500
            // flagged for the error screen opens that screen instead.
            if (domain is ProtocolError) {
                val message = domain.message ?: getString(R.string.error_message)
                showErrorDialog(
                    message = message,
                    onClose = { requireActivity().onBackPressed() }
                )
                continue
            }
            if (domain is Error500) {
                if (domain.isShowErrorScreen) {
                    NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    continue
                }
                val message = domain.message ?: getString(R.string.error_500)
                showErrorDialog(
                    message = message,
                    onClose = { requireActivity().onBackPressed() }
                )
                continue
            }
            // ErrorIo is matched by equality rather than by a type check.
            if (domain == ErrorIo) {
                showErrorDialog(
                    message = getString(R.string.error_no_internet_connection),
                    onClose = { requireActivity().onBackPressed() }
                )
                continue
            }
            super.handleError(error)
        }
    }

    /**
     * The inset is applied as top padding of the toolbar container, not as a margin.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.updatePadding(top = topInset)
    }

    companion object
}

// Decodes a Base64 product name; null when the name is missing, blank or not decodable.
private fun String?.decodeBase64(flags: Int): String? {
    if (this == null || isBlank()) return null
    return try {
        // A decoding failure, such as input that is not valid Base64, is caught and yields null;
        // decoded bytes are read as UTF-8.
        String(Base64.decode(this, flags), Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }
}
