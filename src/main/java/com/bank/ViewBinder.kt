/*
 * Builds the DepositBinding for the deposit replenishment layout by looking up each required view
 * by id under the given root. Lookups run in a fixed order. The shared id variable is set just
 * before each lookup, so a failed lookup throws a NullPointerException naming that exact resource.
 * Four lookups only check that a view exists and keep no reference, and the progress view is bound
 * as its own nested binding. The views found are passed by position to the DepositBinding
 * constructor, and DepositReplenishFragment gets its binding through this object.
 */
package com.bank

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.rebbix.telviro.R

/**
 * A stateless object that is itself a function from root view to binding, so it can be passed
 * wherever a (View) -> DepositBinding is expected.
 */
object ViewBinder : (View) -> DepositBinding {
    override fun invoke(view: View): DepositBinding {
        // Holds the id being looked up. Each exception message reads it, so it must be assigned
        // inside the let before findChildViewById runs.
        var id: Int
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when nothing matches; the elvis operator turns that null into the exception. For
        // example, a layout without btnDepositReplenish fails here before any later view is
        // checked.
        val btnDepositReplenish = view.let {
            id = R.id.btnDepositReplenish
            ViewBindings.findChildViewById<MaterialButton>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // clCardInfo and clOpenNewCard are shown in turn by setCardOrAccount: the details when a
        // product is chosen, the prompt otherwise.
        val clCardInfo = view.let {
            id = R.id.clCardInfo
            ViewBindings.findChildViewById<ConstraintLayout>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        val clOpenNewCard = view.let {
            id = R.id.clOpenNewCard
            ViewBindings.findChildViewById<ConstraintLayout>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // The result is discarded: clToolBar must exist but is not kept in the binding, and the
        // same holds for ivArrow, llAmountDeposit and mcvTitleBlock further down.
        view.let {
            id = R.id.clToolBar
            ViewBindings.findChildViewById<ConstraintLayout>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        view.let {
            id = R.id.ivArrow
            ViewBindings.findChildViewById<AppCompatImageView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // The back arrow, whose click handler finishes the activity.
        val ivBack = view.let {
            id = R.id.ivBack
            ViewBindings.findChildViewById<AppCompatImageView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        val ivComment = view.let {
            id = R.id.ivComment
            ViewBindings.findChildViewById<AppCompatImageView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        val ivDepositLogo = view.let {
            id = R.id.ivDepositLogo
            ViewBindings.findChildViewById<AppCompatImageView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        val ivReplenishCardBackground = view.let {
            id = R.id.ivReplenishCardBackground
            ViewBindings.findChildViewById<AppCompatImageView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // Looked up as a ShapeableImageView because the fragment assigns its shapeAppearanceModel
        // to round its bottom corners.
        val ivTitleBackground = view.let {
            id = R.id.ivTitleBackground
            ViewBindings.findChildViewById<ShapeableImageView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        view.let {
            id = R.id.llAmountDeposit
            ViewBindings.findChildViewById<LinearLayout>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // Tap target that opens the comment sheet.
        val llComment = view.let {
            id = R.id.llComment
            ViewBindings.findChildViewById<LinearLayout>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // A MaterialCardView, so the fragment can reshape the top corners of the button container.
        val mcvButtonBlock = view.let {
            id = R.id.mcvButtonBlock
            ViewBindings.findChildViewById<MaterialCardView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // Its corner radius comes from the design's card info block radius.
        val mcvDepositInfoBlock = view.let {
            id = R.id.mcvDepositInfoBlock
            ViewBindings.findChildViewById<MaterialCardView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // Tap target that opens the product picker or the new-account screen.
        val mcvReplenishCardBlock = view.let {
            id = R.id.mcvReplenishCardBlock
            ViewBindings.findChildViewById<MaterialCardView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        view.let {
            id = R.id.mcvTitleBlock
            ViewBindings.findChildViewById<MaterialCardView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // The progress id names an included layout, so the view found is wrapped with
        // ProgressBinding.bind. If the include itself is absent, the exception names the progress
        // id.
        val progress = view.let {
            id = R.id.progress
            ViewBindings.findChildViewById<View>(it, id)
        }?.let { ProgressBinding.bind(it) } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // Looked up as a NestedScrollView, which receives the top inset padding in
        // setToolbarTopMargin.
        val scrollView = view.let {
            id = R.id.scrollView
            ViewBindings.findChildViewById<NestedScrollView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // Shows the chosen source's balance, either formatted or masked.
        val tvCardBalance = view.let {
            id = R.id.tvCardBalance
            ViewBindings.findChildViewById<AppCompatTextView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        val tvCardName = view.let {
            id = R.id.tvCardName
            ViewBindings.findChildViewById<AppCompatTextView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        val tvComment = view.let {
            id = R.id.tvComment
            ViewBindings.findChildViewById<AppCompatTextView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        val tvCurrencySymbol = view.let {
            id = R.id.tvCurrencySymbol
            ViewBindings.findChildViewById<AppCompatTextView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        val tvDepositAmount = view.let {
            id = R.id.tvDepositAmount
            ViewBindings.findChildViewById<AppCompatTextView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        val tvDepositDescription = view.let {
            id = R.id.tvDepositDescription
            ViewBindings.findChildViewById<AppCompatTextView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        val tvDepositName = view.let {
            id = R.id.tvDepositName
            ViewBindings.findChildViewById<AppCompatTextView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        val tvEquivalent = view.let {
            id = R.id.tvEquivalent
            ViewBindings.findChildViewById<AppCompatTextView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        val tvFee = view.let {
            id = R.id.tvFee
            ViewBindings.findChildViewById<AppCompatTextView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // Shows the open-new-card text while no source is chosen.
        val tvOpenNewCard = view.let {
            id = R.id.tvOpenNewCard
            ViewBindings.findChildViewById<AppCompatTextView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // This text and tvScreenTitle below are filled from string resources in setNextButtonText.
        val tvReplenishmentInfo = view.let {
            id = R.id.tvReplenishmentInfo
            ViewBindings.findChildViewById<AppCompatTextView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        val tvScreenTitle = view.let {
            id = R.id.tvScreenTitle
            ViewBindings.findChildViewById<AppCompatTextView>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // Looked up last and also passed last to the constructor.
        val etType = view.let {
            id = R.id.etType
            ViewBindings.findChildViewById<AppCompatEditText>(it, id)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
        // The root is cast to ConstraintLayout, so a layout with another root type throws
        // ClassCastException here, after every lookup has succeeded. Arguments must follow the
        // DepositBinding constructor order exactly, since many share a type and a swap would still
        // compile.
        return DepositBinding(view as ConstraintLayout,
            btnDepositReplenish,
            clCardInfo,
            clOpenNewCard,
            ivBack,
            ivComment,
            ivDepositLogo,
            ivReplenishCardBackground,
            ivTitleBackground,
            llComment,
            mcvButtonBlock,
            mcvDepositInfoBlock,
            mcvReplenishCardBlock,
            progress,
            scrollView,
            tvCardBalance,
            tvCardName,
            tvComment,
            tvCurrencySymbol,
            tvDepositAmount,
            tvDepositDescription,
            tvDepositName,
            tvEquivalent,
            tvFee,
            tvOpenNewCard,
            tvReplenishmentInfo,
            tvScreenTitle,
            etType)
    }
}
