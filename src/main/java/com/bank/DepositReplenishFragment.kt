/*
 * Runs a deposit replenishment screen: it styles itself from an optional Design in the arguments,
 * loads the user's cards and accounts, lets the user pick one as the source and shows the outcome.
 * Products arrive through the fragment-scoped accountsViewModel, are copied into the accounts list
 * and forwarded to the activity-scoped replenishViewModel. A pick goes through setCardOrAccount,
 * which fills the source block and hands the product to replenishViewModel. The fragment then
 * watches that view model's LiveData to enable the button, report errors or open the success
 * dialog. All wiring happens in onViewCreated, so listeners and observers live only as long as the
 * view.
 */
package com.bank

import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.onFailure
import com.bank.domain.model.onSuccess
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.deposits.DepositTermRangeDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.ShapeAppearanceModel
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.UiHelpers

class DepositReplenishFragment : BaseFragment2(R.layout.fragment_replenish_new_deposit) {
    /**
     * Built by viewBinding from ViewBinder, which throws if any required view is absent from the
     * inflated layout.
     */
    private val binding by viewBinding(ViewBinder)

    /**
     * Scoped to the host activity, so the chosen source, term range and replenishment state are
     * shared with other fragments of that activity.
     */
    val replenishViewModel by activityViewModel<AgreementViewModel>()
    /**
     * Scoped to this fragment; used here only to load the cards and accounts and publish the
     * result.
     */
    private val accountsViewModel by viewModel<CardsAndAccountsViewModel>()

    /**
     * Refilled from each successful accounts result, replacing the products held before.
     */
    val accounts = mutableListOf<Parcelable>()
    /**
     * When true, setCardOrAccount shows "****" and the currency symbol instead of the formatted
     * balance.
     */
    private var isBalanceHidden = false

    /**
     * Both are assigned when a replenishment succeeds, before the success dialog is built with
     * this fragment passed to its binder; they stay empty until then.
     */
    var replenishTitle = ""
    var replenishSubtitle = ""

    /**
     * Text from the comment sheet. It lives only as long as this fragment instance and is loaded
     * into the sheet's field each time the sheet opens.
     */
    private var comment = ""
    /**
     * Set in onViewCreated to the view model's selected range when that is non-null, otherwise to
     * its default range; it stays null if both are null.
     */
    var depositTermRange: DepositTermRangeDomain? = null

    /**
     * Fills the title, button label, info text and fee text from fixed string resources; nothing
     * from the view models is used.
     */
    override fun setNextButtonText() {
        with(binding) {
            tvScreenTitle.text = getString(R.string.deposits_replenishment_screen_title)
            btnDepositReplenish.text = getString(R.string.deposits_replenish)

            tvReplenishmentInfo.text = getString(R.string.deposits_new_replenishment_description)
            tvFee.text = getString(R.string.deposits_replenishment_screen_fee)
        }
    }

