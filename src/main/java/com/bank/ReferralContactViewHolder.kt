/*
 * A RecyclerView holder for the view_referral_contact layout that binds its child views when it is
 * created. bind() fails fast with a readable error if the layout lacks a required view. lazyLabel
 * builds a text tag from the title view's current styling.
 */
package com.bank

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.rebbix.telviro.R
import unnamed.CompatHelpers

class ReferralContactViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    CompatHelpers.inflate(parent, R.layout.view_referral_contact, parent, false)
) {
    /**
     * Binding in the constructor makes a layout without a required view fail when the holder is
     * created, not when it is first bound to data.
     */
    val binding = bind(itemView)
    /**
     * Computed once, on first access. For example, alpha 255 and default text color 0xFF000000
     * give "255color:ff000000". Later style changes are not reflected.
     */
    val lazyLabel by lazy {
        binding.tvContactTitle.background.current.alpha.toString() + "color:" + Integer.toHexString(
            binding.tvContactTitle.textColors.defaultColor
        )
    }

    private companion object {
        // Looks up every required child view; fails with the id of the first one that is missing.
        fun bind(view: View): ReferralContactBinding {
            // The do/while(false) block runs once. Each lookup first records its id in missingId,
            // so a break goes to the throw below with the id that failed.
            var missingId = R.id.cbSelectedContact
            do {
                val cbSelectedContact =
                    ViewBindings.findChildViewById<AppCompatCheckBox>(view, missingId) ?: break
                missingId = R.id.clContactPhoto
                val clContactPhoto = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break
                missingId = R.id.clInitials
                val clInitials = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break
                missingId = R.id.ivAvatarClock
                // The clock image views must exist but are not kept in the binding.
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break
                missingId = R.id.ivContactPhoto
                val ivContactPhoto = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break
                missingId = R.id.ivInitialsClock
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break
                missingId = R.id.llContactContainer
                val llContactContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
                // This cast throws ClassCastException if the item root is not a ConstraintLayout.
                val root = view as ConstraintLayout
                missingId = R.id.tvContactSubtitle
                val tvContactSubtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
                missingId = R.id.tvContactTitle
                val tvContactTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
                missingId = R.id.tvInitials
                val tvInitials = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
                return ReferralContactBinding(
                    root,
                    cbSelectedContact,
                    clContactPhoto,
                    clInitials,
                    ivContactPhoto,
                    llContactContainer,
                    tvContactSubtitle,
                    tvContactTitle,
                    tvInitials
                )
            } while (false)
            // getResourceName turns the id into its resource name for the message. It throws if
            // the id has no resource entry.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
