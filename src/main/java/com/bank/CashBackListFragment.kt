/*
 * Lets the user pick cashback categories on two tabs, bank (MCC) and partner (MERCHANT), then
 * hands the picks back through a fragment result. Each tab has a limit read from the arguments.
 * setCategories seeds selectedIds from the categories already marked chosen and keeps a copy in
 * savedCategoryIds. Every change to selectedIds, from a tap in the list or a cancel in the
 * selected strip, runs applyFilter, which rebuilds both adapters and the status text, and then
 * updateApplyButton. Apply sends the result and pops the back stack, while back and the back arrow
 * pop without sending anything.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.creditdnepr.databinding.FragmentCashbackListBinding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorDomain
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashBackCategoryDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CashBackListFragment : BaseFragment2(R.layout.fragment_cashback_list),
    BaseCategoryDetailsFragment.OnCloseListener {

    private val binding by viewBinding(FragmentCashbackListBinding::bind)

    /**
     * Scoped to the activity through ownerProducer, so the same instance is shared with other
     * fragments of that activity and outlives this fragment.
     */
    private val cashBackViewModel by viewModel<CashBackViewModel>(
        ownerProducer = {
            requireActivity()
        }
    )

    private val screenViewModel by viewModel<DesignViewModel>()
    var design : Design? = null
    private var categoryAdapter: CategoryAdapter? = null
    private var selectedAdapter: SelectedCashbackAdapter? = null
    private var selectionState: SelectionState? = null
    /**
     * The tab currently shown. applyFilter overwrites it, and selectCategory and cancelItem pass
     * it back so the same tab is rendered again.
     */
    private var accrualCode = CashBackCategoryDomain.MCC
    /**
     * Ids picked on both tabs together. Switching tabs keeps them, and only the listed categories
     * and the limit shown change.
     */
    val selectedIds = arrayListOf<Int>()
    /**
     * The setter gets a different JVM name because the generated setCategories(List) would
     * otherwise clash with the private function setCategories(List) below.
     */
    @set:JvmName("setCategoriesValue")
    var categories: List<CashBackCategoryDomain> = emptyList()
    /**
     * Ids that were chosen when the screen opened. selectCategory ignores taps on them, and Apply
     * is enabled only while selectedIds differs from them.
     */
    var savedCategoryIds: List<Int> = emptyList()

    /**
     * Called by the details screen when it closes. It sets dark status bar icons again, as
     * setToolbarTopMargin does.
     */
    override fun onClose() {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).isAppearanceLightStatusBars = true
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This design comes from the arguments and is replaced each time screenViewModel.design
        // emits.
        design = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

        val cashbackCategoryAdapter = CategoryAdapter(this::selectCategory, this::showDetails)
        binding.rvCategories.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvCategories.adapter = cashbackCategoryAdapter
        categoryAdapter = cashbackCategoryAdapter

        val selectedCashbackAdapter = SelectedCashbackAdapter(this::cancelItem)
        binding.rvSelectedItems.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvSelectedItems.adapter = selectedCashbackAdapter
        selectedAdapter = selectedCashbackAdapter

        with(binding) {
            ivBack.setOnClickListener {
                close()
            }

            // Tied to viewLifecycleOwner, so the callback goes away with the view. System back
            // closes the same way as the arrow, without a result.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    close()
                }
            })

            btnFromBank.setOnClickListener {
                applyFilter(CashBackCategoryDomain.MCC)
                selectionState = SelectionState.ALL
            }
            btnFromPartners.setOnClickListener {
                applyFilter(CashBackCategoryDomain.MERCHANT)
                selectionState = SelectionState.NONE
            }

            btnApply.setOnClickListener {
                returnResult()
            }
        }

        // Each emission stores the design for later dialogs, adapters and the Apply colour, and
        // then resets the texts.
        screenViewModel.design.observe(viewLifecycleOwner) { data ->
            design = data
            setNextButtonText()
        }

        screenViewModel.subscribeDesignRoom()

        // Only when the list argument is present does setCategories run and call applyFilter.
        // Without it both lists stay empty and no status text is set.
        arguments?.getParcelableArrayList<CashBackCategoryDomain>("EXTRA_CASHBACK_CATEGORIES")
            ?.let(::setCategories)
    }

    /**
     * Sets fixed string resources and ignores the design values. It runs again on every design
     * emission.
     */
    override fun setNextButtonText() {
        with(binding) {
            tvToolbarTitle.setText(getString(R.string.cashback_categories))
            tvAll.setText(getString(R.string.word_all))
            btnApply.setText(getString(R.string.word_make_active))
            btnFromBank.setText(getString(R.string.cashbank_from_bank))
            btnFromPartners.setText(getString(R.string.cashback_from_partners))
        }
    }

    /**
     * Each ErrorDomain is handled in turn, so several errors can open several dialogs. A dialog
     * button calls onBackPressed, which reaches the callback above and pops this screen. Any other
     * error type passes the whole Result.Error to the base class, once per such entry.
     */
    override fun showError(error: Result.Error) {
        error.errors.forEach { errorDomain: ErrorDomain ->
            when (errorDomain) {
                is ProtocolError -> {
                    val message = errorDomain.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = message
                    ) {
                        requireActivity().onBackPressed()
                    }
                }

                is Error500 -> {
                    // The flag chooses between the full server error screen and a dialog that uses
                    // the server message or a default text.
                    if (errorDomain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message = errorDomain.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                            message = message
                        ) {
                            requireActivity().onBackPressed()
                        }
                    }
                }

                ErrorIo -> {
                    val message = getString(R.string.error_no_internet_connection)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = message
                    ) {
                        requireActivity().onBackPressed()
                    }
                }

                else -> super.showError(error)
            }
        }
    }

    /**
     * For example, with an MCC limit of 3 and three MCC ids already selected, a tap on another MCC
     * category returns with no change, while a tap on the MERCHANT tab is checked only against the
     * merchant limit.
     */
    private fun selectCategory(position: Int) {
        // The position indexes the filtered list the adapter currently holds, not categories.
        val selectedCategory = categoryAdapter?.items?.get(position) ?: return
        if (savedCategoryIds.contains(selectedCategory.id)) {
            return
        }

        if (!selectedIds.contains(selectedCategory.id)) {
            // A new id is only added while the current tab's own selection is below its limit.
            // The limit counts only the selected categories of the current tab.
            if (accrualCode == CashBackCategoryDomain.MCC && getMccCount() <= chosenCount(CashBackCategoryDomain.MCC)) {
                return
            } else if (accrualCode == CashBackCategoryDomain.MERCHANT && getMerchantCount() <= chosenCount(CashBackCategoryDomain.MERCHANT)) {
                return
            }
            selectedIds.add(selectedCategory.id)
        } else {
            selectedIds.remove(selectedCategory.id)
        }
        applyFilter(accrualCode)
        updateApplyButton()
    }

    /**
     * Rebuilds both lists from categories and selectedIds. The main list holds the current tab's
     * categories that are not selected. The strip holds every selected category from both tabs, so
     * cancelItem can remove a pick that belongs to the other tab.
     */
    fun applyFilter(accrualCode: String) {
        this.accrualCode = accrualCode
        categoryAdapter?.design = design
        categoryAdapter?.run {
            items = categories.filter { it.accrualCode == accrualCode }
                .filter { it.categoryId !in selectedIds }
                .map {
                    CashBackCategory(
                        id = it.categoryId,
                        name = it.categoryName,
                        description = it.rateText,
                        logo = it.logoLinkList
                    )
                }
        }
        // Both adapters are fully rebound on every call, so item positions are only valid until
        // the next call.
        categoryAdapter?.notifyDataSetChanged()
        selectedAdapter?.run {
            items = categories.filter { it.categoryId in selectedIds }
                .mapTo(ArrayList()) { item ->
                    CashbackItem(
                        name = item.categoryName,
                        logo = item.logoLinkList,
                        id = item.categoryId,
                        isCancelable = item.isCancelable
                    )
                }
            notifyDataSetChanged()
        }
        // For example, with an MCC limit of 3: none chosen shows the "add 3" text with selection
        // on; 2 chosen shows "2 of 3" with selection on; 3 chosen shows "3 of 3" with selection
        // off. A limit of 0 with none chosen turns selection off.
        when (this.accrualCode) {
            CashBackCategoryDomain.MCC -> {
                binding.tvEmptyState.hide()
                val chosenCategories = categories.filter { it.accrualCode == CashBackCategoryDomain.MCC }.map { it.categoryId }.count { it in selectedIds }
                if (chosenCategories == 0) {
                    categoryAdapter?.isSelectionEnabled = getMccCount() != 0
                    setStatusText(getString(R.string.cashback_add_bank_categories, getMccCount().toString()))
                } else if (chosenCategories < getMccCount()) {
                    categoryAdapter?.isSelectionEnabled = true
                    setStatusText(getString(R.string.cashback_bank_categories_selected, chosenCategories.toString(), getMccCount().toString()))
                } else {
                    categoryAdapter?.isSelectionEnabled = false
                    setStatusText(getString(R.string.cashback_bank_categories_selected, chosenCategories.toString(), getMccCount().toString()))
                }
            }

            CashBackCategoryDomain.MERCHANT -> {
                // The empty state is shown only on the merchant tab when there are no merchant
                // categories at all. The MCC branch hides it again.
                if (categories.filter { it.accrualCode == CashBackCategoryDomain.MERCHANT }.isEmpty()) {
                    binding.tvEmptyState.show()
                }
                val chosenCategories = categories.filter { it.accrualCode == CashBackCategoryDomain.MERCHANT }.map { it.categoryId }.count { it in selectedIds }

                if (chosenCategories == 0) {
                    categoryAdapter?.isSelectionEnabled = getMerchantCount() != 0
                    setStatusText(getString(R.string.cashback_add_merchant_categories, getMerchantCount().toString()))
                } else if (chosenCategories < getMerchantCount()) {
                    categoryAdapter?.isSelectionEnabled = true
                    setStatusText(getString(R.string.cashback_merchant_categories_selected, chosenCategories.toString(), getMerchantCount().toString()))
                } else {
                    categoryAdapter?.isSelectionEnabled = false
                    setStatusText(getString(R.string.cashback_merchant_categories_selected, chosenCategories.toString(), getMerchantCount().toString()))
                }
            }
        }
    }

    /**
     * The limits come from the arguments, and an absent bundle gives 0, which blocks adding any
     * category on that tab.
     */
    private fun getMccCount() = arguments?.getInt("EXTRA_MCC") ?: 0

    private fun getMerchantCount() = arguments?.getInt("EXTRA_MERCH") ?: 0

    /**
     * Counts only the selected ids whose category belongs to the given tab.
     */
    private fun chosenCount(code: String) =
        categories.filter { it.accrualCode == code }.count { it.categoryId in selectedIds }

    private fun returnResult() {
        val args = bundleOf()
        // The result carries the full domain objects of every selected category from both tabs, in
        // the order of categories, with their isChosen values as they were received.
        args.putParcelableArrayList("EXTRA_CASHBACK_CATEGORIES", ArrayList(categories.filter { it.categoryId in selectedIds }))
        parentFragmentManager.setFragmentResult(CASHBACK_REQUEST_KEY, args)
        close()
    }

    private fun updateApplyButton() {
        // The ids are compared as sorted sets, so order does not matter. Picking a category and
        // then cancelling it returns to the saved set and turns Apply off again.
        applyButtonState(
            status = selectedIds.toSortedSet() != savedCategoryIds.toSortedSet(),
            button = binding.btnApply,
            color = BankUtils.parseColorOrNull(design?.buttonColor)
        )
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).isAppearanceLightStatusBars = true
        binding.clToolBar.applyInsets(top = topMargin)
    }

    private fun setCategories(list: List<CashBackCategoryDomain>) {
        categories = list
        // The initial selection is the ids of the categories that arrived with isChosen set.
        selectedIds.addAll(list.filter { it.isChosen }.map { it.categoryId })
        // toList takes a separate list, so later edits to selectedIds leave this baseline
        // unchanged.
        savedCategoryIds = selectedIds.toList()
        // With the partners flag set, the partner radio button is checked and the merchant tab
        // opens. Otherwise the default MCC tab is shown.
        if (arguments?.getBoolean("EXTRA_IS_SHOW_PARTNERS_CASH_BACK") == true) {
            binding.rgRagiogroup.check(R.id.btnFromPartners)
            applyFilter(CashBackCategoryDomain.MERCHANT)
        } else {
            applyFilter(accrualCode)
        }
    }

    /** Leaves the category choice without applying it. */
    private fun close() {
        // Pops the activity's fragment manager, not parentFragmentManager, which receives the
        // result in returnResult.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun setStatusText(statusText: String) {
        binding.tvCashBackStatus.text = statusText
    }

    /**
     * The position indexes the selected strip, which can hold categories from either tab. After
     * removal the current tab is re-rendered.
     */
    private fun cancelItem(position: Int) {
        val selectedItem = selectedAdapter?.items?.get(position) ?: return
        selectedIds.remove(selectedItem.id)
        applyFilter(accrualCode)
        updateApplyButton()
    }

    private fun showDetails(index: Int) {
        // This local list shadows the property. The domain category is looked up through
        // this.categories by id.
        val categories = categoryAdapter?.items ?: return
        val selectedCategory = categories[index]
        // The details screen takes the domain category under EXTRA_CATEGORY and tells this screen when it closes.
        val category = this.categories.firstOrNull { it.categoryId == selectedCategory.id } ?: return
        val details = BaseCategoryDetailsFragment()
        details.listener = this
        details.setArgs({ putParcelable("EXTRA_CATEGORY", category) })
        FragmentNavigator.openFragment(requireActivity(), details)
    }

    companion object {
        /** The key of the fragment result that carries the chosen categories (EXTRA_CASHBACK_CATEGORIES). */
        const val CASHBACK_REQUEST_KEY = "CASHBACK_REQUEST_KEY"
    }
}
