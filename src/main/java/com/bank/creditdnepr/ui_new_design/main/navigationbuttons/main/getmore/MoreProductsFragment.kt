/*
 * Shows the MoreProduct entries from the fragment's arguments, sorted by
 * MoreProductGroupComparator, and lets group tags narrow what the products adapter lists.
 * onViewCreated attaches observers on three Koin view models to handler objects that receive this
 * fragment or its binding, and only then starts the design and profile subscriptions. The public
 * mutable fields are state those handlers can reach through the fragment reference. Errors go
 * through showError, which picks a dialog, a server error screen or the base handling for each
 * cause.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore

import com.bank.ErrorScreenType
import com.bank.NavigationHelper
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bank.BaseFragment2
import com.bank.DesignViewModel
import com.bank.CashCreditViewModel
import com.bank.DesignHandler
import com.bank.FilterTagAdapter2
import com.bank.FilterTagItem
import com.bank.FragmentMoreProductsBinding
import com.bank.MoreProductGroupComparator
import com.bank.MoreProductsAdapter
import com.bank.GetMoreViewModel
import com.bank.PopBackStackAction
import com.bank.CallbackDispatcher14
import com.bank.ResultCallback2
import com.bank.ResultHandler
import com.bank.ResultHandler2
import com.bank.ResultObserver2
import com.bank.SwitchFunction1
import com.bank.SwitchingFunction1
import com.bank.subscribeProfileRoom
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.bank.ViewUtils.disableView
import com.bank.ViewUtils.enableView
import com.bank.setOffsets
import com.bank.viewBinding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.moreproducts.MoreProduct
import com.bank.domain.model.profile.Profile
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreProductsFragment : BaseFragment2(R.layout.fragment_more_products) {
    val binding by viewBinding(FragmentMoreProductsBinding::bind)
    val productsViewModel: GetMoreViewModel by viewModel()
    val filterViewModel: CashCreditViewModel by viewModel()
    val tagsViewModel: DesignViewModel by viewModel()

    /**
     * Recomputed on each access: it reads the arguments and sorts a fresh copy, so each tag pick
     * re-sorts the list. Missing arguments give an empty list.
     */
    val moreProducts: List<MoreProduct>
        get() = arguments?.getParcelableArrayList<MoreProduct>("EXTRA_MORE_PRODUCTS")
            ?.sortedWith(MoreProductGroupComparator<MoreProduct>())
            ?: emptyList()

    var profile: Profile? = null
    var hasLoaded: Boolean = false
    var selectedProduct: MoreProduct? = null
    var title: String? = null
    var subtitle: String? = null
    var design: Design? = null

    /** Tariff and amount of an OpenNewCard product, stored by DispatchFunction 12 before the new-card job. */
    var tariffModelCode: String? = null
    var amount: String? = null

    /**
     * Both adapters stay null until something assigns them; onGroupSelected does nothing while
     * productsAdapter is null.
     */
    var filterTagAdapter: FilterTagAdapter2? = null
    var productsAdapter: MoreProductsAdapter? = null

    /**
     * Shows the products of the picked group tag; the first tag ("All") shows every product.
     * FilterTagAdapter2 has already moved selectedIndex to the picked tag.
     */
    fun onGroupSelected(tag: FilterTagItem) {
        val adapter = productsAdapter ?: return
        // Example: with tags "All" and "Cards", picking "Cards" keeps only products whose
        // groupName equals "Cards" exactly. A tag that matches no product gives an empty list.
        adapter.items = if (filterTagAdapter?.selectedIndex == 0) moreProducts else moreProducts.filter { it.groupName == tag.name }
        // The whole list is replaced, so the adapter gets a full refresh rather than item-level
        // changes.
        adapter.notifyDataSetChanged()
    }

    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.get_more)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is disabled, the activity is finished, and the button is re-enabled 400 ms
        // later, so taps inside that window are ignored.
        binding.ivBack.setOnClickListener { clickedView ->
            disableView(clickedView)
            requireActivity().finish()
            clickedView.postDelayed({ enableView(clickedView) }, 400L)
        }

        // Inside with(binding), `this` is the binding, so handlers given `this` get the views,
        // while `this@MoreProductsFragment` passes the fragment.
        with(binding) {
            // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
            // and are added again on each onViewCreated.
            tagsViewModel.design.observe(viewLifecycleOwner, Observer(DesignHandler(this@MoreProductsFragment, 8)))
            productsViewModel.profiles.observe(viewLifecycleOwner, Observer { CallbackDispatcher14(this@MoreProductsFragment, 14)(it) })
            productsViewModel.p2pPayment.observe(viewLifecycleOwner, Observer { ResultObserver2(this@MoreProductsFragment, 14)(it) })
            productsViewModel.tariffs.observe(viewLifecycleOwner, Observer { ResultHandler(6, this, this@MoreProductsFragment)(it) })
            productsViewModel.installmentHeader.observe(viewLifecycleOwner, Observer { SwitchingFunction1(8, this, this@MoreProductsFragment)(it) })
            filterViewModel.cashCreditState.observe(viewLifecycleOwner, Observer { ResultHandler2(6, this, this@MoreProductsFragment)(it) })
            productsViewModel.cardInfo.observe(viewLifecycleOwner, Observer { ResultCallback2(this@MoreProductsFragment, 7)(it) })
            productsViewModel.loading.observe(viewLifecycleOwner, Observer { SwitchFunction1(this, 8)(it) })

            // Called after every observer is attached, so the first emissions have a listener.
            tagsViewModel.subscribeDesignRoom()
            // The suspend call runs in the view model's scope, so it lives as long as the view
            // model, not the view.
            productsViewModel.viewModelScope.launch { productsViewModel.subscribeProfileRoom() }
        }
    }

    override fun showError(result: Result.Error) {
        // Each cause is handled on its own, so a result with several causes can open several
        // dialogs. An unlisted cause passes the whole result to super once for each such cause.
        result.errors.forEach { cause ->
            when (cause) {
                is ProtocolError -> {
                    // A null message falls back to the generic error text.
                    val message = cause.message ?: getString(R.string.error_message)
                    showErrorDialog(message = message, onClose = { PopBackStackAction(this, 5)() })
                }
                is Error500 -> {
                    // The flag decides between a full server error screen and a dialog.
                    if (cause.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message = cause.message ?: getString(R.string.error_500)
                        showErrorDialog(message = message, onClose = { PopBackStackAction(this, 5)() })
                    }
                }
                // Every dialog here closes with the screen's back action (PopBackStackAction 5).
                ErrorIo -> showErrorDialog(message = getString(R.string.error_no_internet_connection), onClose = { PopBackStackAction(this, 5)() })
                else -> super.showError(result)
            }
        }
    }

    /**
     * Only the top inset is applied to the toolbar; the other offsets keep setOffsets' defaults.
     */
    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.setOffsets(
            top = top,
        )
    }

    companion object
}
