/*
 * Builds FragmentCredentialsChangeNotificationBinding from an inflated root view by looking up
 * each required child by id in a fixed order. The first lookup that returns null leaves the
 * labelled block early, with id still set to that child's id, and that id becomes the resource
 * name in the NullPointerException message. Some children are only checked for presence; the rest
 * are captured and passed to the binding's constructor. The object is itself a (View) -> binding
 * function, which is how CredentialsChangeNotificationFragment hands it to viewBinding.
 */
package com.bank

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.rebbix.telviro.R

object CredentialsChangeNotificationBindingFactory : (View) -> FragmentCredentialsChangeNotificationBinding {

    override fun invoke(view: View): FragmentCredentialsChangeNotificationBinding {
        // Holds the id of the view being looked up, reported if it is missing.
        var id = R.id.clCall
        // The labelled run block works as an early exit: return@missingId jumps to the error path,
        // while a complete pass returns from invoke directly, so the code after the block runs
        // only when a view is missing.
        run missingId@{
            // clCall, clCallFromAbroad, ivCall, ivCallFromAbroad and ivLogo must exist, but they
            // are not stored in the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@missingId
            id = R.id.clCallFromAbroad
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@missingId
            id = R.id.ivCall
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@missingId
            id = R.id.ivCallFromAbroad
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@missingId
            id = R.id.ivLogo
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@missingId
            id = R.id.mcvCall
            val mcvCall = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@missingId
            id = R.id.mcvCallFromAbroad
            val mcvCallFromAbroad = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@missingId
            id = R.id.tbBack
            val tbBack = ViewBindings.findChildViewById<MaterialToolbar>(view, id) ?: return@missingId
            id = R.id.tvCall
            val tvCall = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tvCallFromAbroad
            val tvCallFromAbroad = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tvCallFromAbroadTitle
            val tvCallFromAbroadTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tvCallTitle
            val tvCallTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tvNotificationMessage
            val tvNotificationMessage = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tvNotificationTitle
            val tvNotificationTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tvToolbarTitle
            // tvToolbarTitle is likewise required but not kept.
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missingId
            // The root is cast to LinearLayout; a root of any other type throws ClassCastException
            // here rather than the missing-view error.
            return FragmentCredentialsChangeNotificationBinding(
                view as LinearLayout, mcvCall, mcvCallFromAbroad, tbBack, tvCall, tvCallFromAbroad,
                tvCallFromAbroadTitle, tvCallTitle, tvNotificationMessage, tvNotificationTitle
            )
        }
        // Example: if tbBack is absent, id still holds R.id.tbBack, and getResourceName turns it
        // into its full package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
