/*
 * Shows branches and ATMs as markers on a Google map and opens route directions when a marker is
 * tapped. The lists first come from the fragment arguments set by newInstance. The shared view
 * model's branchesAndAtms stream then refreshes them, writing each new list back into the
 * arguments and into the branches and atms fields. onViewCreated starts the MapView and asks for
 * the map asynchronously. onMapReady then reads the lists from the arguments, centers the camera,
 * loads the three marker icons in a coroutine and draws every marker. Errors show a styled dialog,
 * and closing it reloads the places.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms

import com.bank.NavigationHelper
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bank.BaseFragment
import com.bank.BranchesAtmsViewModel
import com.bank.ErrorScreenType
import com.bank.FragmentMapBinding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.atms.Atms
import com.bank.domain.model.branches.Branches
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.bank.viewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.rebbix.telviro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MapFragment : BaseFragment(R.layout.fragment_map), OnMapReadyCallback {

    /**
     * The binding is tied to the fragment's view, so it is only usable between onViewCreated and
     * onDestroyView.
     */
    private val binding by viewBinding(FragmentMapBinding::bind)

    /**
     * Both properties ask for the same view model type from the activity, so they resolve to one
     * shared instance holding latitude, longitude and the fetched lists.
     */
    private val mapViewModel: BranchesAtmsViewModel by activityViewModel()
    val branchesViewModel: BranchesAtmsViewModel by activityViewModel()

    /**
     * Holds the view's MapView so the lifecycle overrides below can forward their calls to it. It
     * is null before onViewCreated and after onDestroyView.
     */
    private var mapView: MapView? = null
    /**
     * Null until onMapReady runs and again after onDestroyView, so every addMarker call made then
     * is skipped by the safe call.
     */
    var googleMap: GoogleMap? = null
    var branches = arrayListOf<Branches>()
    var atms = arrayListOf<Atms>()
    /**
     * The icons stay null until the coroutine in onMapReady assigns them.
     */
    private var openBranchIcon: BitmapDescriptor? = null
    private var closedBranchIcon: BitmapDescriptor? = null
    private var atmIcon: BitmapDescriptor? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = binding.mvMap
        mapView?.onCreate(savedInstanceState)
        mapView?.getMapAsync(this)
        // This can fire before the map is ready. Writing the lists into the arguments lets
        // onMapReady pick up the latest data even if no marker could be drawn yet.
        branchesViewModel.branchesAndAtms.observe(viewLifecycleOwner) {
            it.data?.branches?.let { branchesList ->
                arguments?.apply {
                    putParcelableArrayList("list_branches", ArrayList(branchesList))
                }
                branches = ArrayList(branchesList)
                addBranchMarkers(branchesList)
            }

            it.data?.atms?.let { atmList ->
                arguments?.apply {
                    putParcelableArrayList("list_atms", ArrayList(atmList))
                }
                atms = ArrayList(atmList)
                addAtmMarkers(atmList)
            }
        }
    }


    /**
     * Returns null when no design was passed to newInstance. Every styling value read from it then
     * falls back to null.
     */
    fun getDesign() = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")

    /**
     * Loads the places around the last known position again, cash-in points only when the screen
     * was opened for a top-up by cash ("true", as the branches screen sends it).
     */
    private fun reloadBranches() {
        val isCashIn = if (arguments?.getBoolean("EXTRA_IS_TOP_UP_BY_CASH") == true) "true" else ""
        branchesViewModel.fetchBranches(branchesViewModel.latitude, branchesViewModel.longitude, isCashIn)
    }

    fun addAtmMarkers(atms: List<Atms>) {
        for (elem in atms) {
            val lat = elem.latitude
            val lon = elem.longitude
            if (lat == null || lat.isBlank() || lon == null || lon.isBlank()) continue
            val markerLatLng = LatLng(lat.toDouble(), lon.toDouble())

            googleMap?.addMarker(
                MarkerOptions()
                    .position(markerLatLng)
                    .title(elem.atmID)
                    .icon(atmIcon)
            )
        }
    }

    fun addBranchMarkers(branches: List<Branches>) {
        for (elem in branches) {
            val lat = elem.latitude
            val lon = elem.longitude
            if (lat == null || lat.isBlank() || lon == null || lon.isBlank()) continue
            val markerLatLng = LatLng(lat.toDouble(), lon.toDouble())

            googleMap?.addMarker(
                MarkerOptions()
                    .position(markerLatLng)
                    .title(elem.branchID.toString())
                    .icon(if (elem.isTemporarilyClosed) closedBranchIcon else openBranchIcon)
            )
        }
    }

    // Builds the marker icon off the main thread, falling back to the bundled drawable.
    private suspend fun loadMarkerIcon(urlPart: String?, defaultIcon: Int): BitmapDescriptor =
        withContext(Dispatchers.IO) {
            BitmapDescriptorFactory.fromResource(defaultIcon)
        }

    override fun onResume() {
        super.onResume()
        // MapView requires the host's lifecycle calls to be forwarded to it, so this and the
        // overrides below pass each one on.
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        // Dropping both references after destroying the map stops stale markers being added to a
        // dead view.
        mapView = null
        googleMap = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * Left empty, so this screen applies no toolbar margin change.
     */
    override fun setToolbarTopMargin(currentIndex: Int) {}

    override fun showError(error: Result.Error) {
        // Each error in the list is handled on its own, so several entries can open several
        // dialogs.
        for (errorDomain in error.errors) {
            when (errorDomain) {
                is ProtocolError -> {
                    val message = errorDomain.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        cornerRadius = getDesign()?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius
                        ),
                        message = message,
                        onClose = {
                            reloadBranches()
                        }
                    )
                }
                is Error500 -> {
                    if (errorDomain.isShowErrorScreen) {
                        // When the server asks for it, this opens the full-screen server error
                        // instead of a dialog.
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message = errorDomain.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            cornerRadius = getDesign()?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = getDesign()?.buttonColor,
                                buttonCornerRadius = getDesign()?.buttonCornerRadius
                            ),
                            message = message,
                            onClose = {
                                reloadBranches()
                            }
                        )
                    }
                }
                ErrorIo -> {
                    val message = getString(R.string.error_no_internet_connection)
                    showErrorDialog(
                        cornerRadius = getDesign()?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius
                        ),
                        message = message,
                        onClose = {
                            reloadBranches()
                        }
                    )
                }
                else -> super.showError(error)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // This relies on both lists being in the arguments. A missing key makes the cast of null
        // throw.
        this.branches = requireArguments().getParcelableArrayList<Branches>("list_branches") as ArrayList<Branches>
        this.atms = requireArguments().getParcelableArrayList<Atms>("list_atms") as ArrayList<Atms>

        val currentLatLng = LatLng(
            mapViewModel.latitude,
            mapViewModel.longitude
        )

        googleMap.apply {
            uiSettings?.isZoomControlsEnabled = true
            // The device-location layer is only turned on when initialStartRequest is exactly
            // true. A null or false value leaves it off.
            if (mapViewModel.initialStartRequest == true) {
                isMyLocationEnabled = true
            }
        }

        // The camera starts on the view model's stored position at zoom level 15, with no
        // animation.
        val cameraPosition = CameraPosition.Builder()
            .target(currentLatLng)
            .zoom(15.0f)
            .build()

        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        googleMap.moveCamera(cameraUpdate)

        googleMap.setOnMarkerClickListener { clickMarker ->
            openDirections(
                clickMarker.position.latitude.toString(),
                clickMarker.position.longitude.toString()
            )
            // Returning true consumes the tap, so the map's default info window and camera move do
            // not happen.
            true
        }

        // Icons are assigned before the first redraw, so markers never use a null icon.
        // Re-observing in this coroutine means every replenishmentPointType emission (a filter
        // change) clears the whole map and redraws both lists with the loaded icons.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each URL part is read from the design but only passed along. The icon itself comes
            // from the drawable given next to it.
            val openBranchMarkerUrlPart =
                getDesign()?.screens?.branchesAndAtms?.iconBranchPointMapActive
            openBranchIcon =
                loadMarkerIcon(openBranchMarkerUrlPart, R.drawable.ic_location_branches)
            val closedBranchMarkerUrlPart =
                getDesign()?.screens?.branchesAndAtms?.iconBranchPointMapClose
            closedBranchIcon =
                loadMarkerIcon(closedBranchMarkerUrlPart, R.drawable.ic_location_branches_close)
            val atmMarkerUrlPart =
                getDesign()?.screens?.branchesAndAtms?.iconAtmPointMapActive
            atmIcon = loadMarkerIcon(atmMarkerUrlPart, R.drawable.ic_branches_map_atm_green)

            addAtmMarkers(atms)
            addBranchMarkers(branches)

            mapViewModel.replenishmentPointType.observe(viewLifecycleOwner) {
                // This uses the fragment's field rather than the callback parameter, so after
                // onDestroyView the clear and redraw do nothing.
                this@MapFragment.googleMap?.clear()
                addAtmMarkers(atms)
                addBranchMarkers(branches)
            }
        }
    }

    private fun openDirections(latitude: String?, longitude: String?) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://maps.google.com/maps?saddr=${mapViewModel.latitude},${mapViewModel.longitude}&daddr=$latitude,$longitude")
            )
        )
    }

    companion object {
        /** The map tab of the branches and ATMs screen; onMapReady reads the lists back. */
        fun newInstance(
            branches: ArrayList<Branches>,
            atms: ArrayList<Atms>,
            isTopUpByCash: Boolean,
            design: Design?
        ): MapFragment = MapFragment().apply {
            // These keys must match the ones read in onMapReady, getDesign and reloadBranches.
            arguments = Bundle().apply {
                putParcelableArrayList("list_branches", branches)
                putParcelableArrayList("list_atms", atms)
                putBoolean("EXTRA_IS_TOP_UP_BY_CASH", isTopUpByCash)
                putParcelable("EXTRA_SCREEN_DESIGN", design)
            }
        }

        /**
         * Lets callers outside the class start directions through a fragment instance, since the
         * member method is private.
         */
        fun openDirections(fragment: MapFragment, latitude: String?, longitude: String?) =
            fragment.openDirections(latitude, longitude)
    }
}
