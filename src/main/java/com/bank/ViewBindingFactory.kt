/*
 * Builds FragmentScannerQrCodeBinding from an inflated view and offers several entry points that
 * wrap a fragment and a binding factory in FragmentViewBinding. ViewBindingFactory is itself the
 * factory that QrScannerFragment passes: invoke looks up the toolbar, back button, camera preview
 * and caption in that order and fails at the first missing one. The functions named viewBinding,
 * viewBinding2 and create each build a FragmentViewBinding from the same two arguments and differ
 * only in name, receiver or holder.
 */
package com.bank

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.rebbix.telviro.R

object ViewBindingFactory : Function1<View, FragmentScannerQrCodeBinding> {
    /** The fragment's view binding delegate (see [FragmentViewBinding]). */
    fun <T : ViewBinding> viewBinding(fragment: Fragment, viewBindingFactory: (View) -> T): FragmentViewBinding<T> =
        FragmentViewBinding(fragment, viewBindingFactory)

    /**
     * JvmName keeps this extension from clashing on the JVM with the member viewBinding(Fragment,
     * factory), because the receiver compiles to a first parameter and gives both the same
     * signature.
     */
    @JvmName("fragmentViewBinding")
    fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBinding<T> =
        FragmentViewBinding(this, viewBindingFactory)

    fun <T : ViewBinding> create(fragment: Fragment, viewBindingFactory: (View) -> T): FragmentViewBinding<T> =
        FragmentViewBinding(fragment, viewBindingFactory)

    override fun invoke(p0: View): FragmentScannerQrCodeBinding {
        val view = p0
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.clToolBar
        // The lookups are nested so that id always names the first view not found; success returns
        // early and skips the error path.
        val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clToolBar)
        if (constraintLayout != null) {
            id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
            if (ivBack != null) {
                id = R.id.pwCamera
                val pwCamera = ViewBindings.findChildViewById<PreviewView>(view, R.id.pwCamera)
                if (pwCamera != null) {
                    id = R.id.tvQrScanner
                    val tvQrScanner = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvQrScanner)
                    if (tvQrScanner != null) {
                        // The root is cast to ConstraintLayout; a root of any other type throws
                        // ClassCastException instead of the missing-view error.
                        return FragmentScannerQrCodeBinding(
                            view as ConstraintLayout,
                            constraintLayout,
                            ivBack,
                            pwCamera,
                            tvQrScanner
                        )
                    }
                }
            }
        }
        val resources = view.resources
        // Example: if ivBack is absent, id was set to R.id.ivBack just before its lookup, so the
        // message ends with that resource's name in package:type/entry form.
        val resourceName = resources.getResourceName(id)
        val message = "Missing required view with ID: ".plus(resourceName)
        // A missing view is reported as NullPointerException with this message, the same exception
        // type that generated view bindings use.
        throw NullPointerException(message)
    }
}

/** The fragment's view binding delegate (see [FragmentViewBinding]). */
fun <T : ViewBinding> Fragment.viewBinding(bindingFactory: (View) -> T): FragmentViewBinding<T> =
    FragmentViewBinding(this, bindingFactory)

/** The same delegate, under the name SelectOnboardingWayFragment calls it by. */
object ViewBind {
    fun <T : ViewBinding> viewBinding(fragment: Fragment, viewBindingFactory: (View) -> T): FragmentViewBinding<T> =
        FragmentViewBinding(fragment, viewBindingFactory)
}

/** The same delegate, under the name SendStatementFragment calls it by. */
fun <T : ViewBinding> Fragment.viewBinding2(viewBindingFactory: (View) -> T): FragmentViewBinding<T> =
    FragmentViewBinding(this, viewBindingFactory)
