/*
 * Shows the user's saved payment templates in a searchable list and opens, edits or deletes them.
 * The view model feeds the list, both progress indicators, errors and the data for the next screen
 * through observers wired up in onViewCreated. Opening a template stores it in the fragment, and
 * the p2pItem and fieldSetData observers read that stored template to choose and build the payment
 * screen. Search text is debounced and written to the view model's message, which refilters the
 * list. Back presses go through navigateBack for both the toolbar arrow and the system button.
 */
package com.bank

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.UtilitiesActivity
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.rebbix.telviro.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class TemplatesListFragment : BaseFragment2(R.layout.fragment_templates_list_new_design) {

    private val viewModel by viewModel<TemplatesViewModel>()
    /**
     * Created in onViewCreated; it receives the three template actions and each new templatesState
     * list.
     */
    private var adapter: TemplateAdapter2? = null
    private val binding by viewBinding(FragmentTemplatesListNewDesignBinding::bind)

    private val searchViewModel by viewModel<DesignViewModel>()
    /**
     * Last template passed to openTemplate; the p2pItem and fieldSetData observers read it after
     * the view model answers.
     */
    private var template: Template? = null
    /**
     * Latest design from searchViewModel, null until the first emission, in which case dialogs get
     * null colors and radius.
     */
    private var design: Design? = null
    /**
     * Kept so navigateBack can switch this callback off while it hands the press to the activity.
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment starts; openFieldSetScreen launches through it.
     */
    private val startActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            else -> {}
        }
    }

    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.templates_list_title)
        binding.tvTitleTemplatesTitle.text = getString(R.string.top_up_phone_nothing_found)
        binding.tvEmptyTemplates.text = getString(R.string.empty_templates)
    }

    override fun onResume() {
        super.onResume()

        // Turns the adapter's enabled flag back on each time the fragment resumes, such as on
        // return from a screen it started.
        adapter?.enabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            // The button stays disabled for 400 ms so a quick second tap cannot run navigateBack
            // twice.
            ViewUtils.disable(it)
            navigateBack()
            it.postDelayed({ ViewUtils.enable(it) }, 400)
        }

        binding.ivClearSearch.setOnClickListener {
            ViewUtils.disable(it)
            // Emptying the field goes through the same text-change flow as typing.
            binding.etInput.setText("")
            it.postDelayed({ ViewUtils.enable(it) }, 400)
        }

        binding.ivCloseSearch.setOnClickListener {
            // Unlike the clear button, this also drops focus and hides the keyboard, ending the
            // search.
            ViewUtils.disable(it)
            binding.etInput.setText("")
            binding.etInput.clearFocus()
            BankUtils.hideKeyboard(requireContext(), binding.etInput)
            it.postDelayed({ ViewUtils.enable(it) }, 400)
        }

        binding.etInput.onFocusChangeListener = SearchFocusChangeListener(binding = binding, this)

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed; the
        // system back button then follows the same rules as the arrow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = navigateBack()
        }.also { backCallback = it })

        binding.rvTemplates.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The three function references handle a tap, an edit and a delete on a row.
        adapter = TemplateAdapter2(::openTemplate, ::editTemplate, ::deleteTemplate)
        binding.rvTemplates.adapter = adapter

        searchViewModel.design.observe(viewLifecycleOwner) { design ->
            this@TemplatesListFragment.design = design
        }

        // mainProgress covers loading, while searchProgress is driven by busy during filtering.
        viewModel.loading.observe(viewLifecycleOwner) { visible ->
            binding.mainProgress.root.isVisible = visible
        }

        viewModel.error.observe(viewLifecycleOwner) { handleErrors(it) }

        viewModel.busy.observe(viewLifecycleOwner) { visible ->
            binding.searchProgress.root.isVisible = visible
        }
        // An empty list shows only the empty state, and the list, search input and its title are
        // hidden.
        viewModel.templatesState.observe(viewLifecycleOwner) { result ->
            adapter?.submitList(result)
            val listIsEmpty = result.isEmpty()
            binding.llEmptyState.isVisible = listIsEmpty
            binding.rvTemplates.isVisible = !listIsEmpty
            binding.etInput.isVisible = !listIsEmpty
            binding.mcvInputBlock.isVisible = !listIsEmpty
            binding.tvTitleTemplatesTitle.isVisible = !listIsEmpty
        }

        viewModel.p2pItem.observe(viewLifecycleOwner) {
            // The transfer screen for the chosen template's item, as the home templates block
            // opens it (CallbackDispatcher5 12).
            val template = template ?: return@observe
            // Only these two operation types start a transfer; the inward P2P type also passes the
            // cached design, and every other type is ignored here.
            when (template.operationType) {
                TemplateOperationType.CDB_IBANK_TRANSFER ->
                    startActivity(P2pSelectSenderActivity.newIntentWithBundle(requireContext(), it, template))
                TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN ->
                    startActivity(P2pSelectSenderActivity.newIntent(requireContext(), it, template, design))
                else -> {}
            }
        }

        viewModel.fieldSetData.observe(viewLifecycleOwner) { openFieldSetScreen(it) }

        // Starts the design emissions that fill the design field used by dialogs and the editor.
        searchViewModel.subscribeDesignRoom()

        // Filtering runs only after 400 ms without typing, so each keystroke does not refilter.
        // Clearing the text also goes through this path and restores the full list. The view
        // model filters (subscribeForFilter: busy, then the matching templates on templatesState).
        TextChangeFlowFactory.textChanges(binding.etInput)
            .debounce(400L)
            .onEach { viewModel.message.value = it.toString() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.etInput.addTextChangedListener(SearchTextWatcher(binding, 1))

        // Called last, once every observer and the search flow are in place.
        viewModel.start()
    }

    /**
     * Each entry in the error list is handled on its own, so several errors can show several
     * dialogs.
     */
    override fun handleErrors(error: Result.Error) {
        val errors = error.errors
        errors.forEach { domainError ->
            when (domainError) {
                is ProtocolError -> {
                    val errorMessage = domainError.message ?: getString(R.string.error_message)
                    showErrorDialog(message = errorMessage, cornerRadius = design?.buttonCornerRadius, designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius)) {}
                }
                is Error500 -> {
                    // When the error asks for it, the server error screen replaces the dialog, and
                    // return@forEach moves on to the next entry.
                    if (domainError.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                        return@forEach
                    }
                    val errorMessage = domainError.message ?: getString(R.string.error_500)
                    showErrorDialog(message = errorMessage, cornerRadius = design?.buttonCornerRadius, designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius)) {}
                }
                // Network failures always show the fixed no-internet text and ignore any message.
                ErrorIo -> {
                    val errorMessage = getString(R.string.error_no_internet_connection)
                    showErrorDialog(message = errorMessage, cornerRadius = design?.buttonCornerRadius, designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius)) {}
                }
                else -> super.handleErrors(error)
            }
        }
    }

    private fun openTemplate(template: Template?) {
        // Stored before submit because the view model's reply is handled by observers that read
        // this field.
        this.template = template
        viewModel.submit(template)
    }

    private fun editTemplate(template: Template?) {
        // The template editor (EditTemplateActivity, as TemplateEditHandler opens it from the home
        // templates block) edits every template type; it reads the template and the screen design.
        val args: Bundle = bundleOf(
            "TEMPLATE_KEY" to template,
            "EXTRA_SCREEN_DESIGN" to design,
        )
        // The editor receives the template and the cached design, which may still be null.
        startActivity(Intent(requireContext(), EditTemplateActivity::class.java).putExtras(args))
    }

    private fun deleteTemplate(template: Template?) {
        // The dialog names the template's type, for example a phrase built from the title resource
        // of its operation type, inside delete_template_title.
        val resId = getTemplateTitleResByTemplateType(template?.operationType)
        val message = getString(R.string.delete_template_title, getString(resId))
        showInfoDialog(message, showCancelButton = true, cornerRadius = design?.buttonCornerRadius, design = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius)) { buttonOkIsClick ->
            if (buttonOkIsClick)
                // Deletion runs only when the user confirms; cancelling leaves the list unchanged.
                viewModel.deleteTemplate(template)
        }
    }

    private fun navigateBack() {
        // Child fragments are popped first, then the parent back stack; only when both are
        // exhausted does the press reach the activity.
        if (childFragmentManager.fragments.size > 1) {
            childFragmentManager.popBackStack()
        } else {
            if (parentFragmentManager.backStackEntryCount != 0) {
                parentFragmentManager.popBackStack()
            } else {
                // Without disabling it, onBackPressed would dispatch straight back to this
                // callback and loop; it is re-enabled so later presses are caught again.
                backCallback?.isEnabled = false
                requireActivity().onBackPressed()
                backCallback?.isEnabled = true
            }
        }
    }

    override fun setToolbarTopMargin(topOffset: Int) {
        // Shifts the whole content below the toolbar by the given offset.
        binding.llContainer.setMargins(top = topOffset)
    }

    /**
     * Opens the utilities payment (UtilitiesActivity) with the field set, check data and category
     * TemplatesViewModel found for the template chosen last.
     */
    private fun openFieldSetScreen(fieldSetData: TemplatesViewModel.TemplateData) {
        // The screen is built from the stored template and the field set, check data and category
        // found for it; its result returns through startActivityLauncher.
        val intent = UtilitiesActivity.newIntent(requireActivity(), template!!, fieldSetData.fsi, fieldSetData.utilityCheckData, fieldSetData.utilityCategory)
        startActivityLauncher.launch(intent)
    }

    companion object
}