    /**
     * Returns null when there are no arguments or no Design under EXTRA_SCREEN_DESIGN. It is read
     * again wherever a design value is needed rather than cached, and a null result means the
     * bundled drawables and default button look are kept.
     */
    fun getDesign(): Design? = arguments?.getParcelable<Design>(EXTRA_SCREEN_DESIGN)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val design = getDesign()
        with(binding) {
            // Each design image falls back to a bundled drawable when the design, its screens
            // block or the URL is null.
            design?.screens?.openNewDepositReplenish?.background?.let { url ->
                ivTitleBackground.loadBackgroundImage(url)
            } ?: kotlin.run {
                ivTitleBackground.setImageResource(R.drawable.background_products_deposit_details_top_up_full)
            }

            design?.screens?.openNewDepositReplenish?.openNewDepositReplenishDepositIcon?.let {
                ivDepositLogo.loadImageUrl(it)
            } ?: kotlin.run {
                ivDepositLogo.setImageResource(R.drawable.ic_deposit_with_circle_new_design)
            }

            // Design radii go through scaleByDensity before they are applied as view corner sizes.
            design?.cardInfoBlockCornerRadius?.let { cornerRadius ->
                val scaledRadius = resources.scaleByDensity(cornerRadius)
                mcvDepositInfoBlock.setRadius(scaledRadius)
            }

            // The tint is applied only when parseColorOrNull returns a colour; otherwise the
            // button keeps its own tint.
            BankUtils.parseColorOrNull(design?.buttonColor)?.let { buttonColor ->
                btnDepositReplenish.backgroundTintList =
                    ColorStateList.valueOf(buttonColor)
            }

            // One scaled radius rounds the button, the top corners of its container card and the
            // bottom corners of the header image, so the three shapes line up.
            design?.buttonCornerRadius?.let { cornerRadius ->
                val scaledRadius = resources.scaleByDensity(cornerRadius)
                btnDepositReplenish.cornerRadius = scaledRadius.toInt()

                val buttonShapeBuilder = ShapeAppearanceModel.Builder()
                buttonShapeBuilder.setTopLeftCornerSize(scaledRadius)
                buttonShapeBuilder.setTopRightCornerSize(scaledRadius)
                mcvButtonBlock.shapeAppearanceModel = buttonShapeBuilder.build()

                val backgroundShapeBuilder = ShapeAppearanceModel.Builder()
                backgroundShapeBuilder.setBottomLeftCornerSize(scaledRadius)
                backgroundShapeBuilder.setBottomRightCornerSize(scaledRadius)
                ivTitleBackground.shapeAppearanceModel = backgroundShapeBuilder.build()
            }

            // The button starts in the state applyButtonState gives for false. The
            // replenishmentFields observer enables it once a source account is set.
            applyButtonState(false, btnDepositReplenish, null, BankUtils.parseColorOrNull(design?.buttonColor))

            // This runs after the button-radius block, so when both radii are present the shape
            // built here replaces the header image shape set there.
            design?.cardInfoBlockCornerRadius?.let { cornerRadius ->
                val scaledRadius = resources.scaleByDensity(cornerRadius)
                val shapeAppearanceModel = UiHelpers.applyCornerShape(
                    scaledRadius,
                    scaledRadius,
                    binding.mcvButtonBlock,
                    scaledRadius,
                    scaledRadius
                )

                ivTitleBackground.shapeAppearanceModel = shapeAppearanceModel
            }

            // Savings deposits use their own header drawable.
            if (replenishViewModel.isSavingsDeposit()) ivTitleBackground.setImageResource(R.drawable.background_savings)

            progress.flProgress.hide()

            // The arrow is disabled for 400 ms so that repeated taps are ignored while the
            // activity finishes.
            ivBack.setOnClickListener { view ->
                view.disable()
                requireActivity().finish()
                view.postDelayed({ view.enable() }, 400)
            }

            // Opens a bottom sheet that cannot be cancelled or dragged, with the current comment
            // already in its field. Only the add button stores the edited text, and the close icon
            // discards it. Because back presses and outside taps are blocked, these two buttons
            // are the only ways to leave the sheet.
            llComment.setOnClickListener {
                val currentComment = comment
                val context = requireContext()
                val dialogBinding = DialogEnterCommentBinding.inflate(LayoutInflater.from(requireContext()))
                val dialog = BottomSheetDialog(context, R.style.RoundedBottomSheetDialog)
                FragmentNavigator.showKeyboard(requireActivity(), dialogBinding.etComment)
                dialogBinding.tvTitle.text = getString(R.string.dialog_enter_comment_title)
                dialogBinding.btnAddComment.text = getString(R.string.dialog_enter_comment_button_text)
                dialogBinding.etComment.setText(currentComment)
                dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }
                dialogBinding.btnAddComment.setOnClickListener {
                    comment = dialogBinding.etComment.text.toString()
                    dialog.dismiss()
                }
                val behavior = dialog.behavior
                behavior.isDraggable = false
                behavior.isHideable = true
                dialog.setCancelable(false)
                dialog.setContentView(dialogBinding.root)
                dialog.show()
                dialog.setOnDismissListener { }
                dialog.setOnCancelListener { }
            }

            depositTermRange = if (replenishViewModel.selectedDepositTermRange != null) replenishViewModel.selectedDepositTermRange
            else replenishViewModel.defaultDepositTermRange

            // Loading starts before the observer below is attached. A value already set on the
            // LiveData is still delivered when observation begins, so an early result is not lost.
            accountsViewModel.loadData()

            // Each tap first resets the button through applyButtonState(false, ...) and then asks
            // the shared view model to replenish. The outcome comes back through replenishResult
            // or error below.
            btnDepositReplenish.setOnClickListener {
                applyButtonState(
                    false,
                    btnDepositReplenish,
                    null,
                    BankUtils.parseColorOrNull(getDesign()?.buttonColor)
                )

                // Sends the request only when the replenishment fields are already filled in
                replenishViewModel.replenishDeposit()
            }

