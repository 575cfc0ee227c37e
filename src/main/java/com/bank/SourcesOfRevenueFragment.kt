/*
 * Drives one questionnaire step entirely from the argument bundle that newInstance fills: title,
 * description, back-step flag, the form questions and optional design info. Design info styles the
 * Next button, and the button's enabled state depends on whether any question is required. Each
 * question becomes a list item, and tapping it pushes an EditTextFormFragment whose
 * FormCompletionListener holds this fragment. Next sends the current sourcesOfRevenue to the view
 * model, and the observed result goes either to the parent AuthFragment or to showError. Back
 * navigation goes through the navigator, which stays null until setListener is called.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.auth.SourceInfoDomain
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

/**
 * Questionnaire step: it shows a list built from the "EXTRA_FORM" argument and sends the chosen
 * source of revenue on Next.
 */
class SourcesOfRevenueFragment :
    BaseFragment2(R.layout.fragment_your_work_info) {
    val binding by viewBinding(FragmentYourWorkInfoBinding::bind)

    private val workInfoViewModel: QuestionnaireViewModel by viewModel()

    private val designViewModel: OnboardingProgressViewModel by viewModel()
    /**
     * Stays null until setListener runs, and back clicks before then do nothing.
     */
    private var navigator: WorkInfoNavigator? = null
    /**
     * Assigned only when the "EXTRA_FORM" argument is present; otherwise it remains null and the
     * list has no adapter.
     */
    var adapter: WorkInfoAdapter? = null
        private set
    /**
     * Replaced wholesale in onViewCreated from the form questions, one item per question in the
     * same order.
     */
    var items = emptyList<YourWorkInfoItem>()
    /**
     * Starts empty and is sent exactly as it is when Next is clicked, so Next with no collected
     * answers sends an empty list.
     */
    val sourcesOfRevenue = arrayListOf<SourceInfoDomain>()

    /**
     * Read from the arguments again on every access, and null when newInstance was given no design
     * info.
     */
    val designInfo get() = arguments?.getParcelable<DesignInfo?>("EXTRA_DESIGN_INFO")

    /**
     * Passed as the dismiss callback of every error dialog below, so the button label is reset
     * after a dialog closes.
     */
    override fun setNextButtonText() {
        binding.btnNext.text = getString(R.string.button_text_next)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without design info this whole block is skipped, so neither the button styling nor
        // applyButtonState runs here.
        designInfo?.let { designInfo ->
            with(binding) {
                BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)?.let { btnNext.backgroundTintList = ColorStateList.valueOf(it) }
                BankUtils.parseColorOrNull(designInfo.buttonTextColor)?.let {
                    btnNext.setTextColor(it)
                }
                designInfo.buttonCornerRadius?.let { radius ->
                    btnNext.cornerRadius = resources.dpToPx(radius).toInt()
                }

                val questions =
                    arguments?.getParcelableArrayList<PersonalInfoDomain>("EXTRA_FORM")
                        ?.toList()
                // True when no question is required, and also when there is no form, because find
                // on null gives null. For example, questions [optional, required] make find return
                // the required one, so the result is false.
                val canEnableButton =
                    questions?.find { questionItem -> questionItem.required } == null
                applyButtonState(
                    status = canEnableButton,
                    button = btnNext,
                    customTextColor = BankUtils.parseColorOrNull(designInfo.buttonTextColor),
                    color = BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)
                )
            }
        }

        with(binding) {
            // On success the next screen is shown by the auth flow this step is a child of; on
            // error the error is shown.
            workInfoViewModel.authScreenLiveData.observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    // Loading is ignored, so no progress state is shown by this fragment.
                    Result.Status.LOADING -> Unit
                    // The as? cast means a success is dropped when the parent is not an
                    // AuthFragment; !! assumes a SUCCESS always carries data and throws if it does
                    // not.
                    Result.Status.SUCCESS -> (parentFragment as? AuthFragment)?.showScreen(resource.data!!)
                    Result.Status.ERROR -> showError(resource.error!!)
                }
            }

            designViewModel.subscribeOnboardingProgress()

            // Runs before any list item can be tapped, so FragmentNavigator is attached before
            // openFragment is called from the adapter click.
            FragmentNavigator.attach(requireActivity())

            // Finishes the whole hosting activity, not just this step.
            ivClose.clickWithDebounce { requireActivity().finish() }

            titleText.text = arguments?.getString("EXTRA_TITLE")
            // The description view is shown only when the argument is non-null; otherwise it keeps
            // its layout visibility.
            arguments?.getString("EXTRA_DESCRIPTION")?.let { description ->
                tvDescription.show()
                tvDescription.text = description
            }
            // A null isBackStep from newInstance is read as false, which hides the back icon.
            val isBackStep = arguments?.getBoolean("EXTRA_IS_BACK_STEP") ?: false
            if (isBackStep) {
                ivBack.clickWithDebounce { navigator?.navigateBack() }
                // The callback is tied to viewLifecycleOwner, so it is removed with the view;
                // while enabled it consumes system back even when navigator is still null.
                requireActivity().onBackPressedDispatcher.
                    addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigator?.navigateBack()
                    }
                })
            } else {
                ivBack.hide()
            }
            ivSupportLogo.clickWithDebounce { showSupportDialog() }

            btnNext.clickWithDebounce {
                workInfoViewModel.sendSourcesOfRevenue(sourcesOfRevenue)
            }

            // The questions are read again here because the earlier copy exists only inside the
            // designInfo block.
            val questions = arguments?.getParcelableArrayList<PersonalInfoDomain>(
                "EXTRA_FORM"
            )?.toList()

            // With no form, no items or adapter are created and the list stays empty.
            questions?.let {
                // Each item keeps whether its question is required, which FormCompletionListener
                // reads for the button state.
                items = questions.map {
                    YourWorkInfoItem(it.id, it.listTitle, it, required = it.required)
                }

                adapter = WorkInfoAdapter {
                    // The item's question opens; FormCompletionListener takes the answer into the
                    // list and sourcesOfRevenue.
                    val formFragment = EditTextFormFragment.newInstance(it.form, designInfo = designInfo)
                    formFragment.listener = FormCompletionListener(this@SourcesOfRevenueFragment)
                    FragmentNavigator.openFragment(requireActivity(), formFragment)
                }.apply { setItems(items) }
                checkBoxList.adapter = adapter
            }
        }
    }

    /**
     * Every error in the list is handled in turn, so several errors can open several dialogs. Any
     * unmatched one passes the whole error to super once per unmatched entry.
     */
    override fun showError(error: Result.Error) {
        error.errors.forEach { errorDomain ->
            when (errorDomain) {
                is ProtocolError -> {
                    val message = errorDomain.message ?: getString(R.string.error_message)
                    val title = getString(R.string.error_dialog_screen_title)
                    showErrorDialog(
                        buttonText = getString(R.string.error_dialog_screen_button_text),
                        title = title,
                        designInfo = designInfo,
                        message = message
                    ) { setNextButtonText() }
                }

                is Error500 -> {
                    // When the flag is set, a full server-error screen opens instead of a dialog.
                    if (errorDomain.isShowErrorScreen) NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    else {
                        val message = errorDomain.message ?: getString(R.string.error_500)
                        val title = getString(R.string.error_dialog_screen_title)
                        showErrorDialog(
                            buttonText = getString(R.string.error_dialog_screen_button_text),
                            title = title,
                            designInfo = designInfo,
                            message = message
                        ) { setNextButtonText() }
                    }
                }

                // ErrorIo is a singleton, so it is matched by equality rather than by type.
                ErrorIo -> {
                    val message = getString(R.string.error_no_internet_connection)
                    val title = getString(R.string.error_dialog_screen_title)
                    showErrorDialog(
                        buttonText = getString(R.string.error_dialog_screen_button_text),
                        title = title,
                        designInfo = designInfo,
                        message = message
                    ) { setNextButtonText() }
                }

                else -> super.showError(error)
            }
        }
    }

    override fun setToolbarTopMargin(inset: Int) {
        // The top inset is applied as toolbar padding, so content is pushed below the status bar.
        binding.clToolBar.updatePadding(top = inset)
    }

    fun setListener(listener: WorkInfoNavigator) {
        navigator = listener
    }

    companion object {
        fun newInstance(
            title: String?,
            description: String?,
            isBackStep: Boolean?,
            formDataIn: List<PersonalInfoDomain>?,
            designInfo: DesignInfo?
        ) = SourcesOfRevenueFragment().apply {
            // The list is copied into an ArrayList because the bundle stores it as a parcelable
            // array list, which onViewCreated reads back with getParcelableArrayList.
            arguments = bundleOf(
                "EXTRA_TITLE" to title,
                "EXTRA_DESCRIPTION" to description,
                "EXTRA_IS_BACK_STEP" to isBackStep,
                "EXTRA_FORM" to formDataIn?.let { ArrayList(it) },
                "EXTRA_DESIGN_INFO" to designInfo
            )
        }
    }
}
