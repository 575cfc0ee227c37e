/*
 * Shows the branches and ATMs handed in through fragment arguments as a single scrolling list,
 * with the screen design carried alongside. newInstance packs the two lists, a flag and the design
 * into the arguments, and onViewCreated unpacks them into one list for OwnerFragmentHolder. The
 * adapter calls back into openDirections and openReplenishmentDetails, which use the shared
 * BranchesAtmsViewModel for the user's position. Server, protocol and no-connection errors become
 * dialogs or a full error screen styled with the same design.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms

import com.bank.NavigationHelper
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.BaseFragment2
import com.bank.BranchOrAtmClickListener
import com.bank.CardActivationViewModel
import com.bank.ErrorScreenType
import com.bank.FragmentListBinding
import com.bank.BranchesAtmsViewModel
import com.bank.OwnerFragmentHolder
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.atms.Atms
import com.bank.domain.model.branches.Branches
import com.bank.domain.model.card.OrderCard
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.bank.viewBinding
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AtmsListFragment : BaseFragment2(R.layout.fragment_list) {
    /**
     * Bound to the fragment view through FragmentListBinding::bind, so it can be read only while
     * the view exists.
     */
    private val binding by viewBinding(FragmentListBinding::bind)
    /**
     * Stays null until onViewCreated runs, so callers that use it with !! must not run before
     * then.
     */
    private var adapter: OwnerFragmentHolder? = null

    /**
     * Read from the arguments on every access; it is null when there are no arguments or when
     * newInstance was given no design.
     */
    val getDesign: Design?
        get() = arguments?.getParcelable(EXTRA_SCREEN_DESIGN)

    /**
     * Typed as Any because it holds branch objects and ATM objects side by side.
     */
    private val points = arrayListOf<Any>()

    // Both view models are shared with the hosting activity
    private val locationViewModel by sharedViewModel<BranchesAtmsViewModel>()
    val contentViewModel by sharedViewModel<CardActivationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs again whenever the view is recreated while this fragment instance and
        // its field survive, so without clearing, every item would be added a second time.
        points.clear()
        // Branches go in first and ATMs after them, so the list shows all branches before any ATM;
        // the keys match the ones newInstance writes.
        arguments?.getParcelableArrayList<Parcelable>("list_branches")?.let {
            points.addAll(it)
        }
        arguments?.getParcelableArrayList<Parcelable>("list_atms")?.let {
            points.addAll(it)
        }
        binding.rvReplenishmentPoints.layoutManager = LinearLayoutManager(context)
        adapter = OwnerFragmentHolder(this)
        binding.rvReplenishmentPoints.adapter = adapter

        // Passes the full combined list, the string "all" and the design in one call after the
        // adapter is attached.
        adapter?.updatePoints(points, "all", getDesign)

        // The observer is tied to the view lifecycle, so it detaches when the view is destroyed,
        // not when the fragment is.
        contentViewModel.orderCard.observe(viewLifecycleOwner, ::handleOrderCard)
    }

    override fun setToolbarTopMargin(toolbarTopMarginPx: Int) {}

    /**
     * The user's position from the shared view model becomes the start point (saddr), and the two
     * arguments become the destination (daddr). For example, 48.46,35.04 and 48.47,35.05 give
     * "...saddr=48.46,35.04&daddr=48.47,35.05". A null argument is written into the URL as the
     * text "null".
     */
    fun openDirections(originLatitude: String?, originLongitude: String?) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://maps.google.com/maps?saddr=${locationViewModel.latitude},${locationViewModel.longitude}&daddr=${originLatitude},${originLongitude}")
        )
        startActivity(intent)
    }

    /** A row of the list was tapped: its branch or ATM sheet (name, address, distance, hours, directions). */
    fun openReplenishmentDetails(point: Any) {
        // Throws if called before onViewCreated has created the adapter. The RecyclerView is
        // passed as the clicked view.
        BranchOrAtmClickListener(adapter!!, point).onClick(binding.rvReplenishmentPoints)
    }

    /**
     * Each error in the list is handled on its own, so a result carrying several errors can open
     * several dialogs. A ProtocolError falls back to the generic message when it has none. An
     * Error500 opens the server error screen only when it asks for it. Any other kind hands the
     * whole error to the base class, once for each such item.
     */
    override fun onResultError(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    showErrorDialog(
                        message = it.message ?: getString(R.string.error_message),
                        cornerRadius = getDesign?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign?.buttonColor,
                            buttonCornerRadius = getDesign?.buttonCornerRadius
                        )
                    ) {
                        onErrorDialogClick()
                    }
                }

                is Error500 -> {
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = it.message ?: getString(R.string.error_500),
                            cornerRadius = getDesign?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = getDesign?.buttonColor,
                                buttonCornerRadius = getDesign?.buttonCornerRadius
                            )
                        ) {
                            onError500DialogClick()
                        }
                    }
                }

                // ErrorIo is matched by equality rather than by type, so it is a single object.
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        cornerRadius = getDesign?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign?.buttonColor,
                            buttonCornerRadius = getDesign?.buttonCornerRadius
                        )
                    ) {
                        onErrorIoDialogClick()
                    }
                }

                else -> {
                    super.onResultError(error)
                }
            }
        }
    }

    private fun handleOrderCard(source: Result<OrderCard>) {
    }

    /**
     * Follows the same branches as onResultError but wires the ProtocolError and Error500 dialogs
     * to the order-card click handlers.
     */
    private fun onOrderCardError(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    showErrorDialog(
                        message = it.message ?: getString(R.string.error_message),
                        cornerRadius = getDesign?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign?.buttonColor,
                            buttonCornerRadius = getDesign?.buttonCornerRadius
                        )
                    ) {
                        onOrderCardErrorDialogClick()
                    }
                }

                is Error500 -> {
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = it.message ?: getString(R.string.error_500),
                            cornerRadius = getDesign?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = getDesign?.buttonColor,
                                buttonCornerRadius = getDesign?.buttonCornerRadius
                            )
                        ) {
                            onOrderCardError500DialogClick()
                        }
                    }
                }

                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        cornerRadius = getDesign?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign?.buttonColor,
                            buttonCornerRadius = getDesign?.buttonCornerRadius
                        )
                    ) {
                        onErrorIoDialogClick()
                    }
                }

                else -> {
                    super.onResultError(error)
                }
            }
        }
    }

    /**
     * Differs from the other two handlers in two ways: a missing connection shows the generic
     * error message rather than the no-internet text, and unknown error kinds are dropped instead
     * of being passed to the base class.
     */
    private fun onResultErrorLocation(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    showErrorDialog(
                        message = it.message ?: getString(R.string.error_message),
                        cornerRadius = getDesign?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign?.buttonColor,
                            buttonCornerRadius = getDesign?.buttonCornerRadius
                        )
                    ) {
                        onLocationErrorDialogClick()
                    }
                }

                is Error500 -> {
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = it.message ?: getString(R.string.error_500),
                            cornerRadius = getDesign?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = getDesign?.buttonColor,
                                buttonCornerRadius = getDesign?.buttonCornerRadius
                            )
                        ) {
                            onLocationError500DialogClick()
                        }
                    }
                }

                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_message),
                        cornerRadius = getDesign?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign?.buttonColor,
                            buttonCornerRadius = getDesign?.buttonCornerRadius
                        )
                    ) {
                        onLocationErrorDialogClick()
                    }
                }
                // Any other error kind is not shown here.
                else -> Unit
            }
        }
    }

    /**
     * These are the button actions of the dialogs above; pressing the button runs nothing beyond
     * closing the dialog.
     */
    private fun onErrorDialogClick() {}

    private fun onError500DialogClick() {}

    private fun onErrorIoDialogClick() {}

    private fun onOrderCardErrorDialogClick() {}
    private fun onOrderCardError500DialogClick() {}

    private fun onLocationErrorDialogClick() {}
    private fun onLocationError500DialogClick() {}

    companion object {
        /**
         * Key shared by newInstance, which writes the design, and getDesign, which reads it back.
         */
        private const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"

        /** The list tab of the branches and ATMs screen; the lists are shown as given. */
        fun newInstance(
            branches: ArrayList<Branches>,
            atms: ArrayList<Atms>,
            isTopUpByCash: Boolean,
            design: Design?
        ): AtmsListFragment = AtmsListFragment().apply {
            // The list keys must stay identical to the strings read in onViewCreated, or the list
            // comes up empty.
            arguments = Bundle().apply {
                putParcelableArrayList("list_branches", branches)
                putParcelableArrayList("list_atms", atms)
                putBoolean("EXTRA_IS_TOP_UP_BY_CASH", isTopUpByCash)
                putParcelable(EXTRA_SCREEN_DESIGN, design)
            }
        }
    }
}
