package com.bank

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.domain.model.cashback.CashBackCategoryDomain
import com.bank.domain.model.cashback.LoyaltyInfo
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The cashback screen opened by CashBackActivity: the balance pager (current month, total accrued,
 * charity), the periods' categories and the withdraw button. The view model is the activity's, so
 * the category and charity choices opened from here share its state.
 */
class CashBackFragment2 : BaseFragment2(R.layout.fragment_cash_back_main) {

    /** PERIODS lists the periods' categories; PARTNERS keeps the list as it is. */
    enum class DisplayMode { PERIODS, PARTNERS }

    val binding by viewBinding(FragmentCashBackMainBinding::bind)

    val viewModel by viewModel<CashBackViewModel>(ownerProducer = { requireActivity() })

    private val designViewModel by viewModel<DesignViewModel>()

    var design: Design? = null

    var displayMode = DisplayMode.PERIODS

    /** Periods' dates as the server sends them, e.g. 2024-03-01. */
    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /** Period titles: month and year, e.g. "march 2024". */
    val outputDateFormat = SimpleDateFormat("LLLL yyyy", Locale.getDefault())

    val monthFormat = SimpleDateFormat("LLLL", Locale.getDefault())

    var periodItems: List<PeriodListModel> = emptyList()

    var adapter: CashbackPeriodAdapter? = null

    val periodAdapter: CashbackPeriodAdapter? get() = adapter

    var loyaltyInfo: LoyaltyInfo? = null

    /** True when the last loyalty info did not match the accrued categories and a header was added. */
    var periodsChanged = false

    /** True from the end of onViewCreated until the view is destroyed. */
    var isReady = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args?.getBoolean(EXTRA_IS_SHOW_PARTNERS_CASH_BACK) == true) displayMode = DisplayMode.PARTNERS
        // The start options are taken once; a recreated screen does not open the choices again.
        if (savedInstanceState == null) {
            viewModel.pendingFirstAction = args?.getBoolean(EXTRA_SELECT_CATEGORIES) ?: false
            viewModel.pendingSecondAction = args?.getBoolean(EXTRA_SELECT_CHARITY) ?: false
        }
        adapter = CashbackPeriodAdapter().also {
            binding.rvPeriods.layoutManager = LinearLayoutManager(requireContext())
            binding.rvPeriods.adapter = it
        }
        binding.ivBack.setOnClickListener { AuthButtonClickHandler(this, 4)() }
        binding.ivCharity.setOnClickListener { runSecondAction() }
        binding.withdrawButton.setOnClickListener {
            val fragment = CashbackWithdrawFragment()
            val balance = loyaltyInfo?.currentBalance
            // The keys the withdraw screen reads: its design, the allowed range and the amount to offer.
            fragment.setArgs({
                putParcelable("EXTRA_SCREEN_DESIGN", design)
                balance?.let {
                    putDouble("EXTRA_MIN_AMOUNT", it.transferMin)
                    putDouble("EXTRA_MAX_AMOUNT", it.transferMax)
                    putDouble("EXTRA_WITHDRAW_AMOUNT", it.accruedCurrent)
                }
            })
            FragmentNavigator.openFragment(requireActivity(), fragment)
        }
        // The category choice hands back the categories to make active.
        parentFragmentManager.setFragmentResultListener(CashBackListFragment.CASHBACK_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            result.getParcelableArrayList<CashBackCategoryDomain>("EXTRA_CASHBACK_CATEGORIES")
                ?.let(viewModel::setCashBackCategories)
        }
        designViewModel.design.observe(viewLifecycleOwner) { design = it }
        designViewModel.subscribeDesignRoom()
        // The periods' observer also attaches the loyalty info observer.
        viewModel.periodCategoriesState.observe(viewLifecycleOwner) { ResultObserver2(this, 8)(it) }
        viewModel.charityCategoriesState.observe(viewLifecycleOwner) { CallbackDispatcher15(this, 6)(it) }
        viewModel.getPeriods()
        viewModel.getLoyaltyInfo()
        viewModel.getCharityCategories()
        viewModel.getCategories()
        isReady = true
    }

    override fun onDestroyView() {
        isReady = false
        super.onDestroyView()
    }

    /**
     * Opens the cashback category choice with the loaded categories and the numbers of bank and
     * partner categories the loyalty info allows; nothing opens before a design is known.
     */
    fun runFirstAction() {
        val design = design ?: return
        val categoriesInfo = loyaltyInfo?.categoriesInfo
        val fragment = CashBackListFragment()
        fragment.setArgs(
            CashbackArgumentsBinder(
                viewModel.categoriesState.value?.data.orEmpty(),
                categoriesInfo?.maxLoyalty ?: 0,
                categoriesInfo?.maxMerchant ?: 0,
                displayMode == DisplayMode.PARTNERS,
                design
            )
        )
        FragmentNavigator.openFragment(requireActivity(), fragment)
    }

    /** Opens the charity choice. */
    fun runSecondAction() {
        FragmentNavigator.openFragment(requireActivity(), CharityListFragment())
    }

    fun closeScreen() {
        requireActivity().finish()
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.root.updatePadding(top = topMargin)
    }

    companion object {
        const val EXTRA_SELECT_CATEGORIES = "EXTRA_SELECT_CATEGORIES"
        const val EXTRA_SELECT_CHARITY = "EXTRA_SELECT_CHARITY"
        const val EXTRA_IS_SHOW_PARTNERS_CASH_BACK = "EXTRA_IS_SHOW_PARTNERS_CASH_BACK"

        /** Only periods' categories of this type are listed. */
        const val FILTER_CATEGORY_TYPE = "CASHBACK"
    }
}
