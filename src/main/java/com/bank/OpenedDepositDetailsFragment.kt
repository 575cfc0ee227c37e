/*
 * Shows the details of an opened deposit and its actions: contract, rename, replenish,
 * auto-continue, early termination and partial or full withdrawal. onViewCreated first applies the
 * server design (background, icons, colors, corner radii), using bundled drawables wherever a
 * design value is missing. It then wires click handlers that either push a request flow into a
 * view model source or hand this fragment to a listener class. Observers tied to
 * viewLifecycleOwner show the results, and failures go to onResultError. DepositServiceViewModel
 * is activity-scoped, so its deposit and results are shared with the other steps of the activity;
 * the rates and categories view models belong to this fragment only.
 */
package com.bank

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.deposits.WithdrawMode
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.ShapeAppearanceModel
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * BaseFragment2 receives the layout id, and binding binds to the view built from it, so binding is
 * only usable between view creation and view destruction.
 */
class OpenedDepositDetailsFragment : BaseFragment2(R.layout.fragment_opened_deposit_details) {

    private val binding by viewBinding(BrokenDepositBinding::bind)
    /**
     * The property getter is renamed on the JVM so it does not clash with the explicit
     * getViewModel() below, which has the same signature.
     */
    @get:JvmName("getViewModelDelegate")
    val viewModel by activityViewModel<DepositServiceViewModel>()
    /**
     * Fragment-scoped, unlike viewModel: a rates request started here is not shared with other
     * screens of the activity.
     */
    private val ratesViewModel by viewModel<RatesViewModel>()
    private val productViewModel by viewModel<CategoriesViewModel>()

    /**
     * Null until onViewCreated fills it with period ids 0 and 1.
     */
    private var periodOptions: Map<Int, String>? = null

    private var isTermSelected = false

    private var designSettings: DepositDetailsAdapter? = null
    var designInfo: ((Boolean) -> Unit)? = null

    var profile: Profile? = null
    private var screenLauncherData: DepositDetailsInfoItem? = null

    /**
     * Mirrors the auto-continue switch; onAutoContinueChanged keeps it in step with every checked
     * change.
     */
    var ratesEnabled = false

    /** The deposit the activity opened this screen for. */
    val depositData: DepositsDomain? get() = viewModel.deposits

    /**
     * Registered as a property initializer, so it happens during construction; the AndroidX result
     * API requires registration before the fragment reaches STARTED.
     */
    val contractLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

    /**
     * Renamed for the same JVM clash reason as viewModel. Each read unparcels the arguments again
     * and gives null when there are no arguments or no such key.
     */
    @get:JvmName("getDesignArgument")
    val design: Design?
        get() = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

    /**
     * These explicit getters carry the plain JVM names that the two property getters give up.
     */
    fun getDesign(): Design? = design

    fun getViewModel(): DepositServiceViewModel = viewModel

    /** The warning of the Replenish row (DepositReplenishClickListener): the note in the error card; closing it runs onAction. */
    fun showWarningDialog(cornerRadius: Int?, designInfo: DesignInfo, warningNote: String, onAction: () -> Any?) =
        showErrorDialog(designInfo = designInfo, cornerRadius = cornerRadius, message = warningNote, onClose = { onAction() })

    /**
     * Sets every row label from string resources, so the texts follow the current locale each time
     * this runs.
     */
    override fun setNextButtonText() {
        with(binding) {
            tvSettingsDeposit.text = getString(R.string.deposit_settings)
            tvChangeNameTitle.text = getString(R.string.deposit_change_name)
            tvAutoContinueTitle.text = getString(R.string.deposit_auto_continue)
            tvDoc.text = getString(R.string.deposits_contract)
            tvReplenishDeposit.text = getString(R.string.deposits_replenish)
            tvDepositRequisites.text = getString(R.string.deposit_requisites)
            tvTermination.text = getString(R.string.deposits_termination)
            tvPartlyWithdraw.text = getString(R.string.deposits_partial_refund)
            tvFullWithdraw.text = getString(R.string.deposit_withdraw_full_amount)
            tvAccrualMethod.text = getString(R.string.deposits_accrual)
            tvAccrued.text = getString(R.string.deposit_interest_accrued)
            tvPredictedIncome.text = getString(R.string.deposit_predictive_calculation)
        }
    }