            // With no products loaded, a tap opens NewCurrencyAccountActivity through
            // cardPickerLauncher; otherwise a bottom sheet lists the products. The block is
            // disabled for 400 ms so a double tap cannot open two sheets.
            mcvReplenishCardBlock.setOnClickListener { view ->
                view.disable()
                if (accounts.isEmpty()) {
                    cardPickerLauncher.launch(
                        NewCurrencyAccountActivity.createIntent(requireContext())
                    )
                } else {
                    val context = requireContext()
                    val sheetBinding = BottomSheetSelectProductBinding.inflate(LayoutInflater.from(requireContext()))
                    val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeWhite)
                    sheetBinding.tvTitle.text = getString(R.string.replenish_for)
                    sheetBinding.ivClose.setOnClickListener { dialog.dismiss() }
                    // A fresh adapter is created for each opening. Picking a card or an account
                    // both go through setCardOrAccount and then close the sheet.
                    cardAdapter = TopUpSenderAdapter(
                        true,
                        null,
                        { card ->
                            setCardOrAccount(card)
                            dialog.dismiss()
                        },
                        { account ->
                            setCardOrAccount(account)
                            dialog.dismiss()
                        }
                    )
                    sheetBinding.rvProducts.adapter = cardAdapter

                    // Cards come first under their own header, then accounts
                    val items = ArrayList<SelectCardItem>()
                    if (accounts.isNotEmpty()) {
                        // A group with no members gets no header. For example, two cards and one
                        // account give five items: the cards header, card, card, the accounts
                        // header and then the account.
                        if (accounts.filterIsInstance<Card>().isNotEmpty()) {
                            items.add(0, SelectCardItem.HeaderItem(getString(R.string.p2p_my_cards)))
                            accounts.filterIsInstance<Card>().forEach { card ->
                                items.add(SelectCardItem.CardItem2(card))
                            }
                        }
                        if (accounts.filterIsInstance<Account>().isNotEmpty()) {
                            items.add(SelectCardItem.HeaderItem(getString(R.string.p2p_my_accounts)))
                            accounts.filterIsInstance<Account>().forEach { account ->
                                items.add(SelectCardItem.AccountItem(account))
                            }
                        }
                    }
                    cardAdapter?.submitList(items)

                    val behavior = dialog.behavior
                    behavior.isDraggable = false
                    behavior.isHideable = true
                    // Unlike the comment sheet, this one can be closed by back or an outside tap
                    // as well as by the close icon.
                    dialog.setCancelable(true)
                    dialog.setContentView(sheetBinding.root)
                    dialog.show()
                    dialog.setOnDismissListener { }
                    dialog.setOnCancelListener { }
                    // Expanded after show so the whole list is visible at once rather than only
                    // the peek height.
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                view.postDelayed({ view.enable() }, 400)
            }

            // On success the cards and accounts become the picker's products and are also
            // forwarded to the shared view model.
            accountsViewModel.cardsAndAccounts.observe(viewLifecycleOwner) { resultList ->
                resultList?.onSuccess {
                    accounts.clear()
                    accounts.addAll(it.cards)
                    accounts.addAll(it.accounts)
                    replenishViewModel.updateCardsAndAccounts(it.cards, it.accounts)
                }
                // A failed load goes through handleErrors and leaves accounts unchanged. If the
                // list is still empty, taps on the card block keep opening the new-account screen.
                resultList?.onFailure {
                    handleErrors(it)
                    progress.flProgress.hide()
                }
            }

            // Any new matching-accounts value clears the chosen source. The card block switches
            // back to the open-new-card prompt and the button look is reset.
            replenishViewModel.matchingAccounts.observe(viewLifecycleOwner) {
                setCardOrAccount(null)
            }

            replenishViewModel.replenishmentFields.observe(viewLifecycleOwner) {
                // Enabled only while the fields carry a non-empty accountFrom; a null fields
                // object counts as empty.
                btnDepositReplenish.isEnabled = !it?.accountFrom.isNullOrEmpty()
            }

            // Errors from the shared view model use the same handling as failed product loads, and
            // the progress overlay is hidden afterwards.
            replenishViewModel.error.observe(
                viewLifecycleOwner
            ) {
                handleErrors(it)
                binding.progress.flProgress.hide()
            }

            replenishViewModel.replenishResult.observe(viewLifecycleOwner) {
                // If the server message is empty, the default thank-you text is shown. The success
                // dialog (ResultScreenBinder 4) shows both texts; its button closes the activity.
                it.onSuccess { message ->
                    replenishTitle = message.first.ifEmpty { getString(R.string.deposits_replenishment_screen_thank_you) }
                    replenishSubtitle = message.second
                    // The titles are assigned before the dialog is built, because the dialog
                    // receives this fragment through ResultScreenBinder.
                    replaceWithTopAnimation(
                        BindingDialogFragment(
                            CreditResultBinding.inflate(LayoutInflater.from(requireContext())),
                            R.layout.dialog_replenish_deposit_success,
                            ResultScreenBinder(this@DepositReplenishFragment, 4),
                            null
                        )
                    )
                    binding.progress.flProgress.hide()
                }
            }

