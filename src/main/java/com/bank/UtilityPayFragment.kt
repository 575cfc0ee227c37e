/*
 * Runs a utility bill payment screen. Its arguments carry the check data, the provider field set,
 * the region, the category and an optional template, and onViewCreated hands them to the shared
 * UtilitiesPayViewModel before mirroring that view model's LiveData into the layout: senders, debt
 * and fee, loading, errors, the amount check and the payment check. A sender reaches showSender in
 * two ways, from the first loaded card or from a picker result delivered to resultLauncher, and
 * showSender reports it back with selectSender. The amount watcher, the Pay button and the
 * template-name dialog all write to the same view model. The fragment itself keeps only the
 * current design, the sender list and the balance mask flag.
 */
package com.bank

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.Template
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityCheckData
import com.bank.domain.model.utilities.UtilityCheckProduct
import com.bank.domain.model.utilities.UtilityRegion
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id given to BaseFragment2 must be the layout that FragmentUtlityPayNewBinding binds,
 * because binding is built from this fragment's view.
 */
class UtilityPayFragment : BaseFragment2(R.layout.fragment_utlity_pay_new) {
    companion object {
        /** The arguments under the keys the lazy properties below (and onViewCreated's region) read. */
        fun newInstance(
            checkData: UtilityCheckData,
            fieldSet: FieldSetItem,
            template: Template?,
            region: UtilityRegion?,
            category: UtilityCategory?
        ) = UtilityPayFragment().withArgs {
            // Each key here must match the key its reader uses. utilityCheckData, fieldSet and
            // utilityCategory read theirs with !!, so a null check data, field set or category
            // throws on first access in onViewCreated. Template and region may be null.
            putParcelable("EXTRA_UTILITY_CHECK_DATA", checkData)
            putParcelable("EXTRA_FIELD_SET", fieldSet)
            putParcelable("EXTRA_TEMPLATE", template)
            putParcelable("EXTRA_UTILITY_REGION", region)
            putParcelable("EXTRA_UTILITY_CATEGORY", category)
        }
    }

    val binding: FragmentUtlityPayNewBinding by viewBinding(FragmentUtlityPayNewBinding::bind)
    /**
     * sharedViewModel gives the activity-scoped instance, so the region, check data, category and
     * selected sender set here are shared with other fragments of the same activity.
     */
    val utilityPayViewModel: UtilitiesPayViewModel by sharedViewModel()

    /**
     * Lazy, so the arguments are read on first use, which is after the fragment has its arguments.
     */
    val utilityCheckData: UtilityCheckData by lazy {
        requireArguments().getParcelable<UtilityCheckData>("EXTRA_UTILITY_CHECK_DATA")!!
    }
    val fieldSet: FieldSetItem by lazy {
        requireArguments().getParcelable<FieldSetItem>("EXTRA_FIELD_SET")!!
    }
    /**
     * Optional: arguments?. with no !!, so a missing entry just skips the matching block in
     * onViewCreated.
     */
    private val template: Template? by lazy {
        arguments?.getParcelable<Template>("EXTRA_TEMPLATE")
    }
    private val utilityProduct: UtilityCheckProduct? by lazy {
        arguments?.getParcelable<UtilityCheckProduct>("EXTRA_UTILITY_PRODUCT")
    }
    private val utilityCategory: UtilityCategory by lazy {
        requireArguments().getParcelable<UtilityCategory>("EXTRA_UTILITY_CATEGORY")!!
    }

    /**
     * viewModel() scopes this and cardViewModel to this fragment, unlike utilityPayViewModel. Here
     * this one is only asked to loadAccounts, and cardViewModel supplies the design.
     */
    private val paymentViewModel: AccountViewModel by viewModel()

    private val cardViewModel: DesignViewModel by viewModel()

    /**
     * Null until cardViewModel.design emits. Every use reads it with ?., so dialogs and Pay use
     * default colour and corner radius until then.
     */
    var design: Design? = null
    var topUpSenderAdapter: TopUpSenderAdapter? = null
    private var isSenderBlockShown: Boolean = false
    private var senderTitle: String? = null
    /**
     * Cleared and refilled on each non-null cardsAndAccounts emission, so it always holds the
     * latest sender list.
     */
    val items = ArrayList<Parcelable>()

    /**
     * Read only by showSender: while false the real balance is written, and while true a mask with
     * the currency symbol is written.
     */
    private var isBalanceHidden: Boolean = false

