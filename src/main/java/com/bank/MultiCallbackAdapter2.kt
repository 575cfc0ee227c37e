package com.bank

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.util.Range
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.arch.core.util.Function
import androidx.camera.core.ZoomState
import androidx.camera.core.imagecapture.RequestWithCallback
import androidx.camera.core.impl.AdapterCameraInfo
import androidx.camera.core.impl.utils.futures.Futures
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.facebook.FacebookException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FirebaseMessaging
import rx.functions.Func1
import ua.telviro.data.basket.BasketController
import ua.telviro.ui.landing.loader.LandingLoader

/**
 * One adapter serves several callback interfaces; each override casts target to the type it
 * expects, so a wrong target for the callback in use throws ClassCastException.
 */
class MultiCallbackAdapter2(
    private val target: Any,
    private val mode: Int
) : Function<Any?, Any?>,
    Func1<Any?, Any?>,
    ActivityResultCallback<ActivityResult>,
    PhotoStaging.OnCompleteListener,
    OnSuccessListener<TopicSyncTask?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    OnFailureListener,
    DoubleFunction {
    override fun apply(input: Any?): Any? {
        return AdapterCameraInfo.b(
            target as Range<Float>,
            input as ZoomState
        )
    }

    /**
     * Mode 6 treats target as a ListenableFuture; every other mode treats it as a
     * RequestWithCallback.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when(this.mode){
            6 -> {
                Futures.c(target as ListenableFuture<Any?>, completer)
            }
            else -> {
                RequestWithCallback.b(
                    target as RequestWithCallback,
                    completer
                )
            }
        }

    }

    /**
     * The Facebook error is ignored: the result is always RESULT_OK with whatever bundle arrived,
     * or an empty one when it is null.
     */
    override fun onComplete(bundle: Bundle?, facebookException: FacebookException?) {
        val host = target as FacebookDialogFragment
        val activity = host.activity
        // A fragment detached from its activity has nothing to finish, so the callback does
        // nothing.
        if (activity != null) {
            val intent = Intent()
            intent.putExtras(bundle ?: Bundle())
            activity.setResult(-1, intent)
            activity.finish()
        }
    }

    /**
     * Mode 1 routes to the wishlist mapping; any other mode maps a supplier response, both with
     * the same dispatcher target.
     */
    override fun call(p1: Any?): Any? {
        return when (mode) {
            1 -> {
                BasketController.wishlistFunction(target as CallbackDispatcher10, p1)
            }

            else -> {
                LandingLoader.mapSupplierResponse(target as CallbackDispatcher10, p1)
            }
        }

    }

    override fun onFailure(exception: Exception) {
        val host = target as IncreaseCreditLimitLocationFragment
        // Only resolvable failures are handled; any other exception is dropped here.
        if (exception is ResolvableApiException) {
            try {
                if (host.hasLocationPermission) {
                    host.submitLocation(true)
                } else {
                    // Without permission the user is sent to the system settings resolution
                    // instead of submitting.
                    val resolution: PendingIntent = exception.resolution
                    val request = IntentSenderRequest.Builder(resolution).build()
                    host.settingsLauncher1.launch(request)
                }
            } catch (ignored: Exception) {
                host.submitLocation(true)
            }
        }

    }


    override fun invoke(p1: Double): Double {
        return Rgb.g(target as TransferParameters, p1)
    }


    override fun onActivityResult(result: ActivityResult) {
        val host = target
        when (mode) {

            // Mode 2 belongs to card details; every other mode assumes a ChangeCreditLimitFragment
            // target.
            2 -> {
                val activityResult = result
                // Results other than RESULT_OK (-1) are ignored, including a cancelled screen.
                if (activityResult.resultCode == -1) {
                    val needClose = activityResult.data?.getBooleanExtra("IS_NEED_CLOSE_ACTIVITY", false) == true
                    host as CardDetailsFragment
                    // Finishing comes before the refresh check, so a refresh may still be launched
                    // on a finishing activity's view model.
                    if (needClose) {
                        host.requireActivity().finish()
                    }

                    if (activityResult.data != null) {
                        val value = activityResult.data
                        val need_refresh = value!!.getBooleanExtra("NEED_REFRESH", false)
                        if (need_refresh) {
                            val viewModel = host.cardDetailsViewModel()
                            val viewModelScope = viewModel.viewModelScope
                            val context = null
                            val coroutineStart = null
                            val update_card = UpdateCardCoroutine(
                                viewModel,
                                null
                            )
                            // The final 3 is passed unchanged together with the null context and
                            // start arguments.
                            CoroutineLauncher2.launch(
                                viewModelScope,
                                context,
                                coroutineStart,
                                update_card,
                                3
                            )
                        }
                    }
                }

            }

            else -> {
                if (result.resultCode == -1) {
                    // The close flag is passed on to this activity's caller so the whole chain can
                    // close.
                    if (result.data?.getBooleanExtra("IS_NEED_CLOSE_ACTIVITY", false) == true) {
                        val fragment = host as ChangeCreditLimitFragment
                        fragment.requireActivity()
                            .setResult(-1, Intent().putExtra("IS_NEED_CLOSE_ACTIVITY", true))
                        fragment.requireActivity().finish()
                    }
                }
            }
        }

    }

    override fun onSuccess(p1: TopicSyncTask?) {
        val host = target as FirebaseMessaging
        // p1 is asserted non-null once the first check passes; a null task then throws.
        if (host.f.a() && p1!!.store.nextOperation() != null) {
            val lock = p1
            // isSyncing is read under the task's own lock so a sync already running is not
            // scheduled twice.
            val syncing = synchronized(lock) { lock.isSyncing }
            if (!syncing) lock.scheduleSync(0L)
        }
    }

}