    /**
     * isUserAction comes from the switch's isPressed, so a tap differs from a programmatic
     * setChecked. Example: a tap turning the switch on sets ratesEnabled to true and adds the
     * "allRates" source. setChecked(true) from code sets only the flag. A null isUserAction counts
     * as false because of the == true test.
     */
    fun onAutoContinueChanged(isUserAction: Boolean?, isChecked: Boolean) {
        with(binding) {
            if (isChecked) {
                ratesEnabled = true
                if (isUserAction == true) {
                    ratesViewModel.ratesLive.addFlowSource(
                        ratesViewModel.ratesSource("allRates")
                    )
                }
            } else {
                ratesEnabled = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the arguments once. The rename dialog's lambdas later capture this snapshot rather
        // than reading the arguments again.
        val design = design

        with(binding) {
            // Each icon below follows the same rule. If any link in the design chain is null, the
            // bundled drawable is shown instead of a loaded image.
            design?.screens?.openedDepositsDetails?.background
                ?.let { ImageLoader.loadBackgroundImage(ivCardBackground, it) }
                ?: ivCardBackground.setImageResource(R.drawable.background_products_deposit_details_top_up_full)

            design?.screens?.openedDepositsDetails?.changeDepositNameIcon
                ?.let { ImageLoader.loadImage(ivChangeName, it) }
                ?: ivChangeName.setImageResource(R.drawable.ic_change_name)

            design?.screens?.openedDepositsDetails?.accrualMethodDepositIcon
                ?.let { ImageLoader.loadImage(ivAccrualMethod, it) }
                ?: ivAccrualMethod.setImageResource(R.drawable.ic_deposits_percent)

            design?.screens?.openedDepositsDetails?.accruedDepositIcon
                ?.let { ImageLoader.loadImage(ivAccrued, it) }
                ?: ivAccrued.setImageResource(R.drawable.ic_currency_ua_new_design)

            design?.screens?.openedDepositsDetails?.predictedIncomeDepositIcon
                ?.let { ImageLoader.loadImage(ivPredictedIncome, it) }
                ?: ivPredictedIncome.setImageResource(R.drawable.ic_deposit_calcutor)

            design?.screens?.openedDepositsDetails?.prolongationDepositIcon
                ?.let { ImageLoader.loadImage(ivAutoContinue, it) }
                ?: ivAutoContinue.setImageResource(R.drawable.ic_auto_continue)

            // A single design icon fills both card icons, and the fallback sets both as well.
            design?.screens?.openedDepositsDetails?.cardDepositIcon?.let {
                ImageLoader.loadImage(ivCard, it)
                ImageLoader.loadImage(ivForPercentCard, it)
            } ?: run {
                ivCard.setImageResource(R.drawable.ic_card_in_circle)
                ivForPercentCard.setImageResource(R.drawable.ic_card_in_circle)
            }

            design?.screens?.openedDepositsDetails?.agreementDepositIcon
                ?.let { ImageLoader.loadImage(ivDoc, it) }
                ?: ivDoc.setImageResource(R.drawable.ic_doc_in_circle)

            design?.screens?.openedDepositsDetails?.breakDepositIcon
                ?.let { ImageLoader.loadImage(ivTermination, it) }
                ?: ivTermination.setImageResource(R.drawable.ic_close_deposit)

            // Falls back to the bundled green whenever parseColorOrNull yields null, whether the
            // base color is missing or cannot be parsed.
            val color = BankUtils.parseColorOrNull(design?.baseColor)
                ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)

            // A negative attribute means the state is absent. ColorStateList takes the first
            // matching row, so a checked switch gets the base color and an unchecked one gets the
            // grey border color.
            val colorStates = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )

            val colorList = ColorStateList(
                colorStates,
                intArrayOf(
                    color,
                    ContextCompat.getColor(requireContext(), R.color.grey_time_item_border)
                )
            )

            switchAutoContinue.trackTintList = colorList

            // The design radius is scaled by screen density and applied twice: to the top corners
            // of the button card and to the bottom corners of the background image. Without a
            // design radius both keep their layout shapes.
            design?.buttonCornerRadius?.toInt()?.let {
                MiscUtils
                    .scaleByDensity(resources, it)
                    .let { radius ->
                        mcvButtons.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                            .setTopLeftCornerSize(radius)
                            .setTopRightCornerSize(radius)
                            .build()

                        ivCardBackground.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                            .setBottomRightCornerSize(radius)
                            .setBottomLeftCornerSize(radius)
                            .build()
                    }
            }

            //заполняем список с возможными вариантами периода пополнения депозита и присваиваем идентификаторы каждому варианту
            periodOptions = mapOf(
                0 to getString(R.string.deposits_period_month),
                1 to getString(R.string.deposits_period_endtermin)
            )

            // Progress stays hidden until a LOADING result from stringResult shows it again.
            ViewUtils.hide(progressLayout.flProgress)

            // The view is disabled and then re-enabled after 400 ms, so a quick double tap cannot
            // fire twice. The other handlers use the same pattern.
            ivBack.setOnClickListener {
                it.disable()
                requireActivity().onBackPressed()
                it.postDelayed({ it.enable() }, 400)
            }

            switchAutoContinue.setOnCheckedChangeListener { buttonView, isChecked ->
                onAutoContinueChanged(buttonView.isPressed, isChecked)
            }

            // If the deposit, its product or contractDepoID is null, toString() turns it into the
            // text "null", and that text is still sent as the id.
            clContract.setOnClickListener {
                it.disable()

                viewModel.contractsResult.addFlowSource(
                    viewModel.getContractUseCase(
                        viewModel.deposits?.product?.contractDepoID.toString()
                    )
                )

                it.postDelayed({ it.enable() }, 400)
            }

            ivDepositRequisites.setOnClickListener {
                it.disable()
                it.postDelayed({ it.enable() }, 400)
            }

            // The current title serves as the old name. A successful rename updates the title, so
            // the next dialog starts from the new name.
            clChangeName.setOnClickListener {
                it.disable()
                val oldInstallmentName = binding.tvScreenTitle.text.toString()
                val dialog = BottomSheetDialog(
                    requireContext(),
                    R.style.RoundedBottomSheetDialog
                )
                val dialogBinding = ActionButtonBinding.inflate(LayoutInflater.from(requireContext()))

                KeyboardUtils2.showKeyboard(requireActivity(), dialogBinding.etName)

                // The button takes the design radius, density-scaled as above, and the design
                // button color when it parses. Otherwise the layout defaults remain.
                design?.buttonCornerRadius?.toInt()?.let {
                    val radius = MiscUtils.scaleByDensity(resources, it)
                    dialogBinding.btnAction.cornerRadius = radius.toInt()
                }
                BankUtils.parseColorOrNull(design?.buttonColor)?.let {
                    dialogBinding.btnAction.applyTint(it)
                }

                dialogBinding.tvTitle.text = getString(R.string.re_name_installment_title)
                dialogBinding.btnAction.text = getString(R.string.re_name_installment_button_text)

                // The watcher is added before setText, so it also sees the initial text and sets
                // the button state from it.
                dialogBinding.etName.addTextChangedListener(
                    ButtonStateTextWatcher2(
                        dialogBinding.etName,
                        this@OpenedDepositDetailsFragment,
                        dialogBinding
                    )
                )

                dialogBinding.etName.setText(oldInstallmentName)
                // Placing the selection at the old name's length puts the cursor after its last
                // character; a name of 7 characters gives selection 7.
                dialogBinding.etName.setSelection(oldInstallmentName.length)//оставить курсор в конце

                dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }

                dialogBinding.btnAction.setOnClickListener {
                    // An unchanged name does nothing and leaves the sheet open.
                    if (dialogBinding.etName.text.toString() != oldInstallmentName) {
                        KeyboardUtils2.hideKeyboard(requireActivity())
                        // The new name goes to set_custom_name; stringResult brings the answer.
                        RenameDepositClickListener(dialogBinding, dialog, this@OpenedDepositDetailsFragment).onClick(it)
                        dialog.dismiss()
                    }
                }

                // With isHideable false the sheet cannot be swiped away. Together with
                // setCancelable(false), only the close icon or a changed name dismisses it.
                dialog.behavior.apply {
                    isHideable = false
                    setFitToContents(true)
                }

                dialog.setCancelable(false)
                dialog.setContentView(dialogBinding.root)
                dialog.show()

                dialog.setOnDismissListener { }
                dialog.setOnCancelListener { }

                it.postDelayed({ it.enable() }, 400)
            }

            // The deposit is read once at view creation. If it is null then, the Replenish row
            // gets no click listener.
            viewModel.deposits?.let { tvReplenishDeposit.setOnClickListener(DepositReplenishClickListener(this@OpenedDepositDetailsFragment, it)) }

            // Open the withdrawal step in their mode (withdrawModeEvent TerminateDeposit, PartialWithdraw, FullWithdraw: EarlyTerminationDepositFragment).
            clTermination.setOnClickListener(TerminateDepositClickListener(this@OpenedDepositDetailsFragment))
            tvPartlyWithdraw.setOnClickListener(TerminateDepositClickListener(this@OpenedDepositDetailsFragment, WithdrawMode.PartialWithdraw))
            tvFullWithdraw.setOnClickListener(TerminateDepositClickListener(this@OpenedDepositDetailsFragment, WithdrawMode.FullWithdraw))

        }//with(binding)

