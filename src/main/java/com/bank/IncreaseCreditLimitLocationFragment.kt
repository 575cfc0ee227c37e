/*
 * Asks for location access during a credit-limit increase step and reports to the server only
 * whether a current location could be obtained. When the view is created it either goes straight
 * to the settings check, if fine or coarse permission is already held, or shows a consent screen
 * built from screenArgs whose accept button requests fine location. A granted permission leads to
 * checkLocationSettings, which either fetches the location or launches the system dialog to enable
 * it; settingsLauncher routes that dialog's answer back. fetchCurrentLocation calls
 * submitLocation, whose sendStep result is observed: success or a decline ends the host activity
 * through closeWithResult, and failure goes to showError.
 */
package com.bank

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.Field
import com.bank.domain.model.onFailure
import com.bank.domain.model.onSuccess
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.model.promo.DesignInfo
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat

class IncreaseCreditLimitLocationFragment : BaseFragment2(R.layout.fragment_increase_credit_limit_request_location) {

    /**
     * Bound to the layout passed to the constructor, so it is usable only while the view exists.
     */
    val binding by viewBinding(LocationScreenBinding::bind)

    /**
     * Scoped to the host activity, so its data outlives this fragment; closeWithResult clears it
     * before finishing.
     */
    val creditViewModel: IncreaseCreditLimitViewModel by sharedViewModel()
    private val locationViewModel: DesignViewModel by viewModel()

