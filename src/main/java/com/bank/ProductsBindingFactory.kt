/*
 * Builds a FragmentProductsBinding from an inflated products layout. It looks up each required
 * child view by ID, then either casts it to its widget type or wraps it in a nested binding. All
 * of these, plus the root cast to ConstraintLayout, go into the binding's constructor. Lookups run
 * in a fixed order, and the first missing ID stops the build with a NullPointerException that
 * names that resource.
 */
package com.bank

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.rebbix.telviro.R

/**
 * Because it is a (View) -> FragmentProductsBinding, the object can be passed straight to the
 * fragment's viewBinding delegate.
 */
object ProductsBindingFactory : (View) -> FragmentProductsBinding {
    override fun invoke(rootView: View): FragmentProductsBinding {
        // findChildViewById returns null when no descendant has the ID, and the check below turns
        // that into an exception instead of a null field.
        val depositButton = ViewBindings.findChildViewById<View>(rootView, R.id.depositButton)
        if (depositButton == null) {
            // getResourceName gives the full resource name of the ID, so the message says which
            // view the layout lacks.
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.depositButton)}")
        }
        // This view is wrapped in a ProductButtonBinding instead of being cast; the fragment sets
        // its title and click listener through that binding.
        val binding_depositButton = ProductButtonBinding.bind(
            depositButton
        )
        val ivCardBackground = ViewBindings.findChildViewById<View>(rootView, R.id.ivCardBackground)
        if (ivCardBackground == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivCardBackground)}")
        }
        // The cast throws ClassCastException if the view with this ID is not a ShapeableImageView,
        // and the same holds for each cast below.
        val binding_ivCardBackground = ivCardBackground as ShapeableImageView
        val llHeader = ViewBindings.findChildViewById<View>(rootView, R.id.llHeader)
        if (llHeader == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.llHeader)}")
        }
        val binding_llHeader = llHeader as LinearLayout
        val llHeaderContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llHeaderContainer)
        if (llHeaderContainer == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.llHeaderContainer)}")
        }
        val mcvListBlock = ViewBindings.findChildViewById<View>(rootView, R.id.mcvListBlock)
        if (mcvListBlock == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.mcvListBlock)}")
        }
        val binding_mcvListBlock = mcvListBlock as MaterialCardView
        val openCreditProductButton = ViewBindings.findChildViewById<View>(rootView, R.id.openCreditProductButton)
        if (openCreditProductButton == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.openCreditProductButton)}")
        }
        // This uses the same ProductButtonBinding wrapping as depositButton; the fragment sets its
        // title, icon and click listener.
        val binding_openCreditProductButton = ProductButtonBinding.bind(
            openCreditProductButton
        )
        val progress = ViewBindings.findChildViewById<View>(rootView, R.id.progress)
        if (progress == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.progress)}")
        }
        // The progress view gets its own nested ProgressBinding rather than a cast.
        val binding_progress = ProgressBinding.bind(
            progress
        )
        val rvCreditsContent = ViewBindings.findChildViewById<View>(rootView, R.id.rvCreditsContent)
        if (rvCreditsContent == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.rvCreditsContent)}")
        }
        val binding_rvCreditsContent = rvCreditsContent as RecyclerView
        val srLayout = ViewBindings.findChildViewById<View>(rootView, R.id.srLayout)
        if (srLayout == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.srLayout)}")
        }
        // The fragment attaches its refresh listener to this SwipeRefreshLayout.
        val binding_srLayout = srLayout as SwipeRefreshLayout
        val tvProductsTitle = ViewBindings.findChildViewById<View>(rootView, R.id.tvProductsTitle)
        if (tvProductsTitle == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvProductsTitle)}")
        }
        val binding_tvProductsTitle = tvProductsTitle as AppCompatTextView
        // Arguments must keep the order of FragmentProductsBinding's constructor, and the root
        // cast throws if the layout's root is not a ConstraintLayout.
        return FragmentProductsBinding(
            rootView as ConstraintLayout,
            binding_depositButton,
            binding_ivCardBackground,
            binding_llHeader,
            binding_mcvListBlock,
            binding_openCreditProductButton,
            binding_progress,
            binding_rvCreditsContent,
            binding_srLayout,
            binding_tvProductsTitle,
        )
    }
}
