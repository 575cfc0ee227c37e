/*
 * Shows a list of deposit products passed in through fragment arguments, styled by an optional
 * Design also read from arguments. onViewCreated sets the header background and corner shape from
 * the design and wires the back button. It then shows either the product list through
 * DepositProductsAdapter or an empty-state block. newInstance writes both argument keys that the
 * design getter and onViewCreated read. Errors reported to onResultError become dialogs or an
 * error screen, and closing a dialog navigates back.
 */
package com.bank

import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.View
import com.bank.creditdnepr.databinding.FragmentDepositProductsListNewDesignBinding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.UiHelpers

class CashbackDetailsFragment : BaseFragment2(R.layout.fragment_deposit_products_list_new_design) {
    val binding by viewBinding( FragmentDepositProductsListNewDesignBinding::bind )
    /**
     * Re-reads the arguments on every access rather than caching; null when the key is missing or
     * newInstance received a null design.
     */
    val design get() = arguments?.getParcelable<Design>( "EXTRA_SCREEN_DESIGN" )
    val viewModel: AgreementViewModel by sharedViewModel()
    /**
     * Assigned only once a non-empty list has been shown; stays null otherwise.
     */
    private var adapter: DepositProductsAdapter? = null

    override fun setNextButtonText() {
        binding.tvTitle.text = getString( R.string.deposits_new_deposit )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated( view, savedInstanceState )

        with( binding ) {
            // Falls back to the bundled drawable when the design, its screens, openNewDepositList
            // or background is null.
            design
                ?.screens
                ?.openNewDepositList
                ?.background
                ?.let {
                    ivTitleBackground.loadBackgroundImage( it )
                }
                ?: ivTitleBackground.setImageResource( R.drawable.background_products_open_deposit_choose )

            design
                ?.buttonCornerRadius
                ?.let {
                    // The design radius is converted with the screen density, then the same value
                    // is passed for each of the four corner arguments.
                    val cornerRadius = resources.scaleByDensity( it )

                    ivTitleBackground.shapeAppearanceModel = UiHelpers.applyCornerShape(
                        cornerRadius,
                        cornerRadius,
                        cardView,
                        cornerRadius,
                        cornerRadius
                    )
                }

            // Blocks repeated taps while navigating back and re-enables the button after 400 ms
            ivBack.setOnClickListener {
                it.disable()
                requireActivity().onBackPressed()
                it.postDelayed( { it.enable() }, 400L )
            }
        }

        with( viewModel ) {
            design.observe( viewLifecycleOwner ) { }
        }

        // If the list argument is absent, neither branch runs and both views keep their layout
        // visibility.
        arguments
            ?.getParcelableArrayList<DepositsProductsDomain>( "DEPOSITS_PRODUCTS_LIST" )
            ?.let { bundleList ->
                with( binding ) {
                    // An empty list hides the RecyclerView and shows the empty-state text instead
                    // of an empty adapter.
                    if ( bundleList.isEmpty() ) {
                        rvDepositProducts.hide()
                        clEmptyState.show()
                        tvEmptyDescription.text = getString( R.string.deposits_new_empty_products_description )
                    }
                    else {
                        clEmptyState.hide()
                        rvDepositProducts.show()

                        adapter = DepositProductsAdapter( DispatchingCallback(this@CashbackDetailsFragment, 15), design )
                        // The non-null assertion relies on the assignment just above.
                        adapter!!.items = bundleList
                        binding.rvDepositProducts.adapter = adapter
                    }
                }
            }
    }

    private fun onProductClicked(bundle: Bundle) {
    }

    /**
     * Each error in the list is handled on its own, so several errors can open several dialogs,
     * and every unmatched one passes the whole Result.Error to the base class. Dialog buttons take
     * colour and radius from the design when present, and closing any dialog goes back.
     */
    override fun onResultError(error: Result.Error) {
        error.errors.forEach { domainError ->
            when( domainError ) {
                is ProtocolError -> {
                    val message = domainError.message ?: getString( R.string.error_message )

                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor        = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius     = design?.buttonCornerRadius,
                        message = message,
                        onClose = { requireActivity().onBackPressed() }
                    )
                }
                is Error500 -> {
                    // isShowErrorScreen picks the full server-error screen over a dialog; the
                    // dialog uses the server message or the generic 500 text.
                    if ( domainError.isShowErrorScreen ) NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    else {
                        val message = domainError.message ?: getString( R.string.error_500 )

                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor        = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius     = design?.buttonCornerRadius,
                            message = message,
                            onClose = { requireActivity().onBackPressed() }
                        )
                    }

                }
                // Matched by equality with ErrorIo rather than by a type check.
                ErrorIo -> {
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor        = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius     = design?.buttonCornerRadius,
                        message = getString( R.string.error_no_internet_connection ),
                        onClose = { requireActivity().onBackPressed() }
                    )
                }
                else -> super.onResultError( error )
            }
        }
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.llHeaderBlock.setMargins( top = topMargin )
    }

    companion object {
        /**
         * Copies the list into an ArrayList stored under the key onViewCreated reads; design goes
         * under the key the design getter reads.
         */
        fun newInstance( depositsProducts: List<DepositsProductsDomain>, design: Design? ) = CashbackDetailsFragment().apply {
            arguments = bundleOf(
                "DEPOSITS_PRODUCTS_LIST" to ArrayList( depositsProducts ),
                "EXTRA_SCREEN_DESIGN" to design
            )
        }
    }
}