    /**
     * Created anew on each checkLocationSettings call; fetchCurrentLocation does nothing while it
     * is still null.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationManager: LocationManager? = null
    var design: Design? = null
    /**
     * True once fine or coarse permission is held, either as checked in onViewCreated or as
     * granted through the permission dialog.
     */
    var hasLocationPermission: Boolean = false
    /**
     * Set only when the settings check succeeds and reset by the server-error retry;
     * settingsLauncher uses it to choose between rechecking settings and fetching the location.
     */
    var locationRequested: Boolean = false

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Handles the answer to the accept button's request: a granted fine-location entry continues
     * to the settings check, while a refusal closes the whole flow.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            isGranted.entries.forEach {
                if (it.key in Manifest.permission.ACCESS_FINE_LOCATION) {
                    val granted = it.value
                    if (granted) {
                        hasLocationPermission = true
                        checkLocationSettings()
                    } else {
                        closeWithResult()
                    }
                }
            }
        }

    /**
     * Receives the answer from the system dialog for turning location on. Anything but RESULT_OK
     * closes the flow. After OK, a flow that has not yet passed the settings check runs it again;
     * otherwise the location is fetched.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            closeWithResult()
        } else if (!locationRequested) {
            checkLocationSettings()
        } else {
            fetchCurrentLocation()
        }
    }

    /**
     * Ends the whole activity, not just this fragment, returning RESULT_OK with the close flag set
     * to true; the shared view model data is cleared first.
     */
    fun closeWithResult() {
        creditViewModel.clearData()

        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().putExtra(EXTRA_IS_NEED_CLOSE_ACTIVITY, true)
        )
        requireActivity().finish()
    }

    /**
     * Sends the user's location answer as one Field whose id is that of the first form entry; the
     * reply arrives through creditViewModel.result, observed in onViewCreated. Without an orderId
     * nothing is sent and the flow closes at once.
     */
    fun submitLocation(geoAllowed: Boolean) {
        val orderId = screenArgs?.orderId
        if (orderId != null) {
            creditViewModel.sendStep(
                screenArgs?.step,
                orderId,
                fields = listOf(
                    Field(
                        id = screenArgs?.form?.firstOrNull()?.id,
                        isUserEnable = geoAllowed
                    )
                )
            )
            return
        }
        closeWithResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Stored for showError, whose dialogs take their button colour and corner radius from
            // it; until it arrives those values are null.
            locationViewModel.design.observe(viewLifecycleOwner) {
                design = it
            }

            // Reply to sendStep: the progress overlay is hidden first, then a failure shows an
            // error and a success closes the activity.
            creditViewModel.result.observe(viewLifecycleOwner) {
                progress.flProgress.isVisible = false

                it.onFailure { error ->
                    showError(error)
                }.onSuccess {
                    closeWithResult()
                }
            }

            creditViewModel.isLoading.observe(viewLifecycleOwner) {
                progress.flProgress.isVisible = it
            }

            // Starts loading the design that the observer above stores.
            locationViewModel.subscribeDesignRoom()

            // Either fine or coarse permission is enough to skip the consent screen, while the
            // accept button asks only for fine location.
            hasLocationPermission =
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            if (hasLocationPermission) {
                flLoader.show()

                checkLocationSettings()
            } else {
                // The consent screen is filled in only when screenArgs is present; without it the
                // buttons get no click handlers.
                screenArgs?.let {
                    // isBackStep decides whether going back, by the arrow or by the system back
                    // action, leaves the flow or is swallowed.
                    if (it.isBackStep) {
                        ivBack.setOnClickListener { closeWithResult() }
                        requireActivity().onBackPressedDispatcher.addCallback(
                            viewLifecycleOwner, BackPressedCallback(this@IncreaseCreditLimitLocationFragment),
                        )
                    } else {
                        ivBack.hide()
                        requireActivity().onBackPressedDispatcher.addCallback(
                            viewLifecycleOwner,
                            ConsumeBackPressCallback(),
                        )
                    }
                    tvTitle.text = it.title
                    tvDescription.text = it.form?.firstOrNull()?.description

                    ivLogo.load(it.form?.firstOrNull()?.image)

                    btnAccept.text = getString(R.string.require_location_btn_accept)
                    btnDecline.text = getString(R.string.require_location_btn_decline)
                    btnAccept.setOnClickListener { permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)) }
                    btnDecline.setOnClickListener { closeWithResult() }
                }
            }
        }
    }

    /**
     * Recreates the location clients, then asks whether the location settings suit a
     * balanced-power request. On success the check is marked as passed and the location is
     * fetched; on a resolvable failure the system dialog is shown, and its answer comes back
     * through settingsLauncher.
     */
    fun checkLocationSettings() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        locationManager = (requireActivity().getSystemService(Context.LOCATION_SERVICE)) as LocationManager

        val locationRequest: LocationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(requireActivity())
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            locationRequested = true
            fetchCurrentLocation()
        }
        task.addOnFailureListener { exception ->
            // Location is off: ask the user to enable it
            if (exception is ResolvableApiException) {
                settingsLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation() {
        // The progress overlay stays shown until the sendStep result observer hides it.
        binding.progress.flProgress.show()

        fusedLocationClient?.let {
            val cancellationTokenSource = CancellationTokenSource()
            // Asks the fused client for one fresh fix; only whether the task succeeds is
            // submitted, not the location it returns.
            val task = it.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, cancellationTokenSource.token)
            task?.addOnSuccessListener { submitLocation(true) }
            task?.addOnFailureListener { submitLocation(false) }
        }
    }

    /**
     * Handles each entry of the error list separately, so several entries can open several
     * dialogs.
     */
    override fun showError(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    // Protocol errors leave the flow: closing the dialog goes back and then
                    // finishes the activity.
                    showErrorDialog(
                        cornerRadius = design?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        message = it.message ?: getString(R.string.error_message),
                        onClose = {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                            closeWithResult()
                        }
                    )
                }

                is Error500 -> {
                    // A server error either opens the full error screen or offers a retry. The
                    // retry resets locationRequested and runs the settings check again, which
                    // leads to a new location fetch and sendStep.
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            cornerRadius = design?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            message = it.message ?: getString(R.string.error_500),
                            onClose = {
                                locationRequested = false
                                checkLocationSettings()
                            }
                        )
                    }
                }

                // A missing connection ends the flow in the same way as a protocol error.
                ErrorIo -> {
                    showErrorDialog(
                        cornerRadius = design?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        message = getString(R.string.error_no_internet_connection),
                        onClose = {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                            closeWithResult()
                        }
                    )
                }

                else -> {
                    // Other entry types go to the base handler, which receives the whole error
                    // once for each such entry.
                    super.showError(error)
                }
            }
        }
    }

    /**
     * Switches the status bar to dark icons and pushes the toolbar below the top inset.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars = true

        binding.clToolBar.applyOffsets(top = topInset)
    }

    companion object {
        private const val EXTRA_INCREASE_CREDIT_LIMIT_SCREEN = "EXTRA_INCREASE_CREDIT_LIMIT_SCREEN"
        private const val EXTRA_IS_NEED_CLOSE_ACTIVITY = "IS_NEED_CLOSE_ACTIVITY"
    }

    /**
     * Read from the fragment arguments on every access, so it is null when the arguments lack that
     * key.
     */
    val screenArgs: IncreaseCreditLimitScreen.NeedGeo?
        get() = arguments?.getParcelable(EXTRA_INCREASE_CREDIT_LIMIT_SCREEN)
}
