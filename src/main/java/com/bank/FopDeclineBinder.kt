/*
 * Builds the decline screen's binding from an inflated root by looking up each required child in a
 * fixed order and failing on the first one absent. The fragment passes it to viewBinding as the
 * factory for its binding.
 */
package com.bank

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.rebbix.telviro.R

/**
 * As a (View) -> binding function, the object can be handed straight to viewBinding.
 */
object FopDeclineBinder : (View) -> FragmentFopDeclineBinding {
    override fun invoke(view: View): FragmentFopDeclineBinding {
        // Tracks the view that is looked up, so a missing one can be reported by name
        var id = R.id.btnClose
        val btnClose = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnClose)
        if (btnClose != null) {
            id = R.id.clToolBar
            val clToolBar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clToolBar)
            if (clToolBar != null) {
                id = R.id.ivLogo
                // The logo is only checked for presence; it is not passed into the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivLogo) != null) {
                    id = R.id.tvDescription
                    val tvDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDescription)
                    if (tvDescription != null) {
                        id = R.id.tvTitle
                        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                        if (tvTitle != null) {
                            // The root itself must be a ConstraintLayout, otherwise the cast
                            // throws ClassCastException.
                            return FragmentFopDeclineBinding(view as ConstraintLayout, btnClose, clToolBar, tvDescription, tvTitle)
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, so the message names the first missing view, e.g.
        // tvTitle when every earlier lookup succeeded.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
