/*
 * Shows one form step as a single-choice list. The Form in the arguments gives the title, an
 * optional description and the values. Each value becomes a FormValueItem, checked by the form
 * default or, for position and kind_activity, by the AutoWorkTypeDomain argument. Picking an item
 * stores it in selectedItem and enables the next button, and an optional search box filters the
 * list. The next button hands the fragment to EmploymentTypeClickListener. The profile and the
 * visible messengers are kept from two view models, and a messenger picked in the bottom sheet
 * becomes the main messenger.
 */
package com.bank

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.opencreditcard.Form
import com.bank.domain.model.profile.Profile
import com.rebbix.telviro.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalInfoFragment : BaseFragment2(R.layout.fragment_personal_info_list_form), MessengerBottomSheetDialog.MessengerListener {

    companion object {
        private const val EXTRA_FORM = "EXTRA_FORM"
        private const val EXTRA_AUTO_VALUE = "EXTRA_AUTO_VALUE"
        private const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"

        /**
         * Packs every input into the arguments bundle; the design goes under a literal key rather
         * than a companion constant, while onViewCreated reads the form, auto value and back-step
         * flag back.
         */
        fun newInstance(form: Form, autoWorkType: AutoWorkTypeDomain?, isBackStep: Boolean, design: Design?) =
            PersonalInfoFragment().apply {
                arguments = bundleOf(
                    EXTRA_FORM to form,
                    EXTRA_AUTO_VALUE to autoWorkType,
                    EXTRA_IS_BACK_STEP to isBackStep,
                    "EXTRA_SCREEN_DESIGN" to design
                )
            }
    }

    var formField: FormField? = null

    fun setListener(listener: FormField) {
        formField = listener
    }

    private val binding by viewBinding(FragmentPersonalInfoListFormBinding::bind)

    /**
     * Set by the adapter's pick callback or by the preselected item in onViewCreated; stays null
     * while nothing is checked or picked.
     */
    var selectedItem: FormValueItem? = null
    /**
     * The full, unfiltered list built in onViewCreated; search results are derived from it, so
     * clearing the query brings every entry back.
     */
    private var items: List<FormValueItem> = emptyList()

    var profile: Profile? = null

    // Read from the arguments on every access
    private val autoWorkType: AutoWorkTypeDomain?
        get() = arguments?.getParcelable(EXTRA_AUTO_VALUE)

    private val listViewModel: CardViewModel by viewModel()

    private lateinit var adapter: FormAdapterFactory

    private val sharedViewModel: CategoriesViewModel by viewModel()

    /**
     * Requests dark status bar icons, then moves the toolbar container down by the given inset.
     */
    override fun setToolbarTopMargin(topMargin: Int) {
        val controller =
            WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)

        controller.isAppearanceLightStatusBars = true

        binding.clToolBar.setMargins(top = topMargin)
    }

    private var messengers: List<Messenger> = emptyList()

    private var callback: FormField? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val form = arguments?.getParcelable<Form>(EXTRA_FORM)
        form?.let {
            binding.apply {
                // With the back-step flag, both the toolbar arrow and the system back press pop
                // the navigation stack, and the back callback is tied to the view lifecycle so it
                // goes away with the view; without the flag the arrow is hidden.
                if (arguments?.getBoolean(EXTRA_IS_BACK_STEP) == true) {
                    ivBack.setOnClickListener { findNavController().popBackStack() }

                    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                        findNavController().popBackStack()
                    }
                } else {
                    ivBack.hide()
                }

                tvTitle.text = it.title

                if (!it.description.isNullOrBlank()) {
                    tvDescription.show()
                    tvDescription.text = it.description
                } else {
                    tvDescription.hide()
                }

                when (it.id) {
                    "birth_place" -> {
                        // Birth places are sorted by title ignoring case, then the entry titled
                        // "Україна" is moved to the front: titles b, A, Україна become Україна, A,
                        // b.
                        it.values?.let { values ->
                            items =
                                values.map { value ->
                                    FormValueItem(
                                        title = value.title,
                                        value = value.value,
                                        isChecked = it.defaultValue == value.value,
                                    )
                                }.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title })
                                    .toMutableList()
                                    .apply {
                                        val ukraine = find { it.title == "Україна" }
                                        if (ukraine != null) {
                                            remove(ukraine)
                                            add(0, ukraine)
                                        }
                                    }
                        }
                    }
                    "position" -> {
                        // When an auto value exists, the item whose value equals its position is
                        // checked and the form default is ignored; with no values, items keeps its
                        // previous contents.
                        items =
                            it.values?.map { value ->
                                FormValueItem(
                                    title = value.title,
                                    value = value.value,
                                    isChecked =
                                        if (autoWorkType != null) {
                                            autoWorkType?.position == value.value
                                        } else {
                                            it.defaultValue == value.value
                                        },
                                )
                            }
                                ?: items
                    }
                    "kind_activity" -> {
                        // Same rule as for position, matched against the auto value's
                        // kind_activity.
                        items =
                            it.values?.map { value ->
                                FormValueItem(
                                    title = value.title,
                                    value = value.value,
                                    isChecked =
                                        if (autoWorkType != null) {
                                            autoWorkType?.kind_activity == value.value
                                        } else {
                                            it.defaultValue == value.value
                                        },
                                )
                            }
                                ?: items
                    }
                    else -> {
                        items =
                            it.values?.map { value ->
                                FormValueItem(
                                    title = value.title,
                                    value = value.value,
                                    isChecked = it.defaultValue == value.value,
                                )
                            }
                                ?: items
                    }
                }

                // Picking a value enables the next button, then stores the value (as the form step
                // screens do).
                adapter = FormAdapterFactory { item ->
                    applyButtonState(true, btnNext)
                    selectedItem = item
                }
                adapter.submitItems(items, null)

                rvFormValues.adapter = adapter

                // Search waits 400 ms after the last keystroke, then shows items whose title
                // contains the query, compared case-sensitively; collection runs in the view
                // lifecycle scope and stops with the view.
                if (it.isShowSearch == true) {
                    mcvSearch.show()

                    TextChangeFlowFactory.textChanges(etInput)
                        .debounce(400)
                        .onEach { query ->
                            val filteredList =
                                items.filter { item -> item.title.contains(query.toString()) }

                            adapter.submitItems(filteredList.ifEmpty { null } ?: emptyList(), null)
                        }
                        .launchIn(viewLifecycleOwner.lifecycleScope)
                }

                // A required step starts with the next button disabled and an optional one with it
                // enabled; a preselected item below enables it either way.
                val isOptional = !it.required

                applyButtonState(isOptional, btnNext)
                btnNext.setOnClickListener(EmploymentTypeClickListener(this@PersonalInfoFragment))

                // Only the first checked item counts; it is scrolled to the top and becomes the
                // selection, as if the user had picked it.
                val value = items.find { it.isChecked }

                if (value != null) {
                    val position = items.indexOf(value)

                    rvFormValues.let { list ->
                        val layoutManager = list.layoutManager as LinearLayoutManager
                        layoutManager.scrollToPositionWithOffset(position, 0)

                        // The scroll is requested again from the view's message queue, after the
                        // pass that attached the adapter; both calls put the checked item, say
                        // index 12, at offset 0.
                        list.post {
                            layoutManager.scrollToPositionWithOffset(position, 0)
                        }
                    }

                    selectedItem = value
                    applyButtonState(true, btnNext)
                }
            }
        }

        // Each profile emission replaces the stored profile.
        sharedViewModel.profile.observe(viewLifecycleOwner) { profile = it }

        // Keeps only messengers flagged visible, replacing the list on every emission.
        listViewModel.messengers.observe(viewLifecycleOwner) {
            messengers = it.filter { messenger -> messenger.isVisible }
        }

        listViewModel.loadMainMessenger()
        listViewModel.loadMessengers()
    }

    /**
     * Part of MessengerBottomSheetDialog.MessengerListener; the chosen id goes straight to the
     * view model as the new main messenger.
     */
    override fun onMessengerClick(mainMessengerId: String) {
        listViewModel.setMainMessenger(mainMessengerId)
    }
}
