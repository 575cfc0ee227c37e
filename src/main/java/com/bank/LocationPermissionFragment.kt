/*
 * Asks for location permission and, once it is granted, requests the device's current location one
 * time. Two activity result launchers, registered when the fragment is constructed, both lead back
 * into requestLocation. The permission launcher does this after the user answers, and the settings
 * launcher does it after a location settings dialog returns OK. requestLocation does nothing while
 * fusedLocationClient is null.
 */
package com.bank

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat

class LocationPermissionFragment :
    BaseFragment2(R.layout.fragment_open_credit_card_request_location) {

    var cashCreditHost: CashCreditActivity.Host? = null
    var permissionRequested = false
    var fusedLocationClient: FusedLocationProviderClient? = null

    init {
        // The formatter is created but not kept
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    /**
     * The launcher is registered in a property initializer so that registration happens before the
     * fragment is started, as the Activity Result API requires.
     */
    val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val granted = permissions.values.any { it }
        if (granted) {
            requestLocation()
        }
    }

    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestLocation()
        }
    }

    val binding: FragmentOpenCreditCardRequestLocationBinding by viewBinding(
        FragmentOpenCreditCardRequestLocationBinding::bind
    )

    override fun setNextButtonText() {
        binding.run {
            btnAccept.text = getString(R.string.require_location_btn_accept)
            btnNotNow.text = getString(R.string.permission_location_screen_not_now)
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocation() {
        binding
        // With a null client the task is null, so neither listener below gets attached.
        val currentLocationTask = fusedLocationClient?.getCurrentLocation(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token
        )
        currentLocationTask?.addOnSuccessListener { }
        // A location settings problem that the user can resolve opens the system dialog
        currentLocationTask?.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                val intentSenderRequest = IntentSenderRequest.Builder(exception.resolution).build()
                settingsLauncher.launch(intentSenderRequest)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setToolbarTopMargin(top: Int) {
        WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars = true

        // The top inset value becomes the toolbar's top padding, so the toolbar content sits below
        // the status bar.
        binding.clToolBar.setViewPadding(top = top)
    }

    companion object
}
