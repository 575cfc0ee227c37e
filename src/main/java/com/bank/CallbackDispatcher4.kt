/*
 * Implements many single-method callback interfaces on one object that holds an untyped target.
 * Each callback casts target to the type it needs and forwards to one helper, and only
 * onActivityResult also reads kind. The caller must pair each use with a matching target, because
 * any other cast fails at runtime. The only branching logic is location resolution in onFailure
 * and the location result in onActivityResult; the rest are one-line forwards.
 */
package com.bank

import android.content.Intent
import android.view.View
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.CameraX
import androidx.camera.view.CameraController
import androidx.camera.view.RotationProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import rx.functions.Func1
import rx.functions.Func2
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.entities.Bonus
import ua.telviro.ui.brands.BrandsView
import ua.telviro.ui.chat.LandingMessagesView
import ua.telviro.ui.chat.MessagesView
import ua.telviro.ui.checkout.NewSelectBonusView
import ua.telviro.ui.tools.BindableRecyclerAdapter

internal class CallbackDispatcher4(
    private val target: Any,
    private val kind: Int
) :
    ActivityResultCallback<Any?>,
    OnFailureListener,
    Func1<Any?, Any?>,
    Func2<Any?, Any?, Any?>,
    RotationProvider.Listener,
    CallbackToFutureAdapter.Resolver<Any?>,
    MessagesView.IFinishChat,
    BindableRecyclerAdapter.OnItemClickListener,
    ValueCallback,
    OnCompleteListener<Any?>
{

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return CameraX.d(target as CameraX, completer)
    }

    override fun onComplete(task: Task<Any?>) {
        IntentHelper.start(target as Intent)
    }

    /**
     * This one-argument Func1 call forwards to BasketController with target as a
     * DispatchingCallback.
     */
    override fun call(value: Any?): Any? {
        return BasketController.invokeWishlistStepFunction(target as DispatchingCallback, value)
    }

    override fun onFailure(exception: Exception) {
        val authActivity = target as AuthActivity

        // Only resolvable failures are handled, and any other exception is dropped silently.
        if (exception is ResolvableApiException) {
            try {
                // Shows the resolution dialog, whose outcome returns to the activity under request
                // code 4561.
                exception.status.startResolutionForResult(authActivity, 4561)
            } catch (sendEx: Exception) {
                // If the dialog cannot be started, the location is reported as unavailable
                // instead.
                authActivity.viewModel.updateCurrentLocation(AuthViewModel.LocationState.LocationUnavailable)
            }
        }
    }

    override fun finish() {
        LandingMessagesView.finishChat(target as LandingMessagesView)
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kind 0 treats target as a plain function and passes it the raw result unchanged.
            0 -> (target as (Any?) -> Unit)(result)
            else -> {
                val activityResult = result as ActivityResult
                val fragment = target as CreditCardLocationFragment

                // Only RESULT_OK fetches the location, and any other code records the permission
                // as false.
                if (activityResult.resultCode == android.app.Activity.RESULT_OK) {
                    fragment.fetchCurrentLocation()
                } else {
                    fragment.updateLocationPermission(false)
                }
            }
        }
    }

    override fun onClickItem(view: View, item: Any?, position: Int) {
        // item must be a Bonus, or the cast throws before the adapter is reached.
        NewSelectBonusView.BonusSelectAdapter.onItemClick(target as NewSelectBonusView.BonusSelectAdapter, view, item as Bonus, position)
    }

    override fun onRotationChanged(rotation: Int) {
        CameraController.b(target as CameraController, rotation)
    }

    /**
     * This two-argument Func2 call forwards to BrandsView with target as a DependencyFactory.
     */
    override fun call(first: Any?, second: Any?): Any? {
        return BrandsView.invokeZipFunction(target as DependencyFactory, first, second)
    }
}
