/*
 * Shows the payment providers and saved templates for one utility category, which comes in the
 * fragment arguments, under a MotionLayout header that collapses and opens a search field.
 * onViewCreated first sets up the adapters and the LiveData observers of three fragment view
 * models, then stores the category and starts the provider and template loads. Tapping a provider
 * opens its fields screen. Tapping a template records it and submits it, and the fieldSetData
 * observer then starts UtilitiesActivity with that recorded template. Typed text filters the
 * template list after a debounce. When a region list argument is present, a region picker updates
 * both this screen's view model and the activity-scoped one.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.templates.Template
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.UtilitiesActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.fieldsinput.selectfield.ValueItem
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityRegion
import com.rebbix.telviro.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunalProvidersFragment : BaseFragment2(R.layout.fragment_communal_providers) {

    /**
     * Read on first access from "EXTRA_UTILITY_CATEGORY". A missing arguments bundle or a missing
     * category throws, and the first read happens at the start of onViewCreated.
     */
    val utilityCategory: UtilityCategory by lazy {
        requireArguments().getParcelable<UtilityCategory>("EXTRA_UTILITY_CATEGORY")!!
    }

    private val utilitiesViewModel: UtilitiesViewModel2 by viewModel()
    /**
     * Scoped to the host activity rather than this fragment, so a region written to its
     * selectedRegion outlives this screen.
     */
    val regionViewModel: UtilitiesCategoriesViewModel by activityViewModel()

    lateinit var utilityAdapter: UtilityAdapter

    private val templatesViewModel: TemplatesViewModel by viewModel()

    lateinit var templateAdapter: TemplatesAdapter

    /**
     * Assigned only in openTemplate, just before submit, because the fieldSetData observer reads
     * it to build the intent; reading it before any template tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedTemplate: Template
    /**
     * Holds the most recent non-null design from communalViewModel; null emissions leave it
     * unchanged.
     */
    lateinit var selectedDesign: Design

    val binding by viewBinding(CommunalProvidersBinding::bind)

    val communalViewModel: DesignViewModel by viewModel()

    /**
     * Read only inside the region-list branch of onViewCreated, so the "EXTRA_UTILITY_REGION"
     * argument is only required when "EXTRA_UTILITY_REGION_LIST" is present.
     */
    private val defaultRegion: UtilityRegion by lazy {
        requireArguments().getParcelable<UtilityRegion>("EXTRA_UTILITY_REGION")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unknown category codes fall back to the same drawable as "ALL-CATEGORY-OTHER"; for
        // example "BANK" picks the bank background, while "TAXES" gets the other-payments one.
        val backgroundRes = when (utilityCategory.code) {
            "INTERNET-TV" -> R.drawable.background_payments_internet_middle
            "COMMUNAL" -> R.drawable.background_home_other_payments_utility_enter
            "BANK" -> R.drawable.background_home_other_payments_bank_middle
            "CHARITY" -> R.drawable.background_payments_charity_middle
            "ALL-CATEGORY-OTHER" -> R.drawable.background_payments_other_middle
            else -> R.drawable.background_payments_other_middle
        }
        binding.ivBackground.setImageResource(backgroundRes)

        // захист від повторного натискання: кнопка знову активна через 400 мс
        binding.ivBack.setOnClickListener { view ->
            ViewUtils.disableClicks(view)
            // Back goes through the activity, so whatever back handling the activity has also
            // applies to this button.
            requireActivity().onBackPressed()
            view.postDelayed(Runnable { view.enable() }, 400L)
        }

        binding.ivCloseSearch.setOnClickListener { view ->
            ViewUtils.disableClicks(view)
            // Setting null text makes the text flow emit an empty string, which after the debounce
            // restores the full template list.
            binding.etInput.setText(null)
            binding.motionLayout.transitionToStart()
            binding.etInput.clearFocus()
            BankUtils.hideKeyboard(requireContext(), binding.etInput)
            view.postDelayed(Runnable { view.enable() }, 400L)
        }

        // Focus alone drives the header: gaining focus expands to the search state, and losing it,
        // for example through the close button's clearFocus, returns to start.
        binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.motionLayout.transitionToEnd()
            } else {
                binding.motionLayout.transitionToStart()
            }
        }

        binding.ivOpenAllTemplates.setOnClickListener { it ->
            ViewUtils.disableClicks(it)
            replaceWithLeftAnimation(TemplatesListFragment())
            it.postDelayed(Runnable { it.enable() }, 400L)
        }

        binding.motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // згорнуто
                if (currentId == R.id.end_collapsed) {
                    // Without input focus the end_collapsed state keeps its current transition.
                    if (!binding.etInput.hasFocus()) {
                        return
                    } else {
                        // далі всегда при згортаннi переводимо end_collapsed_search
                        binding.motionLayout.setTransition(
                            R.id.end_collapsed,
                            R.id.end_collapsed_search
                        )
                    }
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
        })

        // Provider and template taps go to enterUtilFields and openTemplate through function
        // references.
        utilityAdapter = UtilityAdapter(onItemClick = ::enterUtilFields)
        binding.rvCommunalProviders.adapter = utilityAdapter

        templateAdapter = TemplatesAdapter(templateItemClick = ::openTemplate)
        binding.rvTemplates.adapter = templateAdapter

        with(communalViewModel) {

            design.observe(viewLifecycleOwner) { new ->
                new?.let { selectedDesign = it }
            }
        }
        with(utilitiesViewModel) {

            // The progress overlay follows isLoading directly, so it hides again when the view
            // model posts false.
            isLoading.observe(viewLifecycleOwner) { binding.rvProgress.root.isVisible = it }

            providersMutable.observe(viewLifecycleOwner) { list ->
                utilityAdapter.setData(list)
            }

            errorEvent.observe(viewLifecycleOwner) { error ->
                showError(error)
            }

            // Null lists are skipped, so the adapter keeps the previous data. The search filter
            // reads this LiveData's value, not the adapter, so each filter starts from the full
            // list.
            templates.observe(viewLifecycleOwner) {
                it?.let { it1 ->
                    templateAdapter.setData(it1)
                }
            }

        }


        with(templatesViewModel) {


            // The chosen template's field set opens the utility payment, as the templates list
            // opens it.
            fieldSetData.observe(viewLifecycleOwner) { templateData ->
                startActivity(
                    UtilitiesActivity.newIntent(
                        requireActivity(), selectedTemplate, templateData.fsi,
                        templateData.utilityCheckData, templateData.utilityCategory
                    )
                )
            }

            // A null loading value counts as false: the shimmer hides and the templates block
            // shows; true swaps them.
            loading.observe(viewLifecycleOwner) { isLoading ->
                binding.templatesShimmer.isVisible = isLoading ?: false
                binding.llTemplatesBlock.isGone = isLoading ?: false
            }

            // Null messages are ignored, so only a real error opens a dialog or screen.
            error.observe(viewLifecycleOwner) { msg ->
                msg?.let { showError(it) }
            }

        }


        // Filtering starts only after 400 ms of no typing, so each keystroke does not refilter the
        // list. The collector is bound to the view lifecycle.
        TextChangeFlowFactory.textChanges(binding.etInput).map { it?.toString().orEmpty() }
            .debounce(400L)
            .onEach {
                // The value is read at each emission. Before templates arrive it is an empty list,
                // so any query then empties the adapter.
                val currentList = utilitiesViewModel.templates.value.orEmpty()
                val query = it.uppercase()
                // An empty query restores the full template list. A non-empty query keeps only
                // templates with a non-empty name that holds it. Matching is case-insensitive
                // because both sides are uppercased. For example, "gas" matches a name "Gas bill".
                if (it.isNotEmpty()) {
                    val resultList = currentList.filter { template ->
                        !template.name.isNullOrEmpty() && query in template.name!!.uppercase()
                    }
                    templateAdapter.setData(resultList)
                } else {
                    templateAdapter.setData(currentList)
                }

            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        communalViewModel.subscribeDesignRoom()

        with(utilitiesViewModel) {
            // The category is stored on the view model before the provider and template loads
            // below are started.
            selectedCategory = utilityCategory
        }
        with(utilitiesViewModel) {
            getUtilities()
        }
        with(utilitiesViewModel) {
            getTemplates()
        }
        binding.tvScreenTitle.text = utilityCategory.catName
        // Without "EXTRA_UTILITY_REGION_LIST" the region card gets no click listener and its text
        // is not set here.
        arguments?.getParcelableArrayList<UtilityRegion>("EXTRA_UTILITY_REGION_LIST")?.let { argList ->
            val list = argList.toList()
            binding.mcvSelectedRegion.setOnClickListener {
                showRegionSelectDialog(
                    parentViewModel = regionViewModel,
                    ownViewModel = utilitiesViewModel,
                    categoryList = list,
                    currentRegion = defaultRegion
                )
            }
            // The default region is applied only if its id is in the list. For example, with ids
            // 1, 2 and 3 and a default of 2, region 2's name is shown and it goes to both view
            // models; with a default of 5, nothing changes.
            list
                .firstOrNull { it.id == defaultRegion.id }
                ?.let {
                    binding.tvSelectedRegion.text = it.name
                    with(utilitiesViewModel) {
                        handleRegion(it)
                    }
                    with(regionViewModel) {
                        selectedRegion.value = it
                    }
                }
        }

    }

    /**
     * Each entry of error.errors is handled separately. For example, errors [ErrorIo, ErrorIo]
     * open two no-internet dialogs. Entries of any other type pass the whole Result.Error to the
     * base class, once per such entry.
     */
    override fun showError(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection)
                    ) {
                    }
                }
                is Error500 -> if (it.isShowErrorScreen) {
                    // Error500 with isShowErrorScreen opens the full server-error screen instead
                    // of a dialog. Otherwise the dialog shows the server message or, when that is
                    // null, the generic 500 text.
                    NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                } else {
                    showErrorDialog(
                        message = it.message ?: getString(R.string.error_500)
                    ) {
                    }
                }
                is ProtocolError -> {
                    showErrorDialog(
                        message = it.message ?: getString(R.string.error_message)
                    ) {
                    }
                }
                else -> {
                    super.showError(error)
                }
            }
        }
    }

    /** A provider's field set opens its fields screen for this screen's category. */
    fun enterUtilFields(item: FieldSetItem) {
        // The keyboard is hidden before the screen is replaced so it does not stay open over the
        // fields screen.
        BankUtils.hideKeyboard(requireContext(), binding.root)
        val fragment = UtilityFieldsFragment()
        fragment.withArgs {
            // The field set and this screen's category go to the fields screen under these two
            // keys.
            putParcelable("EXTRA_FIELD_SET", item)
            putParcelable("EXTRA_UTIL_CATEGORY", utilityCategory)
        }
        replaceWithLeftAnimation(fragment)
    }

    /** A template tap: the template is kept and its field set loaded (fieldSetData opens it). */
    fun openTemplate(template: Template) {
        selectedTemplate = template
        templatesViewModel.submit(template)
    }

    /**
     * Region picker: the picked region goes to this screen's view model (which reloads the
     * providers) and to the activity's, and its name to the region card; then the picker closes.
     */
    fun showRegionSelectDialog(
        parentViewModel: UtilitiesCategoriesViewModel,
        ownViewModel: UtilitiesViewModel2,
        categoryList: List<UtilityRegion>,
        currentRegion: UtilityRegion
    ) {
        // Each region becomes a ValueItem with its name as the text and its id as a string. The
        // picker returns that string, which is matched back by comparing id.toString(); for
        // example, id 7 becomes "7".
        val values = ArrayList(categoryList.map { ValueItem(it.name, it.id.toString()) })
        val dialog = AutocompleteSelectionDialog.newInstance(getString(R.string.region), values, null)
        dialog.listener = object : AutocompleteSelectionDialog.ValueSelectionCallback {
            override fun onValueSelected(text: String, selectedValue: String) {
                // An unmatched value changes nothing, but the picker still closes below.
                categoryList.firstOrNull { it.id.toString() == selectedValue }?.let {
                    binding.tvSelectedRegion.text = it.name
                    ownViewModel.handleRegion(it)
                    parentViewModel.selectedRegion.value = it
                }
                // The picker is closed through its activity's back press, because it was opened as
                // a fragment replacement and not shown as a dialog.
                dialog.requireActivity().onBackPressed()
            }
        }
        replaceWithLeftAnimation(dialog)
    }

    /**
     * The same top offset goes into all four header constraint sets, so the toolbar in start and
     * the input block in end, end_collapsed and end_collapsed_search stay below the inset in every
     * state.
     */
    override fun setToolbarTopMargin(dp: Int) {
        with(binding) {
            motionLayout.getConstraintSet(R.id.start).setMargin(R.id.clToolbar, ConstraintSet.TOP, dp)
            motionLayout.getConstraintSet(R.id.end).setMargin(R.id.llInputBlock, ConstraintSet.TOP, dp)
            motionLayout.getConstraintSet(R.id.end_collapsed).setMargin(R.id.llInputBlock, ConstraintSet.TOP, dp)
            motionLayout.getConstraintSet(R.id.end_collapsed_search).setMargin(R.id.llInputBlock, ConstraintSet.TOP, dp)
        }
    }

    companion object {
        /** The screen's arguments are the extras its activity was started with. */
        fun newInstance(extras: Bundle) = CommunalProvidersFragment().apply { arguments = extras }
    }
}
