/*
 * Shows the products tab: a list made of a cards block followed by credit, deposit and cash-task
 * rows, plus buttons to open a credit or a deposit. onViewCreated subscribes the profile, then
 * observeViewModels wires each view-model stream to a handler. The handlers store rows in
 * cardsItem and productItems and push the merged list into the adapter. Row taps come back through
 * adapterItemClicked, which opens the matching activity or asks the view model for more data.
 * Screens started through openCreditLauncher set refreshTrigger when they return, as do the first
 * setup and swipe-to-refresh.
 */
package com.bank

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.CreditsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.DepositServiceActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.opened.fragment.list.OpenedDepositsListActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.credit.ActiveTaskDomain
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.design.Design
import com.bank.domain.model.Result.Status
import com.bank.domain.model.profile.Profile
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductsFragment : BaseFragment2(R.layout.fragment_products), OpenDepositScreen {

    val binding by viewBinding(ProductsBindingFactory)
    val productsViewModel by viewModel<ProductsViewModel>()
    private val creditViewModel by viewModel<ProfileViewModel>()
    private val cashViewModel by viewModel<DesignViewModel>()
    override val depositsViewModel by viewModel<DepositsViewModel>()
    /**
     * The callback ignores the result code, so any return from a screen launched here sets
     * refreshTrigger; screens opened with plain startActivity trigger nothing.
     */
    val openCreditLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            productsViewModel.refreshTrigger.value = Unit
        }

    /**
     * The handlers replace rows through this field, and it stays null until observeViewModels
     * creates the adapter.
     */
    private var adapter: CreditTypeScreen? = null

    /**
     * Holds the latest header from the view model, which every CreditsActivity intent here
     * carries; it is null until the first emission.
     */
    private var installmentHeader: InstallmentHeaderItem? = null
    var card: Card? = null
    var profile: Profile? = null
    override var design: Design? = null

    /**
     * While true, the open-credit button ignores taps, and the next successful design emission
     * clears it and fetches the cash step.
     */
    var isCashPending = false

    override fun setNextButtonText() {
        binding.tvProductsTitle.setText(getString(R.string.button_nav_text_products))
    }

    // The item decoration calls this with a single argument, so action falls back to its default.
    fun adapterItemClicked(
        adapterItem: ProductAdapterItem,
        action: String = "",
    ) {
        when (adapterItem) {
            is ProductAdapterItem.CreditItem -> {
                // A null contractLoanID yields no intent, so the tap does nothing.
                val intent =
                    adapterItem.item.contractLoanID
                        ?.toInt()
                        ?.let {
                            CreditsActivity.createIntent(
                                requireContext(),
                                it,
                                installmentHeader,
                                design,
                            )
                        }

                if (intent != null) {
                    startActivity(intent)
                }
            }

            is ProductAdapterItem.DepositItem ->
                DepositServiceActivity.createIntent(
                    requireContext(),
                    adapterItem.item,
                    design,
                ).run {
                    startActivity(this)
                }

            is ProductAdapterItem.CardsItem -> {
                // SUCCESS loads credit products with cash and ERROR retries the cards load;
                // LOADING or any other status leaves the tap without effect.
                when (adapterItem.cardState.status) {
                    Status.SUCCESS -> {
                        loadCreditProductsWithCash()
                    }

                    Status.ERROR -> {
                        productsViewModel.reloadCards()
                    }

                    else -> {}
                }
            }

            is ProductAdapterItem.InstallmentItem ->
                when (adapterItem.buttonType) {
                    // This passes creditId 0 through the launcher, like the open-credit button, so
                    // the list refreshes on return.
                    InstallmentButtonType.CASH_CREDIT ->
                        openCreditLauncher.launch(
                            CreditsActivity.createIntent(
                                requireContext(),
                                0,
                                installmentHeader,
                                design,
                            ),
                        )

                    // Plain startActivity is used here, so coming back from the deposits list sets
                    // no refreshTrigger.
                    InstallmentButtonType.CREDIT_TO_CARD ->
                        startActivity(
                            Intent(
                                requireContext(),
                                OpenedDepositsListActivity::class.java,
                            ),
                        )
                }

            is ProductAdapterItem.CashItem -> {
                // Only the exact action "Cash" fetches the step; it passes the profile's email, or
                // null while no profile is loaded.
                if (action == "Cash") {
                    productsViewModel.fetchCurrentStep("Cash", profile?.contactData?.email)
                }
            }
        }
    }

    /**
     * Attaches every products, design and cards observer and builds the adapter and buttons. It
     * then starts the subscriptions and the first refresh, so each stream already has its handler
     * when loading begins.
     */
    private fun observeViewModels() {
        productsViewModel.creditProductsState.observe(viewLifecycleOwner) { DispatchLambda3(this, 23)(it) }

        cashViewModel.designState.observe(viewLifecycleOwner) { design ->
            when (design.status) {
                Status.SUCCESS -> {
                    // Cleared before the fetch so a later design emission does not start the
                    // cash step again.
                    if (isCashPending) {
                        isCashPending = false
                        productsViewModel.fetchCurrentStep("Cash", profile?.contactData?.email)
                    }
                }

                else -> {}
            }
        }
        productsViewModel.combinedResults.observe(viewLifecycleOwner, ::handlerCombinedResults)
        productsViewModel.installmentHeader.observe(
            viewLifecycleOwner, ::handleInstallmentHeader
        )
        productsViewModel.cards.observe(viewLifecycleOwner, ::handleCardsState)
        productsViewModel.installmentState.observe(viewLifecycleOwner) { LambdaDispatcher(this, 17)(it) }
        productsViewModel.cashCreditState.observe(viewLifecycleOwner, ::handleCashCredits)

        val products = binding

        // Captures design as it is now; a later design is not pushed into this adapter.
        val productsAdapter = CreditTypeScreen(design, this::adapterItemClicked)

        products.rvCreditsContent.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false,
            )
            // Inside apply this sets the RecyclerView's adapter; the next line stores the same
            // instance in the fragment's field.
            adapter = productsAdapter
        }
        // Before this assignment, a handler call only stores its rows, and the adapter receives
        // them on the next call of either handler.
        adapter = productsAdapter
        products.openCreditProductButton.apply {
            title.text = getString(R.string.product_open_credit_product_two_lines)
            icon.setImageResource(R.drawable.ic_credit_new_design)
            root.setOnClickListener {
                // A pending cash flow blocks new credit launches until the design observer clears
                // the flag.
                if (isCashPending) return@setOnClickListener

                val intent =
                    CreditsActivity.createIntent(
                        requireContext(),
                        creditId = 0,
                        installmentHeader,
                        design,
                    )
                openCreditLauncher.launch(intent)
            }
        }
        products.depositButton.apply {
            title.text = getString(R.string.product_open_deposit)
            // The deposits list's Open deposit: the bank's products (deposits/products) open the
            // new-deposit flow, sorted (ResultObserver 6).
            root.setOnClickListener(DepositButtonClickListener(root, this@ProductsFragment))
            depositsViewModel.depositsProducts.observe(viewLifecycleOwner) { ResultObserver(6, root, this@ProductsFragment)(it) }
        }
        cashViewModel.subscribeDesignRoom()
        productsViewModel.subscribeCardsRoom()
        productsViewModel.subscribeDepositsAndCreditsRoom()
        // Setting refreshTrigger starts the first load after all observers are attached, and the
        // swipe listener below sets it the same way.
        productsViewModel.refreshTrigger.value = Unit

        products.srLayout.setOnRefreshListener {
            productsViewModel.refreshTrigger.value = Unit
        }
    }

    private var productItems: List<ProductAdapterItem> = emptyList()
    private var cardsItem: ProductAdapterItem.CardsItem? = null

    /** The stored credits, deposits and active tasks become the list's rows, after the cards block. */
    private fun handlerCombinedResults(results: Triple<List<DepositsDomain>, List<CustomerCredit>, List<ActiveTaskDomain>>) {
        // Rows are ordered credits, then deposits, then tasks. For example, 2 credits, 1 deposit
        // and no tasks give 3 rows, or 4 rows when a cards row exists.
        productItems = results.second.map { ProductAdapterItem.CreditItem(it) } +
            results.first.map { ProductAdapterItem.DepositItem(it) } +
            results.third.map { ProductAdapterItem.CashItem(it) }
        // Both handlers rebuild the list from the other's last stored part, so either stream can
        // update first.
        adapter?.items = listOfNotNull(cardsItem) + productItems
    }

    /** The header goes with every credits screen this tab opens. */
    private fun handleInstallmentHeader(header: InstallmentHeaderItem?) {
        installmentHeader = header
    }

    /** The cards block shows the stored cards, or an error that a tap reloads. */
    private fun handleCardsState(result: Result<List<Card>>) {
        // The card is the first one in the result, or null when the data is null or empty.
        card = result.data?.firstOrNull()
        // The cards row is kept on ERROR so a tap can reload, or when there is at least one card.
        // SUCCESS with an empty list, or LOADING with no data, drops the row.
        cardsItem = ProductAdapterItem.CardsItem(result)
            .takeIf { result.status == Status.ERROR || !result.data.isNullOrEmpty() }
        adapter?.items = listOfNotNull(cardsItem) + productItems
    }

    /** The cash credit's first step (a task's tap or the pending cash flow) opens CashCreditActivity. */
    private fun handleCashCredits(result: Result<CashCreditScreen>) {
        (parentFragment as MainFragmentHost).setProgressVisible(result.status == Status.LOADING)
        when (result.status) {
            Status.SUCCESS -> openCreditLauncher.launch(CashCreditActivity.createIntent(requireContext(), result.data))
            // An ERROR result must carry an error, because the non-null assertion throws
            // otherwise.
            Status.ERROR -> (parentFragment as MainFragmentHost).showErrorWithDesign(result.error!!, design)
            else -> {}
        }
    }

    fun loadCreditProductsWithCash() {
        // The fixed key "creditProductsWithCash" is what the cards-row tap uses to request credit
        // products.
        productsViewModel.creditProducts("creditProductsWithCash")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        cashViewModel.subscribeDesignRoom()
        // The profile observer is attached before subscribeProfileRoom, so the profile used by
        // cash-step fetches is set on its first emission.
        creditViewModel.profile
            .observe(viewLifecycleOwner) { CallbackDispatcher10(this, 19)(it) }
        creditViewModel.subscribeProfileRoom()
        observeViewModels()
    }

    override fun setToolbarTopMargin(topPadding: Int) {
        // The top inset goes to the header only, leaving the list below it unpadded.
        binding.llHeader.applyInsets(top = topPadding)
    }

    companion object
}
