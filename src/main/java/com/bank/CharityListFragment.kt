/*
 * Shows a searchable list of charity categories and handles that list's errors. On view creation
 * it picks a background from the design passed in the arguments, observes the activity-scoped view
 * model's category state and wires the header buttons. It also builds the adapter, whose taps go
 * to a handler and whose empty signal toggles the empty-state image, and feeds debounced search
 * text to the adapter's filter. Only after all that does it request the categories. Errors reach
 * showError, which shows design-styled dialogs that close the screen.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.isVisible
import androidx.core.view.marginTop
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashBackCategoryDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class CharityListFragment : BaseFragment2(R.layout.fragment_charity_list) {

    val binding by viewBinding(FragmentCharityListBinding::bind)
    /**
     * Scoped to the activity, so any fragment that asks for CashBackViewModel with the activity as
     * owner shares the same instance and state.
     */
    private val viewModel by viewModel<CashBackViewModel>(ownerProducer = { requireActivity() })
    var adapter: CharityAdapter? = null
    /**
     * Holds the last status bar height given to setToolbarTopMargin.
     */
    private var scrollOffset = 0
    var charities: List<CashBackCategoryDomain> = listOf()

    /**
     * Read from the arguments on each access; null when there are no arguments or no design under
     * that key.
     */
    val design: Design?
        get() = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

    /**
     * The big and small titles get the same text.
     */
    override fun setNextButtonText() {
        with(binding) {
            tvTitleBig.text = getString(R.string.cashback_charity_word)
            tvTitleSmall.text = getString(R.string.cashback_charity_word)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once into a local so the arguments are parsed a single time for this setup.
        val design = design
        with(binding) {
            // Uses the design's background image when the design supplies one, otherwise the
            // default filled category drawable.
            design?.screens?.cashBackCharityList?.background
                ?.let {
                    ImageLoader.load(ivCardBackground, it)
                }
                ?: ivCardBackground.setImageResource(R.drawable.background_cashback_main_category_filled)
            // Progress, the rows (categories as CharityItem, id = categoryId) and errors.
            this@CharityListFragment.viewModel.charityCategoriesState.observe(viewLifecycleOwner) { DispatchingCallback(this@CharityListFragment, 3)(it) }
            ivBack.setOnClickListener(::onBack)
            ivInfo.setOnClickListener(::showInfo)
            ivClearSearch.setOnClickListener(::clearSearchText)
            ivCloseSearch.setOnClickListener(::closeSearch)
            rvCharityList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // A tap reports the charity's category id; kind 0 of the handler opens its details.
            adapter = CharityAdapter(
                CharityCategoryHandler(1, this@CharityListFragment, CharityListFragment::class.java, "showCharityDetails", "showCharityDetails(I)V", 0, 0),
                ::showEmptyState
            ).also {
                rvCharityList.adapter = it
            }
            // Search is applied once typing has paused for 400 ms
            TextChangeFlowFactory.textChanges(etInput)
                .debounce(400)
                .onEach { text ->
                    ivClearSearch.isVisible = !text.isNullOrEmpty()
                    adapter?.filter?.filter(text.toString())
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        // Requested after the observer is registered, so the observer sees the state this call
        // produces.
        viewModel.getCharityCategories()
    }

    override fun showError(error: Result.Error) {
        // Each domain error is handled on its own, so several errors can open several dialogs.
        // Each element that matches no case passes the whole error to super, which can happen more
        // than once.
        error.errors.forEach { domainError ->
            when (domainError) {
                is ProtocolError -> {
                    // Falls back to the generic error text when the server sent no message.
                    // Closing this dialog, like the others, leaves the screen through a back
                    // press.
                    val message = domainError.message ?: getString(R.string.error_message)
                    val design = design
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = message,
                        onClose = { requireActivity().onBackPressed() }
                    )
                }
                is Error500 -> {
                    // The error's own flag chooses between the full server-error screen and a
                    // dialog on this screen.
                    if (domainError.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message = domainError.message ?: getString(R.string.error_500)
                        val design = design
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                            message = message,
                            onClose = { requireActivity().onBackPressed() }
                        )
                    }
                }
                // Matched by equality, since it is a singleton object rather than a type check.
                ErrorIo -> {
                    val message = getString(R.string.error_no_internet_connection)
                    val design = design
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = message,
                        onClose = { requireActivity().onBackPressed() }
                    )
                }
                else -> super.showError(error)
            }
        }
    }

    /**
     * Adds the status bar height to each icon's current top margin in both the start and end
     * constraint sets, so the icons stay below the status bar in either state. For example, a
     * height of 24 and a margin of 16 give 40.
     */
    override fun setToolbarTopMargin(statusHeight: Int) {
        scrollOffset = statusHeight
        with(binding) {
            root.getConstraintSet(R.id.start).setMargin(
                R.id.ivBack,
                TOP,
                statusHeight + ivBack.marginTop
            )
            root.getConstraintSet(R.id.end).setMargin(
                R.id.ivBack,
                TOP,
                statusHeight + ivBack.marginTop
            )
            root.getConstraintSet(R.id.start).setMargin(
                R.id.ivInfo,
                TOP,
                statusHeight + ivInfo.marginTop
            )
            root.getConstraintSet(R.id.end).setMargin(
                R.id.ivInfo,
                TOP,
                statusHeight + ivInfo.marginTop
            )
        }
    }

    private fun onBack(view: View) {
        // Disabled for 400 ms so repeated taps cannot trigger the back press twice.
        view.disable()
        requireActivity().onBackPressed()
        view.postDelayed({ view.enable() }, 400)
    }

    private fun showInfo(view: View) {
        view.disable()
        // Asks the view model for the info keyed by CHARITY_INFO_REF; this screen does not read a
        // result here.
        this@CharityListFragment.viewModel.getInfo(CHARITY_INFO_REF)
        view.postDelayed({ view.enable() }, 400)
    }

    private fun clearSearchText(view: View) {
        view.disable()
        // Clearing the text is picked up by the text-change flow, so after the debounce the filter
        // is reset to the full list and the clear icon is hidden.
        binding.etInput.setText("")
        view.postDelayed({ view.enable() }, 400)
    }

    private fun closeSearch(view: View) {
        view.disable()
        binding.etInput.clearFocus()
        // Dropping focus alone does not close the soft keyboard, so it is hidden explicitly.
        BankUtils.hideKeyboard(requireContext(), binding.etInput)
        view.postDelayed({ view.enable() }, 400)
    }

    private fun showList(list: List<CashBackCategoryDomain>) {
        charities = list
    }

    /**
     * Called by the adapter with whether the current, possibly filtered, list is empty.
     */
    private fun showEmptyState(isEmpty: Boolean) {
        binding.ivEmptyState.isVisible = isEmpty
    }

    /**
     * Position indexes the list last delivered by charityCategoriesState; if the adapter shows a filtered
     * subset, the index may not match this list.
     */
    private fun showCharityDetails(position: Int) {
    }

    companion object {

        /**
         * Key sent to the view model when the info button is tapped.
         */
        private const val CHARITY_INFO_REF = "charityInfoV3"
    }
}
