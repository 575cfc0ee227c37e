/*
 * Shows a permission prompt whose title, text, image, back-arrow flag and button styling come from
 * the arguments set in newInstance. Accept requests fine and coarse location together. Decline,
 * not now or a refused request ends the step without a location, while a grant reads the last
 * known fix first. Each of these paths writes a location state into AuthViewModel before calling
 * requestDeviceInfo, so setListener must run before the buttons are used.
 */
package com.bank

import android.Manifest
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.auth.LocationInfoDomain
import com.bank.domain.model.promo.DesignInfo
import com.google.android.gms.location.LocationServices
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Onboarding step "location" (LocationScreen): asks for the location permission. Either way the
 * step ends through [navigator] (ActionListener.requestDeviceInfo), which sends the device info
 * with the location known by then; back rolls the onboarding one step back.
 */
class LocationInfoFragment : BaseFragment2(R.layout.fragment_open_credit_card_request_location) {

    val binding by viewBinding(FragmentOpenCreditCardRequestLocationBinding::bind)

    /**
     * Obtained with sharedViewModel, so each fragment of the same activity that asks for
     * AuthViewModel this way gets this instance; it is read through value.
     */
    val authViewModel: Lazy<AuthViewModel> = sharedViewModel()

    /**
     * Stays null until setListener runs; until then each navigator?. call is skipped and nothing
     * moves the flow on.
     */
    var navigator: ActionListener? = null

    val designInfo: DesignInfo?
        get() = arguments?.getParcelable("EXTRA_DESIGN_INFO")

    /** With either location permission granted the location is read first; otherwise it is sent without one. */
    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.any { it }) sendWithLocation() else sendWithoutLocation()
    }

    fun setListener(listener: ActionListener) {
        navigator = listener
    }

    override fun setNextButtonText() {
        binding.btnAccept.text = getString(R.string.require_location_btn_accept)
        binding.btnNotNow.text = getString(R.string.permission_location_screen_not_now)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Colors that fail to parse are skipped, leaving the layout's own styling; one button
        // color tints the accept background and both the outline and the text of decline.
        designInfo?.let { design ->
            BankUtils.parseColorOrNull(design.buttonBackgroundColor)?.let {
                binding.btnAccept.backgroundTintList = ColorStateList.valueOf(it)
                binding.btnDecline.strokeColor = ColorStateList.valueOf(it)
                binding.btnDecline.setTextColor(it)
            }
            BankUtils.parseColorOrNull(design.buttonTextColor)?.let { binding.btnAccept.setTextColor(it) }
            design.buttonCornerRadius?.let {
                // The radius is given in dp and converted to pixels, then truncated: 8.5 px
                // becomes 8.
                binding.btnAccept.cornerRadius = resources.dpToPx(it).toInt()
                binding.btnDecline.cornerRadius = resources.dpToPx(it).toInt()
            }
        }

        with(binding) {
            tvTitle.text = arguments?.getString("EXTRA_TITLE")
            tvMessage.text = arguments?.getString("EXTRA_DESCRIPTION")
            ivLogo.loadImage(arguments?.getString("EXTRA_IMAGE"))

            // A missing flag, or one stored as null, reads as false, so the back arrow is hidden.
            if (arguments?.getBoolean("EXTRA_IS_BACK_STEP") == true) {
                ivBack.show()
                ivBack.setOnClickListener { navigator?.refreshInfo() }
                // Tied to viewLifecycleOwner, so the callback is removed when this view is
                // destroyed.
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            navigator?.refreshInfo()
                        }
                    }
                )
            } else {
                ivBack.hide()
            }

            btnAccept.setOnClickListener {
                // The button stays disabled for 400 ms, so a quick second tap cannot launch the
                // permission request again.
                it.disable()
                permissionsLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
                it.postDelayed({ it.enable() }, 400L)
            }
            btnDecline.setOnClickListener { sendWithoutLocation() }
            btnNotNow.setOnClickListener { sendWithoutLocation() }
        }
    }

    /**
     * The last known location goes to the auth view model before the step ends; without a fix the
     * location known before is sent.
     */
    @SuppressLint("MissingPermission")
    private fun sendWithLocation() {
        // MissingPermission is suppressed because this runs only from the permission callback
        // after at least one location permission was granted.
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    // The fix's epoch time is formatted in the device's default time zone and
                    // locale; accuracy is null when the fix has none.
                    authViewModel.value.updateCurrentLocation(
                        AuthViewModel.LocationState.LocationAvailable(
                            LocationInfoDomain(
                                latitude = location.latitude,
                                longitude = location.longitude,
                                timeGPS = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(location.time)),
                                isUserEnable = true,
                                altitude = location.altitude,
                                horizontalAccuracy = if (location.hasAccuracy()) location.accuracy.toDouble() else null
                            )
                        )
                    )
                }
                // Called whether or not a fix came back, so the step ends in both cases.
                navigator?.requestDeviceInfo()
            }
            .addOnFailureListener { navigator?.requestDeviceInfo() }
    }

    /** Location updates are switched off and the step ends without a location. */
    private fun sendWithoutLocation() {
        authViewModel.value.authRepository.setRequireLocationUpdates(false)
        // The state is LocationAvailable with a null value, not a separate unavailable state.
        authViewModel.value.updateCurrentLocation(AuthViewModel.LocationState.LocationAvailable(null))
        navigator?.requestDeviceInfo()
    }

    override fun setToolbarTopMargin(top: Int) {
        // The inset is applied as top padding, so the toolbar's background also covers it.
        binding.clToolBar.updatePadding(top = top)
    }

    companion object {
        fun newInstance(
            title: String?,
            description: String?,
            isBackStep: Boolean?,
            designInfo: DesignInfo?,
            image: String?
        ) = LocationInfoFragment().apply {
            // These keys must match those read in designInfo and onViewCreated; designInfo is
            // stored as a Parcelable and read back with getParcelable.
            arguments = bundleOf(
                "EXTRA_TITLE" to title,
                "EXTRA_DESCRIPTION" to description,
                "EXTRA_IS_BACK_STEP" to isBackStep,
                "EXTRA_DESIGN_INFO" to designInfo,
                "EXTRA_IMAGE" to image
            )
        }
    }
}
