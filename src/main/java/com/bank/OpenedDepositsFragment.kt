/*
 * Shows the user's opened deposits as a single pager page, with pull-to-refresh, an empty state
 * and an open-deposit button. onViewCreated attaches the listeners and the LiveData observers of
 * DepositsViewModel and DesignViewModel. It then fires the refresh trigger and starts the
 * view-models' subscriptions. The latest design is kept in a field so that error dialogs can style
 * their buttons. Failed deposit results go through handleError, which turns each error into a
 * dialog, the server error screen or a call to the base handler.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.bank.creditdnepr.databinding.FragmentOpenedDepositsPagesBinding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.onFailure
import com.bank.domain.model.onSuccess
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class OpenedDepositsFragment :
    BaseFragment2(R.layout.fragment_opened_deposits_pages), OpenDepositScreen {

    val binding by viewBinding(FragmentOpenedDepositsPagesBinding::bind)
    private var pagerAdapter: DepositPagesAdapter? = null
    private var isLoaded = false
    /**
     * Koin scopes this view-model to the fragment; it overrides the OpenDepositScreen member, so
     * code holding the screen as OpenDepositScreen uses this same instance.
     */
    override val depositsViewModel by viewModel<DepositsViewModel>()
    private val cardViewModel by viewModel<DesignViewModel>()

    /**
     * Stays null until DesignViewModel emits; until then error dialogs get a null colour and
     * corner radius.
     */
    override var design: Design? = null

    private val currencies = listOf("EUR", "USD")
    var placeholder: Any = emptyList<Any>()

    override fun setNextButtonText() = binding.run {
        tvDeposits.text = getString(R.string.button_nav_text_deposits)
        tvScreenTitle.text = getString(R.string.deposits_open_list_title)
    }

    /**
     * The inset is applied as top padding of the header block rather than as a margin.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.clHeaderBlock.updatePadding(top = topInset)
    }

    /**
     * True hides the list and sets the empty-state text; false only swaps visibility back and
     * leaves that text as it was.
     */
    private fun showEmptyState(isEmpty: Boolean) = binding.run {
        if (isEmpty) {
            llDepositsList.hide()
            clEmptyState.show()
            tvEmptyDepositInfo.text = getString(R.string.deposit_empty_state)
        } else {
            llDepositsList.show()
            clEmptyState.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            srLayout.setOnRefreshListener(DepositsRefreshListener(binding, this@OpenedDepositsFragment))
            srLayout.setColorSchemeResources(R.color.progress_bar_open_deposit)
            btnOpenDeposit.setOnClickListener(DepositButtonClickListener(btnOpenDeposit, this@OpenedDepositsFragment))
            ivBack.setOnClickListener(BackClickListener(this@OpenedDepositsFragment))
            // Keeps only the latest design; nothing here redraws the UI when it changes.
            cardViewModel.design.observe(viewLifecycleOwner) { result -> design = result }

            // A failure goes to handleError; a success carrying a null list does nothing, so the
            // previous adapter and page stay on screen.
            depositsViewModel.depositsResult.observe(viewLifecycleOwner) { result ->
                result.onFailure { err ->
                    handleError(err)
                }.onSuccess { list ->
                    list?.let { dep ->
                        // только при первом запуске фрагмента
                        if (!isLoaded) {
                            isLoaded = true
                        }
                        // The adapter is rebuilt on every deposits emission and shows the list
                        // as one page.
                        placeholder = dep
                        pagerAdapter = DepositPagesAdapter(null, null, ReceiverDispatchFunction(0, this@OpenedDepositsFragment))
                        vpDepositTab.adapter = pagerAdapter
                        // The page has a null first field and an empty string, and it carries the
                        // whole deposit list.
                        pagerAdapter?.submitList(listOf(DepositPage(null, "", dep)))
                    }
                }
            }

            // The products the Open deposit button loads open the new-deposit flow (ResultObserver 6).
            depositsViewModel.depositsProducts.observe(viewLifecycleOwner) { ResultObserver(6, btnOpenDeposit, this@OpenedDepositsFragment)(it) }

            // While loading, the pager is hidden and the refresh spinner shows; a false value
            // reverses both.
            depositsViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
                vpDepositTab.isVisible = !isLoading
                srLayout.isRefreshing = isLoading
            }

            depositsViewModel.emptyState.observe(viewLifecycleOwner) { isEmpty ->
                showEmptyState(isEmpty)
            }

            // Writing Unit asks the view-model to load again each time the view is created, after
            // every observer above is attached.
            depositsViewModel.refreshTrigger.value = Unit

            cardViewModel.subscribeDesignRoom()
            depositsViewModel.handleSubscriptionCoroutine()
            depositsViewModel.handleRefreshCoroutine()
        }
    }

    /**
     * Every error inside the Result.Error is handled separately, so a result with several errors
     * can open several dialogs in turn.
     */
    override fun handleError(error: Result.Error) {
        error.errors.forEach { err ->
            when (err) {
                is ProtocolError -> {
                    // A protocol error with no message falls back to the generic error text.
                    val message = err.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        message = message,
                        cornerRadius = design?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        )
                    ) {
                        // Dismissing the dialog pops the parent back stack, so the user leaves
                        // this screen.
                        parentFragmentManager.popBackStack()
                    }
                }

                is Error500 -> {
                    // The flag decides between the full server error screen and a dismissible
                    // dialog.
                    if (err.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = err.message ?: getString(R.string.error_500),
                            cornerRadius = design?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            )
                        ) {
                            parentFragmentManager.popBackStack()
                        }
                    }
                }

                // ErrorIo is matched by equality, not with is, so only that single instance
                // reaches this branch.
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        cornerRadius = design?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        )
                    ) {
                        parentFragmentManager.popBackStack()
                    }
                }

                else -> super.handleError(Result.Error(err, error.errCode))
            }
        }
    }

    companion object
}
