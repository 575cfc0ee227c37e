/*
 * Implements several listener interfaces in one object. Each override casts target to the type
 * that callback expects and forwards the call to it. onComplete, onActivityResult and onSuccess
 * pick their handler by mode, and the other overrides ignore mode. If target has the wrong type,
 * the cast throws ClassCastException.
 */
package com.bank

import android.app.PendingIntent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.widget.PopupMenu
import androidx.arch.core.util.Function
import androidx.camera.view.CameraController
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.rebbix.telviro.R
import ua.telviro.data.config.ConfigController
import ua.telviro.ui.checkout.try_black.updated.TryBlackCheckoutFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.address.AddressItem

class CallbackDispatcher16(
    val target: Any?,
    val mode: Int
) : PopupMenu.OnMenuItemClickListener, BundleCallback, Function<Any?, Any?>, OnCompleteListener<Any?>,
    OnSuccessListener<Any?>, OnFailureListener, ActivityResultCallback<Any?>, Interpolator {

    override fun onBundle(bundle: Bundle) {
        (target as BundleCallbackHolder).callback.onBundle(bundle)
    }

    override fun apply(input: Any?): Any? {
        // Throws if input is not a Boolean, and the value from enableTorch is returned unchanged.
        val enabled = input as Boolean
        return (target as CameraController).enableTorch(enabled)
    }

    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            // Mode 3 hands the task to the remote-config handler. Any other mode wraps the task
            // together with a GpayCardFragment target.
            3 -> ConfigController.FirebaseRemoteConfigListener.handleFetchResult(
                target as ConfigController.FirebaseRemoteConfigListener, task
            )
            else -> task.b(HardwareIdCompleteListener(task, target as GpayCardFragment))
        }
    }

    override fun onFailure(e: Exception) {
        val fragment = target as LocationPermissionFragment
        // Only ResolvableApiException is handled, and every other failure passes silently.
        if (e is ResolvableApiException) {
            try {
                // If permission is already held, no settings dialog is shown and the state is set
                // to true directly.
                if (fragment.hasLocationPermission) {
                    fragment.updateLocationPermission(true)
                } else {
                    val resolution: PendingIntent = e.resolution
                    val request = IntentSenderRequest.Builder(resolution).build()
                    fragment.settingsLauncher.launch(request)
                }
            } catch (ex: Exception) {
                // If building or launching the resolution request throws, the code falls back to
                // marking the permission true.
                fragment.updateLocationPermission(true)
            }
        }
    }

    override fun getInterpolation(f: Float): Float {
        return Transition.d(target as String, f)
    }

    override fun onActivityResult(result: Any?) {
        when (mode) {
            // Mode 9 expects the permission map from RequestMultiplePermissions, and a missing key
            // counts as false. For example, {FINE=false, COARSE=true} stores false in
            // locationRequested but still reaches checkLocationSettings. Only when both are false
            // is the error dialog shown.
            9 -> {
                val map = result as Map<*, *>
                val fineGranted = map["android.permission.ACCESS_FINE_LOCATION"] as Boolean?
                val fineLocation = fineGranted ?: false
                val fragment = target as IncreaseCreditLimitLocationFragment
                // Holds the fine-location result, which the condition below reads back.
                fragment.locationRequested = fineLocation
                val coarseGranted = map["android.permission.ACCESS_COARSE_LOCATION"] as Boolean?
                val coarseLocation = coarseGranted ?: false
                if (!fragment.locationRequested && !coarseLocation) {
                    val message = fragment.getString(R.string.require_location_on_device)
                    BaseFragment2.showErrorDialog(
                        fragment, null, null, null, null, null, null, message,
                        ActionFunction(fragment, 12), 191
                    )
                } else {
                    fragment.checkLocationSettings()
                }
            }
            else -> TryBlackCheckoutFragment.handleCheckoutResult(
                target as TryBlackCheckoutFragment, result as ActivityResult
            )
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return AddressItem.onMoreMenuItemClick(target as AddressItem, item)
    }

    override fun onSuccess(result: Any?) {
        when (mode) {
            // Mode 4 passes the raw result to a ResultCallback. Other modes cast it to UpdateInfo
            // and hand it to MainActivity.
            4 -> (target as ResultCallback).invoke(result)
            else -> MainActivity.onAppUpdateInfoResult(result as UpdateInfo, target as MainActivity)
        }
    }
}
