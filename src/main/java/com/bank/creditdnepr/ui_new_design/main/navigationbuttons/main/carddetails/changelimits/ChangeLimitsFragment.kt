/*
 * Shows a card's limit and CVV-rule rows, styles the save button and header from an optional
 * Design argument, and checks and submits edited CVV rules. CardLimitsViewModel loads the card and
 * emits rows, which end up in LimitsAndSecureAdapter's shared items list. The save handler reads
 * the CVV rows back from that same list and passes them to
 * SecuritySettingsViewModel.setCvvSettings. Check failures are posted as string resource ids
 * through cvvValue, whose observer shows them in a dialog, and a successful save shows a success
 * dialog. The card's expiry fields must be copied into cvvViewModel before save runs, since the
 * date check reads them.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits

import com.bank.ErrorScreenType
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.bank.BaseFragment2
import com.bank.CardLimitsViewModel
import com.bank.BankUtils
import com.bank.SecuritySettingsViewModel
import com.bank.Dimensions
import com.bank.DispatchingFunction2
import com.bank.LimitsAndSecureAdapter
import com.bank.NavigationHelper
import com.bank.SettingsScreenState
import com.bank.ViewUtils
import com.bank.clickSafe
import com.bank.load
import com.bank.parseIntOrZero
import com.bank.viewBinding
import com.bank.creditdnepr.databinding.FragmentCardLimitsBinding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.UiHelpers

/**
 * Must be created with an arguments bundle, because onViewCreated calls requireArguments.
 */
class ChangeLimitsFragment : BaseFragment2(R.layout.fragment_card_limits) {

    /**
     * Keys into the arguments bundle: EXTRA_CARD holds a Card parcelable and EXTRA_SCREEN_DESIGN a
     * Design.
     */
    companion object {
        const val EXTRA_USER_NAME = "EXTRA_USER_NAME"
        const val EXTRA_CARD = "card"
        const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"
    }

    val viewModel: CardLimitsViewModel by viewModel()

    /**
     * Holds the card-derived values that the save-time date check reads, and performs the save;
     * its cvvValue and setResult drive dialogs.
     */
    private val cvvViewModel: SecuritySettingsViewModel by viewModel()

    val binding: FragmentCardLimitsBinding by viewBinding(
        bindingFactory = FragmentCardLimitsBinding::bind
    )

    /**
     * Set by DispatchingFunction2 kind 2 when the rows arrive. While it is null, list updates and
     * the save action do nothing.
     */
    var adapter: LimitsAndSecureAdapter? = null

    /**
     * Fills the title and the save button label; it is not called from this class.
     */
    override fun setNextButtonText() {
        with(binding) {
            tvScreenTitle.text =
                getString(R.string.card_limits_and_secure_screen_title)
            btnSave.text = getString(R.string.control_cvv_save_button)
        }
    }

    /**
     * Reads the arguments on each call; with no design, the button keeps its default styling and
     * the onError dialogs get null colour and radius.
     */
    fun getDesign(): Design? = arguments?.getParcelable(EXTRA_SCREEN_DESIGN)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getString yields null when this key is absent; requireArguments fails only if the whole
        // bundle is missing.
        viewModel.userName = requireArguments().getString(EXTRA_USER_NAME)

        getDesign()?.let { design ->
            with(binding) {
                // A colour that cannot be parsed leaves the button's default tint.
                BankUtils.parseColorOrNull(design.buttonColor)?.let { color ->
                    btnSave.backgroundTintList = ColorStateList.valueOf(color.toInt())
                }
                design.buttonCornerRadius?.let { radius ->
                    btnSave.cornerRadius = Dimensions.dpToPx(resources, radius).toInt()
                }
            }
            // The same pixel radius goes into all four corner arguments, and the resulting shape
            // is applied to the title background.
            design.buttonCornerRadius?.let { radius ->
                val cornerSize = Dimensions.dpToPx(resources, radius)
                val shapeModel = UiHelpers.applyCornerShape(
                    cornerSize, cornerSize, binding.mcvButtonsBlock, cornerSize, cornerSize
                )
                binding.ivTitleBackground.shapeAppearanceModel = shapeModel
            }
        }

