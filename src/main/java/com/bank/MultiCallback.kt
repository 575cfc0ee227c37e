package com.bank

import android.database.sqlite.SQLiteDatabase
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.arlib.floatingsearchview.FloatingSearchView
import com.google.android.gms.tasks.OnSuccessListener
import rx.functions.Func1
import ua.telviro.data.rest.entities.api2.LandingResponse
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.utils.sms.SmsRetrieverManager

/**
 * One object serves several callback interfaces and casts target to whatever type the invoked
 * method expects. Only apply() reads kind; every other method ignores it.
 */
class MultiCallback(val target: Any, val kind: Int) :
    FloatingSearchView.k,
    CallbackToFutureAdapter.Resolver<Any?>,
    Func1<Any?, Any?>,
    Function<Any?, Any?>,
    ActivityResultCallback<Any?>,
    DoubleFunction,
    TransportStorage.TransportListener,
    OnSuccessListener<Any?> {

    override fun apply(p0: Any?): Any? = when (kind) {
        // With kind 3, target must be a ScreenLambdaDispatcher. Any other kind takes the database
        // branch.
        3 -> ProcessCameraProvider.Companion.a(target as ScreenLambdaDispatcher, p0)
        else -> {
            val db = p0 as SQLiteDatabase
            val queryHelper = TransportStorage.QUERY_HELPER
            val t = target as TransportStorage
            // Clears every dropped-event row before stamping the upload time. Both statements run
            // on the caller's database, and the function returns null.
            db.compileStatement("DELETE FROM log_event_dropped").execute()
            db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + t.onLoadFromDbCallback.getTime()).execute()
            null
        }
    }

    override fun attachCompleter(p0: CallbackToFutureAdapter.Completer<Any?>) =
        DeferrableSurface.b(target as DeferrableSurface, p0)

    override fun call(p0: Any?) =
        LandingLoader.brandsErrorFallback(target as LandingResponse, p0 as Throwable)

    override fun invoke(p0: Double) = Rgb.a(target as Rgb, p0)

    /**
     * The ActivityResult is cast but never read, so every result, including a cancel, resets the
     * list and starts loading.
     */
    override fun onActivityResult(p0: Any?) {
        val result = p0 as ActivityResult
        with(target as HistoryFragment) {
            adapter?.submitList(emptyList())
            binding.llButtonBlock.show()
            viewModel.setLoading(true)
            viewModel.doneTrigger.value = Unit
        }
    }

    override fun onSuccess(p0: Any?) {
        SmsRetrieverManager.handleStartSuccess(target as ResultHandler7, p0)
    }
}
