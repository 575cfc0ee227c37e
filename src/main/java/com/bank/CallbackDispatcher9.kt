/*
 * One object serves as the callback for many unrelated interfaces, and each one casts the shared
 * target to the type it expects. The kind number picks the branch in getComponents and
 * onActivityResult, while the other overrides ignore it and forward straight to a static helper on
 * the target's class. A kind/target pair that doesn't match the interface it is used through fails
 * with a ClassCastException on the first call.
 */
package com.bank

import android.app.Activity
import android.hardware.camera2.CameraCharacteristics
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.rebbix.telviro.R
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment
import kotlinx.coroutines.launch
import ua.telviro.data.rest.entities.api2.RelatedProductKinds
import ua.telviro.ui.app_review.MarketReviewDialogFragment
import ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment
import ua.telviro.ui.product.related.RelatedProductsPane
import ua.telviro.ui.tools.BindableRecyclerAdapter

class CallbackDispatcher9(
    private val target: Any,
    private val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>,
    CameraCharacteristicsProvider,
    ResultCallback,
    OnCompleteListener<Any?>,
    ActivityResultCallback<Any?>,
    NestedScrollView.OnScrollChangeListener,
    BindableRecyclerAdapter.OnItemClickListener {
    /**
     * Forwards the completer together with the target, cast to Camera2CameraControl, and returns
     * whatever tag that helper gives back.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return Camera2CameraControl.a(target as Camera2CameraControl, completer)
    }

    /**
     * Kind 2 hands back the target itself as the component. Every other kind casts the target to
     * QualifiedKey and delegates with the container.
     */
    override fun getComponents(container: DependencyContainer): Any? {
        when (kind) {
            2 -> {
                return target
            }

            else -> {
                return FirebaseMessagingRegistrar.a(target as QualifiedKey, container)
            }
        }
    }

    /**
     * The bare cast smart-casts target for the next line, so the lookup goes directly to the
     * CameraCharacteristicsCompat's own get.
     */
    override fun <T> get(key: CameraCharacteristics.Key<T>): T? {
        target as CameraCharacteristicsCompat
        return target.get(key)
    }

    /**
     * The finished review task is passed along with the target activity, which handles completion
     * whatever the task's outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        MarketReviewDialogFragment.onReviewRequestDone(target as Activity, task)
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kind 5: on RESULT_OK the hosting activity of the MoreFragment target is finished,
            // and cancelled or other result codes do nothing.
            5 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    (target as MoreFragment).requireActivity().finish()
                }
            }

            // Kind 6 does the same as kind 5, but for a NewCurrencyAccountFragment target.
            6 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    (target as NewCurrencyAccountFragment).requireActivity().finish()
                }
            }

            // Kind 9 receives a permission-name to granted map.
            9 -> {
                val permissions = result as Map<*, *>
                val host = target as HostScreen
                host.isFineLocationGranted =
                    permissions["android.permission.ACCESS_FINE_LOCATION"] as Boolean? ?: false
                val coarseGranted = permissions["android.permission.ACCESS_COARSE_LOCATION"] as Boolean? ?: false
                // The alert appears only when both fine and coarse location are denied. If either
                // one is granted, location updates are switched on, so coarse alone is enough.
                if (!host.isFineLocationGranted && !coarseGranted) {
                    val message = host.getString(R.string.require_location_on_device)
                    showAlertDialog(
                        host,
                        null,
                        null,
                        null,
                        null,
                        host.dialogTitle(),
                        null,
                        message,
                        FragmentCallback(host, 12)
                    )
                } else {
                    host.authViewModel.locationTracker.setRequireLocationUpdates(true)
                }
            }

            else -> {
                // Any kind not listed above, including unexpected values, lands here and treats
                // the target as a UtilityPayFragment.
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = (target as UtilityPayFragment).viewModel
                    // The payment-result step runs in viewModelScope, so it is cancelled together
                    // with the view model instead of the fragment's view.
                    viewModel.viewModelScope.launch { PaymentResultCoroutine(viewModel)() }
                }
            }
        }
    }

    override fun onClickItem(view: View, item: Any?, position: Int) {
        // The clicked item is cast to RelatedProductKinds.Value before it is forwarded, so any
        // other item type throws.
        RelatedProductsPane.RelatedProductKindsAdapter.dispatchItemClick(
            target as RelatedProductsPane.RelatedProductKindsAdapter,
            view,
            item as RelatedProductKinds.Value,
            position
        )
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Every scroll event is relayed unchanged, with both the new and old offsets, to the
        // landing fragment's handler.
        ProductLandingFragment.onScrollChangedListener(
            target as ProductLandingFragment,
            v,
            scrollX,
            scrollY,
            oldScrollX,
            oldScrollY
        )
    }
}
