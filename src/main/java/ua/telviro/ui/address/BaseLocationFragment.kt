/*
 * Finds the device location once, for subclasses that place it on a map, by going through
 * permission, location settings and a single fused location update.
 * requestLocationUpdatesByProvider is the entry point: without fine location permission it shows
 * dialogs that lead to a permission request or to the app settings, and with the permission
 * checkGsm either reuses lastKnownLocation or checks the location settings before requesting
 * updates. The first non-empty result is cached and handed to setLocation, and updates are then
 * removed. Permission and settings results are delivered to the activity, so they reach this class
 * only through setRequestPermissionsResult and activityResult; startUpdatesOnResume holds back a
 * request that completes while the fragment is not resumed.
 */
package ua.telviro.ui.address

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.CollectionUtils2
import com.bank.PathShapes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import ua.telviro.R
import ua.telviro.ui.main.BaseFragment

public abstract class BaseLocationFragment : BaseFragment() {
    public companion object {
        /**
         * Request codes matched in setRequestPermissionsResult; only
         * MY_PERMISSIONS_REQUEST_LOCATION is used for a request in this class.
         */
        const val MY_PERMISSIONS_REQUEST_LOCATION = 99
        const val MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION = 66
        const val POLAND = "pl"

        /**
         * Opens this app's system details page, where the user can grant the denied permission by
         * hand.
         */
        private fun openAppSettingsFromPermissionResult(
            fragment: BaseLocationFragment,
            dialog: MaterialDialog,
            which: DialogAction,
        ) {
            val intent = Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().packageName, null)
            )
            fragment.startActivity(intent)
        }

        private fun openAppSettings(fragment: BaseLocationFragment, dialog: MaterialDialog, which: DialogAction) {
            val intent = Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().packageName, null)
            )
            fragment.startActivity(intent)
        }

        private fun dismissPermissionDialog(dialog: MaterialDialog, which: DialogAction) {
            PathShapes.dismissDialog(dialog, "dialog", which, "<unused var>")
        }

        fun dismissDialog(dialog: MaterialDialog, which: DialogAction) {
            PathShapes.dismissDialog(dialog, "dialog", which, "<unused var>")
        }

        /**
         * On success the settings already allow the request, so updates start on the main looper,
         * or on the next resume if the fragment is no longer resumed; a null provider skips this silently.
         */
        private fun handleLocationSettingsResult(fragment: BaseLocationFragment, task: Task<LocationSettingsResponse>) {
            try {
                // getResult rethrows a failed check as ApiException, which sends control to the
                // catch block below.
                task.getResult(ApiException::class.java)
                if (!fragment.isResumed) {
                    fragment.startUpdatesOnResume = true
                    return
                }
                fragment.fusedLocationProvider?.let {
                    it.requestLocationUpdates(fragment.locationRequest, fragment.locationCallback, Looper.getMainLooper())
                }
            } catch (exception: ApiException) {
                // The settings can be fixed by showing the resolution dialog
                if (exception.status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    // The result of the resolution dialog comes back to the activity under request
                    // code 100 and is handled by activityResult. If the cast fails or the intent
                    // cannot be sent, the exception is swallowed and no update is requested.
                    try {
                        (exception as ResolvableApiException).status.startResolutionForResult(
                            fragment.mainActivity, 100
                        )
                    } catch (ignored: IntentSender.SendIntentException) {
                    } catch (ignored: ClassCastException) {
                    }
                }
            }
        }
    }

    /**
     * Created in onCreate; every use goes through a safe call, so calls made before onCreate do
     * nothing.
     */
    private var fusedLocationProvider: FusedLocationProviderClient? = null
    /**
     * Set when a successful settings check finds the fragment not resumed; onResume consumes it
     * once and clears it.
     */
    private var startUpdatesOnResume = false
    /**
     * Cached from the first fix; while it is non-null, checkGsm skips the settings check and
     * reuses it.
     */
    var lastKnownLocation: Location? = null

    /**
     * High accuracy with a 30 ms interval. Fixes less than 10 metres from the previous one are not
     * delivered, the granularity follows the granted permission level, and the provider may hold
     * back early low-accuracy fixes.
     */
    private val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 30L).apply {
        setMinUpdateDistanceMeters(10F)
        setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
        setWaitForAccurateLocation(true)
    }.build()

    /**
     * Acts as a one-shot: the first non-empty batch yields one location through
     * CollectionUtils2.pickElement, which is cached and passed to setLocation, and then updates
     * are removed. An empty batch leaves the updates running.
     */
    private var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            if (locationResult.locations.isNotEmpty()) {
                val location = CollectionUtils2.pickElement(locationResult.locations) as Location
                lastKnownLocation = location
                setLocation(location)
                removeLocationUpdates()
            }
        }
    }

    abstract override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View

    abstract override fun getFragmentTag(): String

    abstract fun moveCameraToLocation(location: Location)

    abstract fun setLocation(location: Location)

    /**
     * Does nothing when the permission is already granted. Otherwise, if the system says a
     * rationale should be shown, as after an earlier denial, a dialog offers the app settings; if
     * not, the permission is requested directly.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                MaterialDialog.Builder(requireContext())
                    .title(getString(R.string.location_permission_needed))
                    .content(getString(R.string.location_permission_needed_content))
                    .positiveText(getString(R.string.ok))
                    .onPositive { dialog, which -> openAppSettings(this, dialog, which) }
                    .negativeText(R.string.cancel)
                    .onNegative { dialog, which -> dismissPermissionDialog(dialog, which) }
                    .show()
            } else {
                requestLocationPermission()
            }
        }
    }

    /**
     * Skipped without fine location permission, so in that case onPause leaves the provider
     * untouched.
     */
    private fun removeLocationUpdates() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationProvider?.removeLocationUpdates(locationCallback)
        }
    }

    /**
     * The request goes through mainActivity, so its result arrives in the activity's callback and
     * reaches this fragment only through setRequestPermissionsResult.
     */
    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            mainActivity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            MY_PERMISSIONS_REQUEST_LOCATION
        )
    }

    /**
     * Any other request code, or a result other than RESULT_OK, is ignored, and no updates are
     * requested.
     */
    public fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 100 is the request code of the location settings resolution dialog
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            fusedLocationProvider?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    /**
     * With a cached location the answer comes at once, with no settings check. Otherwise the
     * settings client checks whether locationRequest can be served, and
     * handleLocationSettingsResult continues once the task completes.
     */
    fun checkGsm() {
        val location = lastKnownLocation
        if (location != null) {
            setLocation(location)
            removeLocationUpdates()
        } else {
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(locationRequest)
            LocationServices.getSettingsClient(mainActivity).checkLocationSettings(builder.build())
                .addOnCompleteListener { task -> handleLocationSettingsResult(this, task) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because requireContext needs the fragment attached, which is not yet the
        // case at construction.
        fusedLocationProvider = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    override fun onPause() {
        super.onPause()
        // Updates stop whenever the fragment pauses; onResume requests them again only when
        // startUpdatesOnResume was set.
        removeLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        if (startUpdatesOnResume) {
            startUpdatesOnResume = false
            fusedLocationProvider?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    /**
     * With the permission it goes straight to checkGsm. Without it, a dialog explains the need
     * first, and OK leads to checkLocationPermission.
     */
    fun requestLocationUpdatesByProvider() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            checkGsm()
        } else {
            MaterialDialog.Builder(requireContext())
                .title(R.string.gps_dialog_title)
                .content(R.string.gps_dialog)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onNegative { dialog, which -> dismissDialog(dialog, which) }
                .onPositive { dialog, which -> checkLocationPermission() }
                .show()
        }
    }

    /**
     * For the location code, an empty grantResults, as from an interrupted request, counts as a
     * denial. After a denial for which no rationale should be shown, typically when the user chose
     * not to be asked again, a dialog offers the app settings; otherwise nothing is shown. The
     * background code continues only when fine location is also held.
     */
    fun setRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_LOCATION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Fine location is confirmed again from the context before checkGsm runs.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        checkGsm()
                    }
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        MaterialDialog.Builder(requireContext())
                            .title(getString(R.string.location_permission_needed))
                            .content(getString(R.string.location_permission_needed_content))
                            .positiveText(getString(R.string.ok))
                            .onPositive { dialog, which -> openAppSettingsFromPermissionResult(this, dialog, which) }
                            .show()
                    }
                }
            }
            MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    checkGsm()
                }
            }
        }
    }
}
