/*
 * Puts many unrelated callback interfaces on one object that holds a single target. Each callback
 * casts target to the type it needs, so an instance works only for the callbacks that match what
 * it was built with. A mismatched cast throws ClassCastException.
 */
package com.bank

import android.database.Cursor
import android.util.Size
import android.view.MenuItem
import android.view.ViewConfiguration
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.resolutionselector.ResolutionFilter
import androidx.camera.video.internal.audio.AudioSource
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Supplier
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.ScheduledFuture
import rx.functions.Func1
import ua.telviro.ui.basket.update.BasketFooterLayout
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.menu.IHideViewListener
import ua.telviro.ui.profile.ProfileInfoView

class CallbackDispatcher8(val target: Any?) : CallbackToFutureAdapter.Resolver<Any?>, IHideViewListener, ResolutionFilter,
    Callbacks.Callback, Func1<Any?, Any?>, ActivityResultCallback<Any?>, PopupMenu.OnMenuItemClickListener, DoubleFunction,
    TransportStorage.TransportListener<Cursor, Any?>, Supplier<Any?>, OnCompleteListener<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Cursor): Any? {
        // Reads every remaining row. Column 0 is the key, and columns 1 and 2 become an Entry in
        // that key's set inside the target map. The map is filled in place, and the method always
        // returns null.
        while (input.moveToNext()) {
            val id = input.getLong(0)
            val map = target as HashMap<Long, MutableSet<TransportStorage.Entry>>
            var set = map[id]
            // A set is created the first time an id appears, so rows sharing an id gather in one
            // set.
            if (set == null) {
                set = HashSet()
                map[id] = set
            }
            set.add(TransportStorage.Entry(input.getString(1), input.getString(2)))
        }
        return null
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return AudioSource.a(target as AudioSource, completer)
    }

    /**
     * Whatever the task's outcome, the scheduled future in target is cancelled, without
     * interrupting it if it is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun call(o: Any?): Any? {
        return LandingLoader.applyBrandsLoadFunction(target as BrandsLoadParams, o)
    }

    override fun filter(supportedSizes: List<Size>, rotationDegrees: Int): List<Size> {
        return ImageAnalysis.d(target as Size, supportedSizes, rotationDegrees)
    }

    override fun get(): Any? {
        // Returns the platform's scaled minimum fling velocity in pixels, boxed as Any.
        return (target as ViewConfiguration).scaledMinimumFlingVelocity
    }

    override fun hideShow(z: Boolean) {
        BasketFooterLayout.updateWishlistProductsVisibility(target as BasketFooterLayout, z)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(double: Double): Double {
        return Rgb.k(target as (Double) -> Double, double)
    }

    override fun onActivityResult(result: Any?) {
        // The result is ignored
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The Boolean from onGenderMenuItemClicked is returned to PopupMenu as its
        // clicked-and-handled answer.
        return ProfileInfoView.onGenderMenuItemClicked(target as ProfileInfoView, item)
    }
}
