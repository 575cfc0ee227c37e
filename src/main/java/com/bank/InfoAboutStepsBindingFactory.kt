/*
 * Binds the onboarding steps layout by finding each required child of the given root view and
 * packing them into a FragmentInfoAboutStepsBinding. It is an object that implements (View) ->
 * FragmentInfoAboutStepsBinding, so it can be passed wherever a plain function is expected. The
 * lookups run in a fixed order inside a run block. The first lookup that returns null leaves the
 * block early, and the method then throws an error naming the resource of that view.
 */
package com.bank

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.rebbix.telviro.R

internal object InfoAboutStepsBindingFactory :
    (View) -> FragmentInfoAboutStepsBinding {
    override fun invoke(view: View): FragmentInfoAboutStepsBinding {
        // id is reassigned before every lookup, so when a lookup fails it still holds the ID of
        // the missing view, which the error after the block reports.
        var id = R.id.btnNext
        run {
            val btnNext = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.clToolBar
            val clToolBar = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = ua.telviro.R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.ivLogo
            val ivLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.ivSupportLogo
            val ivSupportLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.llNotesContainer
            val llNotesContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.llProgressContainer
            val llProgressContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.llSwitchContainer
            val llSwitchContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.llSwitchesWithButton
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.scrollView
            ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@run
            id = R.id.tvProgressTitle
            val tvProgressTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run

            // Reached only when every lookup succeeded; the root itself must be a
            // ConstraintLayout, otherwise this cast throws ClassCastException.
            return FragmentInfoAboutStepsBinding(
                view as ConstraintLayout,
                btnNext,
                clToolBar,
                ivBack,
                ivClose,
                ivLogo,
                ivSupportLogo,
                llNotesContainer,
                llProgressContainer,
                llSwitchContainer,
                tvProgressTitle,
                tvTitle
            )
        }
        // Runs only after an early return@run; for example, if ivLogo is absent, id equals
        // R.id.ivLogo here and its name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