        with(binding) {
            // Finishes the whole activity, not just this fragment, when a result under this key
            // arrives.
            setFragmentResultListener("REQUEST_KEY_OK") { _, _ ->
                activity?.finish()
            }
            with(viewModel) {
                progress.observe(
                    viewLifecycleOwner,
                    FunctionObserver { isLoading: Boolean ->
                        binding.progress.isVisible = isLoading
                    }
                )
                // Only hides the spinner; the emitted value is not read.
                cvvLimits.observe(
                    viewLifecycleOwner,
                    FunctionObserver { cvvLimits ->
                        binding.progress.isVisible = false
                    }
                )
                // While adapter is still null this observer does nothing, so the first rows reach
                // the screen only through the DispatchingFunction2 observer below.
                cvvSettings.observe(
                    viewLifecycleOwner,
                    FunctionObserver { cvvSecure ->
                        // The rows live in the adapter's shared list, which is replaced whole.
                        adapter?.let {
                            LimitsAndSecureAdapter.items.clear()
                            LimitsAndSecureAdapter.items.addAll(cvvSecure)
                            it.notifyDataSetChanged()
                        }
                    }
                )
                // Builds the adapter with the rows (limits, holder, CVV rules) and shows them.
                cvvSettings.observe(
                    viewLifecycleOwner,
                    FunctionObserver { rows -> DispatchingFunction2(this@ChangeLimitsFragment, 2)(rows) }
                )
                with(cvvViewModel) {
                    // Receives a string resource id, not text; each failed save check posts one,
                    // so each failure shows one dialog.
                    cvvValue.observe(
                        viewLifecycleOwner,
                        FunctionObserver { cvvLength ->
                            showErrorDialog(message = getString(cvvLength))
                        }
                    )
                    // Only SUCCESS shows a dialog; other statuses are ignored here.
                    setResult.observe(
                        viewLifecycleOwner,
                        FunctionObserver { result ->
                            if (result.status == Result.Status.SUCCESS) {
                                showErrorDialog(
                                    title = requireActivity().getString(R.string.control_cvv_save_success_title),
                                    message = requireActivity().getString(R.string.control_cvv_save_success_message)
                                )
                            }
                        }
                    )
                }
            }
            // Without a card argument nothing is loaded and cvvStatus, cvvRetries and cvvMode are
            // not set here.
            requireArguments().getParcelable<Card>(EXTRA_CARD)?.let { card ->
                ivTitleBackground.load(card.displayedInfo.backgroundImage)

                viewModel.loadCard(card.id)

                cvvViewModel.cvvStatus = card.id.parseIntOrZero()
                // cvvRetries gets the card's expiry month and cvvMode its expiry year, each 0 when
                // the field is null; the save check skips the comparison when cvvMode is 0.
                cvvViewModel.cvvRetries = card.data.expireMonth?.parseIntOrZero() ?: 0
                cvvViewModel.cvvMode = card.data.expireYear?.parseIntOrZero() ?: 0
            }
            // Closes the hosting activity rather than popping the back stack.
            ivBack.clickSafe {
                requireActivity().finish()
            }
            // Does nothing until the adapter exists; rows are read from the shared list, so edits
            // must already be stored in those row objects.
            btnSave.clickSafe {
                adapter?.let { adapter ->
                    with(cvvViewModel) {
                        // Keeps only CVV rule rows; other row kinds are not submitted.
                        LimitsAndSecureAdapter.items
                            .filterIsInstance<SettingsScreenState.CvvSecureState>()
                            .map { it.secure }.apply {
                                // An active setting must have an end date
                                if (none { it.isActive == 1 && it.dateEnd.isEmpty() }) {
                                    // Reached only when no active rule has an empty end date; an
                                    // empty dateEnd on an inactive rule is allowed and skipped
                                    // below.
                                    forEach { secure ->
                                        if (secure.dateEnd.isNotEmpty()) {
                                            // Characters 2–3 give monthEnd and 5–6 give yearEnd,
                                            // so dateEnd must be at least seven characters long
                                            // here.
                                            val monthEnd = secure.dateEnd.substring(2, 4).parseIntOrZero()
                                            val yearEnd = secure.dateEnd.substring(5, 7).parseIntOrZero()

                                            // The end date must not be later than the card's expiry date
                                            if (monthEnd != 0 && cvvMode != 0 &&
                                                (cvvMode < monthEnd || cvvMode == monthEnd && cvvRetries != 0 && cvvRetries < yearEnd)
                                            ) {
                                                // Example: cvvMode 25 and monthEnd 26 reject, since
                                                // 25 < 26; monthEnd 25 with cvvRetries 6 and yearEnd
                                                // 7 rejects, since 6 < 7; monthEnd 0 or cvvMode 0
                                                // never rejects.
                                                cvvValue.value = R.string.control_cvv_expire_date_message
                                                // Leaves the whole click handler, so no rule is
                                                // saved when any one fails.
                                                return@clickSafe
                                            }
                                        }
                                    }
                                    // Sends every CVV rule row, not only the edited ones.
                                    setCvvSettings(this)
                                } else {
                                    // Shown when at least one active rule has no end date.
                                    cvvValue.value = R.string.control_cvv_empty_date_message
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Shifts the header block down by the system top inset.
     */
    override fun setToolbarTopMargin(top: Int) {
        ViewUtils.applyTopInset(binding.clHeaderBlock, top = top)
    }

    /**
     * Handles each contained error separately, so several errors can open several dialogs.
     */
    override fun onError(error: Result.Error) {
        error.errors.forEach {
            // The ProtocolError dialog pops the back stack on close, while the Error500 and
            // ErrorIo dialogs open a second, generic dialog; unmatched kinds pass the whole error
            // to BaseFragment2.onError.
            when (it) {
                is ProtocolError -> showErrorDialog(
                    message = it.message ?: getString(R.string.error_message),
                    designInfo = DesignInfo(
                        buttonBackgroundColor = getDesign()?.buttonColor,
                        buttonCornerRadius = getDesign()?.buttonCornerRadius
                    ),
                    cornerRadius = getDesign()?.buttonCornerRadius,
                    onClose = { findNavController().popBackStack() }
                )
                is Error500 -> {
                    if (it.isShowErrorScreen) {
                        val activity = requireActivity()
                        // When the error asks for it, the full server error screen is opened
                        // instead of a dialog.
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR,
                            activity)
                    } else {
                        showErrorDialog(
                            message = it.message ?: getString(R.string.error_500),
                            designInfo = DesignInfo(
                                buttonBackgroundColor = getDesign()?.buttonColor,
                                buttonCornerRadius = getDesign()?.buttonCornerRadius
                            ),
                            cornerRadius = getDesign()?.buttonCornerRadius,
                            onClose = { showErrorDialog(message = getString(R.string.error_message)) }
                        )
                    }
                }
                // ErrorIo is matched by equality, not with an is check.
                ErrorIo -> showErrorDialog(
                    message = getString(R.string.error_no_internet_connection),
                    designInfo = DesignInfo(
                        buttonBackgroundColor = getDesign()?.buttonColor,
                        buttonCornerRadius = getDesign()?.buttonCornerRadius
                    ),
                    cornerRadius = getDesign()?.buttonCornerRadius,
                    onClose = { showErrorDialog(message = getString(R.string.error_internet_connection)) }
                )
                else -> super.onError(error)
            }
        }

    }
}
