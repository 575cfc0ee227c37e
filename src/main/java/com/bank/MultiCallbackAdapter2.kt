/*
 * Serves as both an activity result callback and a failure listener for one target fragment.
 * onFailure always treats the target as IncreaseCreditLimitLocationFragment. onActivityResult uses
 * mode 2 for CardDetailsFragment and any other mode for ChangeCreditLimitFragment, and acts only
 * on RESULT_OK.
 */
package com.bank

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

class MultiCallbackAdapter2(
    private val target: Any,
    private val mode: Int
) : ActivityResultCallback<ActivityResult>,
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        val host = target as IncreaseCreditLimitLocationFragment
        // Only resolvable exceptions are handled, and others are ignored. With permission granted,
        // the location is submitted directly; otherwise the system resolution is launched, and if
        // that throws, the location is submitted anyway.
        if (exception is ResolvableApiException) {
            try {
                if (host.hasLocationPermission) {
                    host.submitLocation(true)
                } else {
                    val resolution: PendingIntent = exception.resolution
                    val request = IntentSenderRequest.Builder(resolution).build()
                    host.settingsLauncher.launch(request)
                }
            } catch (ignored: Exception) {
                host.submitLocation(true)
            }
        }

    }


    override fun onActivityResult(result: ActivityResult) {
        when (mode) {

            2 -> {
                // Results other than RESULT_OK are ignored, including a cancelled screen.
                if (result.resultCode == Activity.RESULT_OK) {
                    val needClose = result.data?.getBooleanExtra("IS_NEED_CLOSE_ACTIVITY", false) == true
                    target as CardDetailsFragment
                    // Finishing does not stop the code below, so a requested refresh is still
                    // launched.
                    if (needClose) {
                        target.requireActivity().finish()
                    }

                    if (result.data != null) {
                        val value = result.data
                        val need_refresh = value!!.getBooleanExtra("NEED_REFRESH", false)
                        if (need_refresh) {
                            val viewModel = target.cardViewModel
                            val viewModelScope = viewModel.viewModelScope
                            val update_card = UpdateCardCoroutine(
                                viewModel
                            )
                            // The refresh runs in the view model's scope, so it is not tied to
                            // this fragment's view.
                            viewModelScope.launch { update_card(this) }
                        }
                    }
                }

            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data?.getBooleanExtra("IS_NEED_CLOSE_ACTIVITY", false) == true) {
                        val fragment = target as ChangeCreditLimitFragment
                        // The close flag is passed on as this activity's own OK result before it
                        // finishes.
                        fragment.requireActivity()
                            .setResult(Activity.RESULT_OK, Intent().putExtra("IS_NEED_CLOSE_ACTIVITY", true))
                        fragment.requireActivity().finish()
                    }
                }
            }
        }

    }


}
