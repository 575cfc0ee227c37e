/*
 * Builds a FragmentConfirmPersonalDataBinding from an inflated view by looking up each required
 * child by ID in a fixed order. Before each lookup the code stores that ID in id. When a lookup
 * returns null, control falls through the nested ifs to the throw, which names exactly that
 * missing view. llButtonsContainer and tvDescription are only checked for presence and are not
 * passed to the binding.
 */
package com.bank

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.rebbix.telviro.R

object ConfirmBindingFactory {
    fun bind(view: View): FragmentConfirmPersonalDataBinding {
        // id always holds the ID of the lookup in progress, so a missing btnConfirm is reported as
        // btnConfirm.
        var id = R.id.btnConfirm
        val btnConfirm = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnConfirm)
        if (btnConfirm != null) {
            id = R.id.btnUpdate
            val btnUpdate = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnUpdate)
            if (btnUpdate != null) {
                id = R.id.clToolBar
                val clToolBar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clToolBar)
                if (clToolBar != null) {
                    id = R.id.ivBack
                    val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
                    if (ivBack != null) {
                        id = R.id.ivSupportLogo
                        val ivSupportLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivSupportLogo)
                        if (ivSupportLogo != null) {
                            id = R.id.llButtonsContainer
                            // This result is not kept, yet a layout without this container still
                            // fails binding.
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llButtonsContainer) != null) {
                                id = R.id.llNotesContainer
                                val llNotesContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llNotesContainer)
                                if (llNotesContainer != null) {
                                    id = R.id.tvDescription
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDescription) != null) {
                                        id = R.id.tvTitle
                                        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                                        if (tvTitle != null) {
                                            // If the root view is not a ConstraintLayout, this
                                            // cast throws ClassCastException rather than the
                                            // NullPointerException below.
                                            return FragmentConfirmPersonalDataBinding(
                                                view as ConstraintLayout,
                                                btnConfirm,
                                                btnUpdate,
                                                clToolBar,
                                                ivBack,
                                                ivSupportLogo,
                                                llNotesContainer,
                                                tvTitle
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if ivBack is absent, id was
        // set to R.id.ivBack just before that lookup, so the message names ivBack's resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
