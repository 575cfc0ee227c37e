/*
 * Adapts one stored target to several callback interfaces. Each override casts the target to the
 * one type it expects and forwards to a static helper or to invoke on it. Which method is called
 * decides which cast is made, so an instance works only through the interface that matches its
 * target. Any other call fails with ClassCastException.
 */
package com.bank

import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.ViewConfiguration
import androidx.appcompat.widget.PopupMenu
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.core.util.Supplier
import com.bank.data.repository.FcmRepositoryImpl
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import ua.telviro.ui.basket.update.BasketFooterLayout
import ua.telviro.ui.menu.IHideViewListener
import ua.telviro.ui.profile.address.AddressesAdapter

class CallbackAdapter(
    private val target: Any
) : PopupMenu.OnMenuItemClickListener, IHideViewListener, OnCompleteListener<Any>, ImageAnalysis.Analyzer, OnFailureListener, OnSuccessListener<Any?>, DoubleFunction, Supplier<Int> {
    /**
     * Reads the scaled maximum fling velocity from a ViewConfiguration target.
     */
    override fun get(): Int {
        return (target as ViewConfiguration).scaledMaximumFlingVelocity
    }

    override fun hideShow(hide: Boolean) {
        BasketFooterLayout.updateRecentProductsVisibility(target as BasketFooterLayout, hide)
    }

    override fun invoke(p: Double): Double {
        return Rgb.f(target as Function1<Double, Double>, p)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return AddressesAdapter.AddressesViewHolder.onMoreMenuItemClick(target as AddressesAdapter.AddressesViewHolder, item)
    }

    override fun onSuccess(result: Any?) {
        (target as DispatchingFunction).invoke(result)
    }

    /**
     * The failure is not handled inline. An ActionRunnable with code 4 for the
     * SelfieCameraFragment target is posted to the main looper, so it runs on the UI thread
     * whichever thread reports the failure.
     */
    override fun onFailure(e: Exception) {
        Handler(Looper.getMainLooper()).post(ActionRunnable(target as SelfieCameraFragment, 4))
    }

    override fun onComplete(task: Task<Any>) {
        FcmRepositoryImpl.onGetTokenResult(target as FcmRepositoryImpl, task)
    }

    override fun analyze(image: ImageProxy) {
        ImageAnalysis.c(target as ImageAnalysis.Analyzer, image)
    }
}
