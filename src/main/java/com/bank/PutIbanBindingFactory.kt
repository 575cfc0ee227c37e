/*
 * Builds a PayHistoryBinding from an inflated layout by looking up each required child view by id,
 * in a fixed order. A lookup that comes back null jumps out of the run block. Because id always
 * holds the id just tried, the code after the block can name the first missing view in its
 * exception. A few views are looked up only to check that they exist and are not kept. The root
 * view itself must be a MotionLayout and fills two slots of the binding.
 */
package com.bank

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.rebbix.telviro.R

/**
 * Holds no state, so PutIbanPayInfoFragment can pass bind as a function reference to its
 * view-binding delegate.
 */
object PutIbanBindingFactory {
    /**
     * Returns only when every lookup succeeds. Otherwise it throws a NullPointerException whose
     * message ends with the resource name of the first id not found; if rvTemplates alone were
     * absent, for example, the message names rvTemplates.
     */
    fun bind(rootView: View): PayHistoryBinding {
        // Holds the id being looked up, so the first missing view is reported.
        var id = R.id.btnCreatePay
        // run is inline, so return@run leaves only this block and falls through to the throw,
        // while the plain return at the end of the block returns from bind itself.
        run {
            val btnCreatePay =
                ViewBindings.findChildViewById<MaterialButton>(rootView, id) ?: return@run
            id = R.id.clQrScanner
            val clQrScanner =
                ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run
            id = R.id.etInput
            val etInput =
                ViewBindings.findChildViewById<AppCompatEditText>(rootView, id) ?: return@run
            id = R.id.historyPaymentProgress
            // This lookup only makes a layout without this view fail here; the view is not passed
            // to the binding.
            ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            id = R.id.ivBack
            val ivBack =
                ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@run
            id = R.id.ivCardBackground
            val ivCardBackground =
                ViewBindings.findChildViewById<ShapeableImageView>(rootView, id) ?: return@run
            id = R.id.ivClearSearch
            val ivClearSearch =
                ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@run
            id = R.id.ivCloseSearch
            val ivCloseSearch =
                ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@run
            id = R.id.ivEmptyState
            val ivEmptyState =
                ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@run
            id = R.id.ivOpenAllTemplates
            val ivOpenAllTemplates =
                ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@run
            id = R.id.ivOpenTemplate
            // This is also only a presence check, like the llInputBlock, llOpenAllTemplates and
            // llTemplatesBlock lookups below.
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@run
            id = R.id.ivScanQR
            val ivScanQR =
                ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@run
            id = R.id.llInputBlock
            ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.llOpenAllTemplates
            ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.llTemplatesBlock
            ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.mainProgress
            val mainProgress =
                ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@run
            // mainProgress serves as both arguments of the nested ProgressBinding, which takes the
            // place of the raw view in the binding.
            val progressBinding = ProgressBinding(mainProgress, mainProgress)
            id = R.id.mcvInputBlock
            val mcvInputBlock =
                ViewBindings.findChildViewById<MaterialCardView>(rootView, id) ?: return@run
            id = R.id.mcvOpenNewTemplateBlock
            val mcvOpenNewTemplateBlock =
                ViewBindings.findChildViewById<MaterialCardView>(rootView, id) ?: return@run
            id = R.id.mcvRecipientBlock
            val mcvRecipientBlock =
                ViewBindings.findChildViewById<MaterialCardView>(rootView, id) ?: return@run
            // The root view itself is the motion layout.
            val motionLayout = rootView as MotionLayout
            // The MotionLayout cast just above runs before id moves on, so a root that is not a
            // MotionLayout ends bind with a ClassCastException rather than the missing-view
            // message.
            id = R.id.rvPayHistory
            val rvPayHistory =
                ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.rvTemplates
            val rvTemplates =
                ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.templatesShimmer
            val templatesShimmer =
                ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.tvCreateTemplateDescription
            val tvCreateTemplateDescription =
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.tvCreateTemplateTitle
            val tvCreateTemplateTitle =
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.tvTemplatesTitle
            val tvTemplatesTitle =
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.tvTitleBig
            val tvTitleBig =
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.tvTitleHistory
            val tvTitleHistory =
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.tvTitleSmall
            val tvTitleSmall =
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.tvUA
            val tvUA =
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            // The arguments are positional, and many share a type, so swapping two of them would
            // still compile; motionLayout is passed twice, once as the root and once as a named
            // view.
            return PayHistoryBinding(
                motionLayout,
                btnCreatePay,
                clQrScanner,
                etInput,
                ivBack,
                ivCardBackground,
                ivClearSearch,
                ivCloseSearch,
                ivEmptyState,
                ivOpenAllTemplates,
                ivScanQR,
                progressBinding,
                mcvInputBlock,
                mcvOpenNewTemplateBlock,
                mcvRecipientBlock,
                motionLayout,
                rvPayHistory,
                rvTemplates,
                templatesShimmer,
                tvCreateTemplateDescription,
                tvCreateTemplateTitle,
                tvTemplatesTitle,
                tvTitleBig,
                tvTitleHistory,
                tvTitleSmall,
                tvUA
            )
        }
        // This is reached only after a failed lookup; getResourceName turns the numeric id into
        // its full resource name for the message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