            // Tied to viewLifecycleOwner, so the callback is removed together with the view.
            // System back closes the whole activity instead of popping a fragment.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requireActivity().finish()
                    }
                })

        }
    }

    /**
     * Shows the chosen source in the card block, or the open-new-card prompt for null. A Card
     * shows its small background, its title and its balance; an Account shows its currency in the
     * title and leaves the background image as it was. Only a non-null product reaches
     * replenishViewModel.setAccountFrom. A null argument just resets the button look and does not
     * clear the source already held by the view model.
     */
    @SuppressLint("SetTextI18n")
    fun setCardOrAccount(parcelable: Parcelable?) {
        with(binding) {
            mcvReplenishCardBlock.show()

            if (parcelable != null) {
                clOpenNewCard.hide()
                clCardInfo.show()

                if (parcelable is Card) {
                    ivReplenishCardBackground.loadImageUrl(
                        parcelable.displayedInfo.backgroundImageSmall
                    )

                    tvCardName.text =
                        getString(
                            R.string.enter_amount_exchange_from_card,
                            parcelable.displayedInfo.title
                        )

                    if (!isBalanceHidden) {
                        tvCardBalance.setAmountText(
                            parcelable.balances.amount,
                            parcelable.displayedInfo.currencySymbol,
                            parcelable.displayedInfo.isShowCoins
                        )
                    } else {
                        tvCardBalance.text = "**** ${parcelable.displayedInfo.currencySymbol}"
                    }

                } else if (parcelable is Account) {
                    tvCardName.text =
                        getString(
                            R.string.enter_amount_exchange_from_card,
                            getString(R.string.account_currency, parcelable.balances.currency)
                        )

                    // Accounts take the coin flag from isNeedShowCoins, while cards use
                    // isShowCoins.
                    if (!isBalanceHidden) {
                        tvCardBalance.setAmountText(
                            parcelable.balances.amount,
                            parcelable.displayedInfo.currencySymbol,
                            parcelable.displayedInfo.isNeedShowCoins
                        )
                    } else {
                        tvCardBalance.text = "**** ${parcelable.displayedInfo.currencySymbol}"
                    }

                }

                replenishViewModel.setAccountFrom(cardOrAccount = parcelable)
            } else {
                clCardInfo.hide()
                clOpenNewCard.show()

                tvOpenNewCard.text = getString(R.string.open_new_card)
                applyButtonState(
                    false,
                    btnDepositReplenish,
                    null,
                    BankUtils.parseColorOrNull(getDesign()?.buttonColor)
                )
            }
        }
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is created. It is launched only from the card block when no products are
     * loaded.
     */
    private val cardPickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CompositeUtils()
        )

    /**
     * Replaced each time the product sheet opens, and null until the first opening.
     */
    private var cardAdapter: TopUpSenderAdapter? = null

    /**
     * Handles each entry of the error list in turn, so several entries can open several dialogs.
     * Protocol errors and server errors shown as dialogs close the activity when the dialog action
     * runs. A connection error offers a retry of replenishDeposit, and any other type goes to the
     * base handler.
     */
    override fun handleErrors(error: Result.Error) {
        error.errors.forEach { errorDomain ->
            when (errorDomain) {
                is ProtocolError -> {
                    // A null server message falls back to the generic error text.
                    val msg = errorDomain.message ?: getString(R.string.error_message)
                    val radius = getDesign()?.buttonCornerRadius
                    val design = DesignInfo(
                        buttonBackgroundColor = getDesign()?.buttonColor,
                        buttonCornerRadius = getDesign()?.buttonCornerRadius,
                    )
                    showErrorDialog(designInfo = design, cornerRadius = radius, message = msg) {
                        requireActivity().finish()
                    }
                }

                is Error500 -> {
                    // The server error itself decides whether a full error screen opens instead of
                    // a dialog.
                    if (errorDomain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val msg = errorDomain.message ?: getString(R.string.error_500)
                        val radius = getDesign()?.buttonCornerRadius
                        val design = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius,
                        )
                        showErrorDialog(designInfo = design, cornerRadius = radius, message = msg) {
                            requireActivity().finish()
                        }
                    }
                }

                ErrorIo -> {
                    val msg = getString(R.string.error_no_internet_connection)
                    val radius = getDesign()?.buttonCornerRadius
                    val design = DesignInfo(
                        buttonBackgroundColor = getDesign()?.buttonColor,
                        buttonCornerRadius = getDesign()?.buttonCornerRadius,
                    )
                    showErrorDialog(designInfo = design, cornerRadius = radius, message = msg) {
                        // The retry runs only while the fragment is still attached, so a tap after
                        // it has been removed does nothing.
                        if (isAdded) {
                            replenishViewModel.replenishDeposit()
                        }
                    }
                }

                else -> {
                    super.handleErrors(error)
                }
            }
        }
    }

    /**
     * Clearing the light-status-bar flag makes the status bar icons light. Padding the scroll view
     * by the top inset starts the content below the status bar.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars = false
        binding.scrollView.setPaddings(top = topInset)
    }

    companion object {
        /**
         * Argument key under which getDesign looks up the screen Design.
         */
        private const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"
    }
}