    /**
     * Sets the Pay label and the currency sign shown next to the amount field.
     */
    override fun setNextButtonText() {
        val binding = binding
        binding.btnPay.text = getString(R.string.utilities_coninue_pay)
        binding.tvCurrencySymbol.text = "\u20b4"
    }

    /**
     * minAmount and maxAmount go into the string's two placeholders through plain toString, with
     * no currency formatting.
     */
    fun getAmountErrorMessage(): String {
        return getString(
            R.string.utilities_amount_error,
            utilityPayViewModel.minAmount.toString(),
            utilityPayViewModel.maxAmount.toString()
        )
    }

    /**
     * Registered as a property initializer because AndroidX allows registerForActivityResult only
     * before the fragment is started. A later call throws.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK with a Parcelable under EXTRA_CARD_OR_ACCOUNT reaches showSender.
                // A cancel or a missing extra leaves the current sender as it is.
                result.data?.extras?.getParcelable<Parcelable>("EXTRA_CARD_OR_ACCOUNT")?.let { card ->
                    showSender(card)
                }
            }
        }

    @SuppressLint("SetTextI18n")
    fun showSender(senderItem: Parcelable?) {
        val binding = binding
        binding.mcvCardSenderBlock.show()
        val clCardInfo = binding.clCardInfo
        val clOpenNewCard = binding.clOpenNewCard
        if (senderItem != null) {
            when (senderItem) {
                is Card -> {
                    binding.mcvCard.show()
                    // Only a Card gets the side margins and the background image. An Account
                    // hides mcvCard and clears the margins.
                    binding.llSenderInfoBlock.setMargins(
                        left = resources.getDimension(R.dimen.text_margin_top).toInt(),
                        right = resources.getDimension(R.dimen.text_margin_top).toInt()
                    )
                    binding.ivCardSenderBackground.load(senderItem.displayedInfo.backgroundImageSmall)
                    // A Card is named by displayedInfo.title and its coins flag is isShowCoins.
                    // The Account branch uses product.name and isNeedShowCoins instead.
                    binding.tvCardSenderName.text = getString(R.string.enter_amount_exchange_from_card, senderItem.displayedInfo.title)
                    if (!isBalanceHidden) {
                        binding.tvCardSenderBalance.setAmountText(
                            senderItem.balances.amount,
                            senderItem.displayedInfo.currencySymbol,
                            senderItem.displayedInfo.isShowCoins
                        )
                    } else {
                        // balance is hidden: show a mask instead of the amount
                        binding.tvCardSenderBalance.text = "**** ${senderItem.displayedInfo.currencySymbol}"
                    }
                }
                is Account -> {
                    binding.mcvCard.hide()
                    binding.llSenderInfoBlock.setMargins(left = 0, right = 0)
                    binding.tvCardSenderName.text =
                        getString(R.string.enter_amount_exchange_from_card, senderItem.product.name)
                    if (!isBalanceHidden) {
                        binding.tvCardSenderBalance.setAmountText(
                            senderItem.balances.amount,
                            senderItem.displayedInfo.currencySymbol,
                            senderItem.displayedInfo.isNeedShowCoins
                        )
                    } else {
                        binding.tvCardSenderBalance.text = "**** ${senderItem.displayedInfo.currencySymbol}"
                    }
                }
            }
            clOpenNewCard.hide()

            clCardInfo.show()
            // Called after the view is updated, so the view model pays from the sender the row now
            // shows.
            utilityPayViewModel.selectSender(senderItem)
        } else {
            clCardInfo.hide()
            clOpenNewCard.show()
            val openNewCard = getString(R.string.open_new_card)
            binding.tvOpenNewCard.text = openNewCard
            // Pay stays disabled until a non-null sender arrives. The button colour comes from the
            // design, or null if no design has arrived yet.
            applyButtonState(
                false,
                binding.btnPay,
                null,
                BankUtils.parseColorOrNull(design?.buttonColor)
            )
        }
    }

    /**
     * Opens a bottom sheet that asks for a template name, prefilled with the provider title, and
     * on btnAction passes the typed name to saveTemplate.
     */
    fun showTemplateNameDialog() {
        val context = requireContext()
        val dialogTemplateNamingBinding =
            BottomSheetTemplateBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = BottomSheetDialog(context, R.style.RoundedBottomSheetDialog)
        FragmentNavigator.showKeyboard(requireActivity(), dialogTemplateNamingBinding.etTemplateName)
        // buttonCornerRadius is in dp and is converted to pixels for the button.
        design?.buttonCornerRadius?.apply {
            dialogTemplateNamingBinding.btnAction.cornerRadius =
                resources.dpToPx(this).toInt()
        }
        dialogTemplateNamingBinding.tvTitle.text =
            getString(R.string.dialog_enter_template_name_title)
        dialogTemplateNamingBinding.btnAction.text =
            getString(R.string.dialog_enter_template_name_button)
        dialogTemplateNamingBinding.etTemplateName.addTextChangedListener(
            TemplateNameTextWatcher(
                dialogTemplateNamingBinding.etTemplateName, this, dialogTemplateNamingBinding
            )
        )
        // The close icon dismisses the dialog without saving, then leaves the screen with a back
        // press.
        dialogTemplateNamingBinding.ivClose.setOnClickListener {
            dialog.dismiss()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        dialogTemplateNamingBinding.btnAction.setOnClickListener {
            // The text is passed exactly as typed, with no trimming.
            utilityPayViewModel.saveTemplate(dialogTemplateNamingBinding.etTemplateName.text.toString())
            dialog.dismiss()
        }

        dialogTemplateNamingBinding.etTemplateName.setText(fieldSet.title)
        // The caret goes after the prefilled title. This must follow setText: on an empty field, a
        // selection index beyond the text length throws IndexOutOfBoundsException.
        dialogTemplateNamingBinding.etTemplateName.setSelection(fieldSet.title.length)
        // With dragging off, the sheet cannot be swiped away, even though it is hideable.
        dialog.behavior.isDraggable = false
        dialog.behavior.isHideable = true
        // The dialog cannot be cancelled with a tap outside, so it closes only through btnAction,
        // which saves the template and then dismisses it, or through the close icon.
        dialog.setCancelable(false)
        // The content is set before show, so the sheet opens with the naming layout.
        dialog.setContentView(dialogTemplateNamingBinding.root)
        dialog.show()
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {

        })
        dialog.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface) {

            }
        })

    }

    /**
     * The order matters. The view model's inputs are set before the observers are attached, and
     * the amount watcher is attached before the template amount is written. As a result, the
     * prefilled amount goes through UtilityAmountWatcher just like typed input.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // May be null. It overwrites any region already held by the shared view model.
        utilityPayViewModel.selectedRegion = arguments?.getParcelable<UtilityRegion>("EXTRA_UTILITY_REGION")
        utilityPayViewModel.checkData = utilityCheckData
        utilityPayViewModel.selectedCategory = utilityCategory
        utilityProduct?.let { utilityPayViewModel.setProduct(it) }
        binding.tvCategoryName.text = utilityCategory.catName
        utilityPayViewModel.cardsAndAccounts.observe(viewLifecycleOwner) { senderItems ->
            if (senderItems != null) {
                // Only the first sender is looked at (cards come before accounts). It is shown
                // only if it is a Card, so an Account at position 0 leaves the sender block alone.
                // The senders are also the list the sender picker (SendFromClickListener) offers.
                items.clear()
                items.addAll(senderItems)
                if (senderItems.isNotEmpty()) {
                    (senderItems[0] as? Card)?.let { card ->
                        showSender(card)
                    }
                }
            }
        }
        // If debt is null, neither debt nor fee is written. The fee row is shown only when fee is
        // non-null, and is otherwise left as it was. For example, a debt of 12.5 goes to
        // setAmountText as 12.5 in BigDecimal form, while exactly 0.0 gets the fixed text.
        utilityPayViewModel.checkDetails.observe(viewLifecycleOwner) { detailsItem ->
            if (detailsItem?.debt != null) {
                // A zero debt is written as the fixed text "0.00" plus the symbol instead of going
                // through setAmountText. Utility payments are in hryvnia (the screen's fixed
                // currency symbol).
                if (detailsItem.debt == 0.00) {
                    binding.tvDebt.text = "0.00 \u20b4"
                } else {
                    binding.tvDebt.setAmountText(
                        amount = detailsItem.debt.toBigDecimal(),
                        currencyCode = "\u20b4",
                        hasCommission = true
                    )
                }
                if (detailsItem.fee != null) {
                    binding.tvFee.show()
                    if (detailsItem.fee == 0.00) {
                        binding.tvFee.text = "0.00 \u20b4"
                    } else {
                        binding.tvFee.setAmountText(
                            amount = detailsItem.fee.toBigDecimal(),
                            currencyCode = "\u20b4",
                            hasCommission = true
                        )
                    }
                }
            }
        }
        // A toast is shown for every emission, whatever its value.
        utilityPayViewModel.paymentSuccess.observe(viewLifecycleOwner) {
            showCustomToast(getString(R.string.toast_payment_success))
        }
        // While loading, Pay is disabled. When a false value arrives, Pay is enabled again.
        utilityPayViewModel.loading.observe(viewLifecycleOwner) {
            applyButtonState(
                !it,
                binding.btnPay,
                null,
                BankUtils.parseColorOrNull(design?.buttonColor)
            )
        }
        utilityPayViewModel.error.observe(viewLifecycleOwner) { error ->
            showError(error)
        }
        // The amount check's outcome greys Pay and shows its message; Pay is on again once the
        // typed amount passes the server's payment check.
        utilityPayViewModel.amountCheckError.observe(viewLifecycleOwner) { PayActionHandler(this, 1)(it) }
        // Only SUCCESS enables Pay. Any other status leaves the button as the earlier observers
        // set it.
        utilityPayViewModel.paymentCheckResult.observe(viewLifecycleOwner) {
            if (it.status == Result.Status.SUCCESS) applyButtonState(true, binding.btnPay, null, BankUtils.parseColorOrNull(design?.buttonColor))
        }
        // The design is cached before subscribeDesignRoom, so its first emission lands in the
        // design field.
        cardViewModel.design.observe(viewLifecycleOwner) { design = it }
        cardViewModel.subscribeDesignRoom()
        paymentViewModel.loadAccounts()

        binding.etAmount.addTextChangedListener(UtilityAmountWatcher(this, binding.etAmount))
        // Pay only triggers onPayClick. Whether the button can be tapped is decided by the
        // observers above.
        binding.btnPay.setOnClickListener { utilityPayViewModel.onPayClick() }
        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The sender picker of this screen: a sheet of the senders (items), or opening a new
        // account when there is none.
        binding.mcvCardSenderBlock.setOnClickListener(SendFromClickListener(this))
        // The provider info sheet of this screen (payee name, account, MFO of the check data).
        binding.ivProviderInfo.setOnClickListener(CommunalProductInfoClickListener(this))

        // The provider title here is also the default template name in showTemplateNameDialog.
        binding.tvProviderTitle.text = fieldSet.title

        utilityProduct?.let {
            utilityPayViewModel.setProduct(it)
        }

        // A blank logo leaves ivLogo as the layout defines it. Any other logo is passed through
        // BankUtils.decodeLogo before loading.
        val logo = fieldSet.utilityProvider.service.logo
        if (!logo.isBlank()) {
            binding.ivLogo.load(BankUtils.decodeLogo(logo))
        }

        // The template amount is written through string interpolation, and the etAmount watcher,
        // already attached, sees it.
        template?.let {
            val params = it.params // Параметры из шаблона
            binding.etAmount.setText("${params.amount}")
        }
    }

    /**
     * Walks error.errors one item at a time. ProtocolError, Error500 and ErrorIo each open their
     * own dialog, whose action goes back. An Error500 with isShowErrorScreen opens the server
     * error screen instead of a dialog. Each other item calls super.showError with the whole
     * error. For example, a ProtocolError followed by ErrorIo gives two dialogs.
     */
    override fun showError(error: Result.Error) {
        for (domain in error.errors) {
            if (domain is ProtocolError) {
                // A null message falls back to the generic error text. Error500 falls back to
                // error_500 in the same way.
                val message = domain.message ?: getString(R.string.error_message)
                showErrorDialog(
                    null,
                    null,
                    null,
                    null,
                    DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius),
                    null,
                    message,
                    { requireActivity().onBackPressedDispatcher.onBackPressed() },
                )
                continue
            }
            if (domain is Error500) {
                if (domain.isShowErrorScreen) {
                    val activity = requireActivity()
                    NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, activity)
                    continue
                }
                val message = domain.message ?: getString(R.string.error_500)
                showErrorDialog(
                    null,
                    null,
                    null,
                    null,
                    DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius),
                    null,
                    message,
                    { requireActivity().onBackPressedDispatcher.onBackPressed() },
                )
                continue
            }
            // Compared with ==, so ErrorIo is matched as a single object, not by type.
            if (domain == ErrorIo) {
                val message = getString(R.string.error_no_internet_connection)
                showErrorDialog(
                    null,
                    null,
                    null,
                    null,
                    DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius),
                    null,
                    message,
                    { requireActivity().onBackPressedDispatcher.onBackPressed() },
                )
                continue
            }
            super.showError(error)
        }
    }

    /**
     * The top margin is set to the inset, so the toolbar sits below the status bar.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.llToolbar.setMargins(top = topInset)
    }

}
