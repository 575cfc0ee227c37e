/*
 * Shows one questionnaire step as a list of yes/no rows built from the form in the fragment's
 * arguments. newInstance packs the title, description, back-step flag, form and design into
 * arguments. onViewCreated reads them back, styles the next button, fills the adapter and wires up
 * the toolbar and back handling. The next screen arrives through the questionnaire view model's
 * LiveData, while back steps go through the navigator set with setListener.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

/**
 * Onboarding step "questionnaire/check_box_categories": one yes/no row per form item; the next
 * button sends every row's answer (check_box_categories_info) and the auth flow shows the screen
 * the server answers with.
 */
class CheckBoxCategoriesFragment : BaseFragment2(R.layout.check_box_list) {

    val binding by viewBinding(CheckBoxListBinding::bind)

    /**
     * Kept as Koin's Lazy, so the view model is only created on the first .value read.
     */
    private val viewModel: Lazy<QuestionnaireViewModel> = viewModel()

    private val progressViewModel: Lazy<OnboardingProgressViewModel> = viewModel()

    /**
     * Stays null until setListener runs, so back taps before that do nothing.
     */
    var navigator: CheckBoxCategoriesListener? = null

    /**
     * Read from the arguments on every access; null when newInstance was given none.
     */
    val designInfo: DesignInfo?
        get() = arguments?.getParcelable("EXTRA_DESIGN_INFO")

    /**
     * Created with the fragment, so it outlives each view; onViewCreated clears and refills its
     * rows every time.
     */
    private val adapter = CheckBoxAdapter(CallbackDispatcher(this, 29))

    companion object {
        fun newInstance(
            title: String?,
            description: String?,
            isBackStep: Boolean?,
            formDataIn: List<PersonalInfoDomain>?,
            designInfo: DesignInfo?
        ) = CheckBoxCategoriesFragment().apply {
            // The form is copied into an ArrayList, the type getParcelableArrayList reads back.
            // Null values are stored too; a null isBackStep reads back as false, which hides the
            // back button.
            arguments = bundleOf(
                "EXTRA_TITLE" to title,
                "EXTRA_DESCRIPTION" to description,
                "EXTRA_IS_BACK_STEP" to isBackStep,
                "EXTRA_FORM" to formDataIn?.let { ArrayList(it) },
                "EXTRA_DESIGN_INFO" to designInfo
            )
        }
    }

    fun setListener(listener: CheckBoxCategoriesListener) {
        navigator = listener
    }

    /** Shows the row's description in the bottom dialog (the adapter's "more information" tap). */
    fun showMoreInformation(item: CheckBoxItem) {
        // The message is the form's own description, the same value the row's description was
        // built from.
        showErrorDialog(
            title = item.title,
            message = item.form.description,
            buttonText = getString(R.string.error_dialog_screen_button_text),
            designInfo = designInfo
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        designInfo?.let { design ->
            binding.btnNext.run {
                // A color is applied only when it parses; otherwise the button keeps its tint and
                // text color from the layout.
                BankUtils.parseColorOrNull(design.buttonBackgroundColor)?.let {
                    backgroundTintList = ColorStateList.valueOf(it)
                }
                BankUtils.parseColorOrNull(design.buttonTextColor)?.let { setTextColor(it) }
            }
        }
        adapter.designInfo = designInfo

        // Both observers follow the view's lifecycle, so a recreated view registers them again
        // here.
        viewModel.value.authScreenLiveData.observe(viewLifecycleOwner) { ResultObserver(9, binding, this).invoke(it) }
        progressViewModel.value.progress.observe(viewLifecycleOwner) { CallbackRouter(this, 17).invoke(it) }
        progressViewModel.value.subscribeOnboardingProgress()

        binding.run {
            tvTitle.text = arguments?.getString("EXTRA_TITLE")
            val description = arguments?.getString("EXTRA_DESCRIPTION")
            tvDescription.setVisible(description != null)
            tvDescription.text = description

            // On back-step screens, both the toolbar arrow and the system back press go to
            // navigator.onBack; the callback is removed together with the view.
            if (arguments?.getBoolean("EXTRA_IS_BACK_STEP") == true) {
                ivBack.setOnClickListener { navigator?.onBack() }
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            navigator?.onBack()
                        }
                    }
                )
            } else {
                ivBack.hide()
            }
            // Close ends the whole activity, not just this step.
            ivClose.setOnClickListener { requireActivity().finish() }
            ivSupportLogo.setOnClickListener { showSupportDialog() }

            // Clearing first keeps rows from doubling when the view is created again; a null
            // isChecked starts the row unchecked.
            arguments?.getParcelableArrayList<PersonalInfoDomain>("EXTRA_FORM")?.let { form ->
                adapter.checkBoxItems.clear()
                adapter.checkBoxItems.addAll(form.map {
                    CheckBoxItem(
                        id = it.id,
                        title = it.title,
                        description = it.description,
                        isChecked = it.isChecked ?: false,
                        form = it
                    )
                })
                adapter.notifyDataSetChanged()
            }
            rvCheckBox.adapter = adapter

            // Answers are keyed by row id. For example, row a checked and row b not gives {a=true,
            // b=false}, and a repeated id keeps the last row's value. Device info is collected at
            // the moment of the tap.
            btnNext.setOnClickListener {
                viewModel.value.sendCheckBoxInfo(
                    DeviceInfoCollector.collectDeviceInfo(requireActivity()),
                    adapter.checkBoxItems.associate { it.id to it.isChecked }
                )
            }
        }
    }

    /**
     * Applies the top inset as padding on clToolBar.
     */
    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.updatePadding(top = top)
    }
}
