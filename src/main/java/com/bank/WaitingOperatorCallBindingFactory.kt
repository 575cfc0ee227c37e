/*
 * Binds the waiting-operator-call layout by looking up each required child view by id and packing
 * the found views into an ActionRowBinding. A missing child stops the lookup with a
 * NullPointerException that names the resource. The object itself is the factory function passed
 * to viewBinding.
 */
package com.bank

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.rebbix.telviro.R

object WaitingOperatorCallBindingFactory : (View) -> ActionRowBinding {
    override fun invoke(view: View): ActionRowBinding {
        val btnClose: MaterialButton =
            ViewBindings.findChildViewById(view, R.id.btnClose) ?: run {
                // getResourceName gives the readable resource name, so the message carries the
                // id's name rather than its number.
                val missingId = view.resources.getResourceName(R.id.btnClose)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        // The logo is only required to be present, it is not kept in the binding
        ViewBindings.findChildViewById<ImageView>(view, R.id.ivLogo) ?: run {
            val missingId = view.resources.getResourceName(R.id.ivLogo)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val tvErrorDescription: TextView =
            ViewBindings.findChildViewById(view, R.id.tvErrorDescription) ?: run {
                val missingId = view.resources.getResourceName(R.id.tvErrorDescription)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        val tvErrorTitle: TextView =
            ViewBindings.findChildViewById(view, R.id.tvErrorTitle) ?: run {
                val missingId = view.resources.getResourceName(R.id.tvErrorTitle)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        // The title is passed before the description. The root cast throws ClassCastException if
        // the layout's root is not a ConstraintLayout.
        return ActionRowBinding(
            view as ConstraintLayout,
            btnClose,
            tvErrorTitle,
            tvErrorDescription,
        )
    }
}
