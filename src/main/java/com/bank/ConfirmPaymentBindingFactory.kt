/*
 * Builds the view binding for the payment confirmation layout from an inflated root view, looking
 * up each child by id and failing fast when one is absent. The single invoke method resolves the
 * views in layout order and wraps the progress FrameLayout in its own ProgressBinding. It then
 * hands the found views, with the root cast to ConstraintLayout, to the binding's constructor.
 */
package com.bank

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.rebbix.telviro.R

// Binds fragment_confirm_payment; every listed view is required, including the ones only checked for presence
object ConfirmPaymentBindingFactory : (View) -> FragmentConfirmPaymentBinding {
    /**
     * Each lookup throws NullPointerException naming the missing id through getResourceName. A
     * layout change that drops or renames a view therefore fails here at bind time rather than
     * later, when the view is first used.
     */
    override fun invoke(view: View): FragmentConfirmPaymentBinding {
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clHeaderBlock)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.clHeaderBlock)}")

        val clToolBar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clToolBar)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.clToolBar)}")

        val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivBack)}")

        val ivTitleBackground = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivTitleBackground)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivTitleBackground)}")

        ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvButtonsBlock)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.mcvButtonsBlock)}")

        ViewBindings.findChildViewById<WebView>(view, R.id.otpWebView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.otpWebView)}")

        val progressRoot = ViewBindings.findChildViewById<FrameLayout>(view, R.id.progress)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.progress)}")

        // The same FrameLayout fills both constructor arguments, so the nested binding receives
        // one object for both.
        val progressBinding = ProgressBinding(
            progressRoot,
            progressRoot
        )

        val tvScreenTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvScreenTitle)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvScreenTitle)}")

        val wvConfirmPayment = ViewBindings.findChildViewById<WebView>(view, R.id.wvConfirmPayment)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.wvConfirmPayment)}")

        // The root cast throws ClassCastException when the layout's top view is not a
        // ConstraintLayout. The three views above that were only checked for presence are not
        // passed on.
        return FragmentConfirmPaymentBinding(
            view as ConstraintLayout,
            clToolBar,
            ivBack,
            ivTitleBackground,
            progressBinding,
            tvScreenTitle,
            wvConfirmPayment
        )
    }
}
