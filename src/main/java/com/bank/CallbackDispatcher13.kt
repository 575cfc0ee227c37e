package com.bank

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraRepository
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.concurrent.futures.CallbackToFutureAdapter
import rx.functions.Action1
import rx.functions.Func1
import ua.telviro.data.checkuot.BalanceRefreshHelper
import ua.telviro.data.checkuot.BalanceRefreshHelperStart
import ua.telviro.ui.address.delivery.warehouse.WarehouseNewEditViewDepartmentClicked
import ua.telviro.ui.checkout.payment.CheckoutPaymentWrapper
import ua.telviro.ui.freebank.top_up.cards.TopUpCardsFragment
import ua.telviro.ui.product.similar.SimilarProductsView
import ua.telviro.ui.srories.fragments.TakePhotoStoryFragment
import java.util.concurrent.atomic.AtomicReference

// Shared callback implementation; [type] selects which handler receives the call.
class CallbackDispatcher13(val target: Any?, val type: Int) : Action1<Any?>, CallbackToFutureAdapter.Resolver<Any?>, ActivityResultCallback<Any?>,
    DoubleFunction, Func1<Any?, Any?>, Callback2 {

    /**
     * The type value is fixed at construction, so each instance answers only the branch chosen for
     * it; any type other than 1 or 2 falls to the AtomicReference branch.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        when (type) {
            1 -> Camera2CameraControl.g(target as Camera2CameraControl, completer)
            2 -> CameraRepository.b(target as CameraRepository, completer)
            else -> EncoderImpl.r(target as AtomicReference<*>, completer)
        }

    override fun mapValue(value: Any?): Any? =
        when (type) {
            // Type 8 expects a CallbackDispatcher14 target; every other type casts target to
            // MappingFunction, so a wrong pairing fails with a cast exception.
            8 -> SimilarProductsView.applyRequestFunction(target as CallbackDispatcher14, value)
            else -> WarehouseNewEditViewDepartmentClicked.applyWarehouseMapper(target as MappingFunction, value)
        }

    /**
     * Ignores type and always treats target as a TemplateSyncTask.
     */
    override fun execute(): Any? {
        val task = target as TemplateSyncTask
        val templates = task.repository.getAllTemplates()
        // An empty template list writes nothing to the local store and still returns null.
        templates.forEach { template ->
            task.localStore.update(template, 1)
        }
        return null
    }

    override fun invoke(d: Double): Double = Rgb.i(target as TransferParameters, d)

    override fun onActivityResult(result: Any?) {
        when (type) {
            4 -> CheckoutPaymentWrapper.handleActivityResult(target as CheckoutPaymentWrapper, result as ActivityResult)
            7 -> {
                val result = result as ActivityResult
                // Result code -1 is Activity.RESULT_OK; a missing data intent counts as not
                // needing a card update.
                if (result.resultCode == -1 && result.data?.getBooleanExtra("EXTRA_IS_NEED_UPDATE_CARD", false) != true) {
                    // Navigation back happens only when the result asks to close and the fragment
                    // was opened from the main or P2P screen; otherwise nothing changes.
                    if (result.data?.getBooleanExtra("NEED_CLOSE_FRAGMENT", false) == true) {
                        val fragment = target as SelectExchangeCurrencyFragment
                        if (fragment.arguments?.getBoolean("EXTRA_IS_COME_FROM_MAIN_SCREEN") == true) {
                            fragment.navigateBack()
                        } else if (fragment.arguments?.getBoolean("EXTRA_IS_COME_FROM_P2P_SCREEN") == true) {
                            fragment.navigateBack()
                        }
                    }
                }
            }
            9 -> TakePhotoStoryFragment.handleActivityResult(target as TakePhotoStoryFragment, result as ActivityResult)
            else -> TopUpCardsFragment.onResultReceived(target as TopUpCardsFragment, result as ActivityResult)
        }
    }

    /**
     * Any non-Throwable argument fails the cast before the error handler runs.
     */
    override fun call(throwable: Any?) {
        BalanceRefreshHelperStart.onError(target as BalanceRefreshHelper, throwable as Throwable)
    }
}
