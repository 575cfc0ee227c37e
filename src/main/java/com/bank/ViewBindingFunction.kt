/*
 * Builds the view binding for the tax number screen from its inflated root view; EnterIpnFragment
 * reaches it through its viewBinding delegate. Each required child is looked up by id in turn. The
 * first one missing stops construction with a NullPointerException naming that id's resource. The
 * found views are passed to the FragmentEnterIpnBinding constructor in a fixed order that must
 * match its parameters.
 */
package com.bank

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton

object ViewBindingFunction : Function1<View, FragmentEnterIpnBinding> {
    override fun invoke(p1: View): FragmentEnterIpnBinding {
        val view: View = p1
        // id is reassigned before each lookup, so the error message names the view that was being
        // searched for.
        var id: Int = com.rebbix.telviro.R.id.btnNext
        // The cast to a nullable type lets a missing view fall through to the throw. A view of
        // another class would fail with ClassCastException instead.
        val view1: MaterialButton = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = com.rebbix.telviro.R.id.clToolBar
        val view2: ConstraintLayout = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = com.rebbix.telviro.R.id.etEnterIpn
        val view3: AppCompatEditText = ViewBindings.findChildViewById(view, id) as AppCompatEditText? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = com.rebbix.telviro.R.id.ivBack
        val view4: AppCompatImageView = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The ivClose id comes from the ua.telviro R class, unlike the other ids.
        id = ua.telviro.R.id.ivClose
        val view5: AppCompatImageView = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = com.rebbix.telviro.R.id.ivSupportLogo
        val view6: AppCompatImageView = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = com.rebbix.telviro.R.id.llIpn
        // llIpn is only checked for presence; it is not stored or passed on.
        ViewBindings.findChildViewById(view, id) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = com.rebbix.telviro.R.id.progress
        // The progress view is required, then treated as a FrameLayout and wrapped in its own
        // ProgressBinding, which gets the same view twice.
        val view8: View = ViewBindings.findChildViewById(view, id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val flRoot: FrameLayout = view8 as FrameLayout
        val view9: ProgressBinding = ProgressBinding(flRoot, flRoot)
        id = com.rebbix.telviro.R.id.scrollView
        val view10: ScrollView = ViewBindings.findChildViewById(view, id) as ScrollView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = com.rebbix.telviro.R.id.tvDescription
        val view11: AppCompatTextView = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = com.rebbix.telviro.R.id.tvError
        val view12: AppCompatTextView = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = com.rebbix.telviro.R.id.tvPatternIpn
        val view13: AppCompatTextView = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = com.rebbix.telviro.R.id.tvTitle
        val view14: AppCompatTextView = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The root is cast to ConstraintLayout, so this function only fits a layout whose root is
        // one.
        return FragmentEnterIpnBinding(view as ConstraintLayout, view1, view2, view3, view4, view5, view6, view9, view10, view11, view12, view13, view14)
    }
}