        // The contract request of clContract: CardsInsertCardsLambda 5 (this screen's handler)
        // shows progress and hands the first contract's link on through stringEvent.
        viewModel.contractsResultLive.observe(viewLifecycleOwner) {
            // Each emission of contractsResultLive is passed to the handler built with id 5 and
            // this screen's binding.
            CardsInsertCardsLambda(5, binding, this)(it)
        }

        // The rename's answer: the new name becomes the screen's title.
        viewModel.stringResult.observe(viewLifecycleOwner) {
            // The progress overlay is shown for LOADING and hidden for both SUCCESS and ERROR
            // before the result is applied.
            when (it.status) {
                Result.Status.LOADING -> ViewUtils.show(binding.progressLayout.flProgress)
                Result.Status.SUCCESS -> {
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    binding.tvScreenTitle.text = it.data
                }
                Result.Status.ERROR -> {
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    onResultError(it.error!!)
                }
            }
        }

        // The termination's answer (terminationDeposit, sent from the termination step above this screen).
        viewModel.brokenDepositEventLive.observe(viewLifecycleOwner) { ResultCallback5(3, binding, this)(it) }

    }

    /**
     * Each entry in error.errors is handled on its own, so a list with several entries can open
     * several dialogs. For an entry of an unmatched type, super receives the whole error again.
     * Example: [ErrorIo, A, B], where A and B are unmatched types, gives one no-internet dialog
     * and two calls to super.
     */
    override fun onResultError(error: Result.Error) {
        error.errors.forEach { errorDomain ->
            when (errorDomain) {
                is ProtocolError -> {
                    (errorDomain.message ?: getString(R.string.error_message)).let { message ->
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                            message = message,
                            onClose = {
                                detachErrorDialogFragment()
                            }
                        )
                    }
                }

                is Error500 -> {
                    // When isShowErrorScreen is set, the server error screen opens instead of a
                    // dialog. Otherwise closing the dialog pops the back stack, which leaves this
                    // screen, unlike the other two dialogs, which only detach themselves.
                    if (errorDomain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        (errorDomain.message ?: getString(R.string.error_500)).let { message ->
                            showErrorDialog(
                                designInfo = DesignInfo(
                                    buttonBackgroundColor = design?.buttonColor,
                                    buttonCornerRadius = design?.buttonCornerRadius
                                ),
                                cornerRadius = design?.buttonCornerRadius,
                                message = message,
                                onClose = {
                                    requireActivity().supportFragmentManager.popBackStack()
                                }
                            )
                        }
                    }
                }

                // Matched by equality, not by type, and any message on the error is ignored: the
                // text is always the no-internet string.
                ErrorIo -> {
                    (getString(R.string.error_no_internet_connection)).let { message ->
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                            message = message,
                            onClose = {
                                detachErrorDialogFragment()
                            }
                        )
                    }
                }

                else -> super.onResultError(error)
            }
        }
    }

    /**
     * The root's constraint sets start and end both get the margin, so the toolbar keeps it in
     * either state of the transition.
     */
    override fun setToolbarTopMargin(topMargin: Int) {
        with(binding) {
            root.getConstraintSet(R.id.start).setMargin(R.id.clToolBar, ConstraintSet.TOP, topMargin)
            root.getConstraintSet(R.id.end).setMargin(R.id.clToolBar, ConstraintSet.TOP, topMargin)
        }
    }

    companion object {
        /**
         * Turns "yyyy-MM-dd" text into a day without a leading zero, the full month name in the
         * default locale, and a four-digit year. Null input throws inside parse, which is caught,
         * so null, unparsable text and a null parse result all give "". The parser is lenient by
         * default, so out-of-range fields roll over instead of failing. Fresh formatters are built
         * on each call, so no SimpleDateFormat instance is shared.
         */
        fun formatDate(date: String?) = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)?.let {
                SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(it)
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

}
