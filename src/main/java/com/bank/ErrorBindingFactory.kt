/*
 * Builds a FragmentErrorBinding from an inflated error layout by looking up each required child
 * view in a fixed order, and fails fast naming the first one that is missing. The object itself is
 * the function that ErrorFragment hands to ViewBindingFactory.viewBinding.
 */
package com.bank

import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.rebbix.telviro.R

object ErrorBindingFactory : (View) -> FragmentErrorBinding {
    override fun invoke(view: View): FragmentErrorBinding {
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.btnDone
        // Each nested step sets id before its lookup, so on failure id names the first missing
        // view: if btnDone and clToolBar exist but ivIcon does not, the message names ivIcon.
        val btnDone = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnDone)
        if (btnDone != null) {
            id = R.id.clToolBar
            val clToolBar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clToolBar)
            if (clToolBar != null) {
                id = R.id.ivIcon
                // ivIcon and scrollView are only checked for presence; the binding keeps neither.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivIcon) != null) {
                    id = R.id.scrollView
                    if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView) != null) {
                        id = R.id.tvDescription
                        val tvDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDescription)
                        if (tvDescription != null) {
                            id = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                // The root view must itself be a ConstraintLayout, or this cast
                                // throws.
                                return FragmentErrorBinding(view as ConstraintLayout, btnDone, clToolBar, tvDescription, tvTitle)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
