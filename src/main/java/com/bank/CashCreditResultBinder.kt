/*
 * Builds the typed view holder for the calculated cash credit result screen from a root view that
 * is already inflated. The invoke method looks up each required child by resource id. It searches
 * the root for the screen-level views and the nested card block for the card views, and it throws
 * as soon as one is missing. The card views are wrapped into a CardInfoBinding and the progress
 * overlay into a ProgressBinding. Both are then passed with the other views into
 * FragmentCalculatedCashCreditResultBinding. Because the object is a function from View to that
 * binding, it can be handed straight to a binding delegate.
 */
package com.bank

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.rebbix.telviro.R

/**
 * Because it implements the function type, the fragment can pass this object itself as the
 * view-to-binding factory. It holds no state, so one instance serves every caller.
 */
internal object CashCreditResultBinder : (View) -> FragmentCalculatedCashCreditResultBinding {
    /**
     * Preconditions: view must be a ConstraintLayout that contains every id below, and the view
     * found as cardInfo must also be a ConstraintLayout. A missing id raises NullPointerException
     * naming the resource, and a wrong class fails with ClassCastException at the explicit casts.
     * ViewBindings.findChildViewById searches the descendants of the given parent, not the parent
     * itself.
     */
    override fun invoke(view: View): FragmentCalculatedCashCreditResultBinding {
        val btnCancelId = R.id.btnCancel
        // The message uses the full resource name rather than the numeric id, so a failure names
        // exactly which view the inflated layout lacks.
        val btnCancel = ViewBindings.findChildViewById<MaterialButton>(view, btnCancelId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnCancelId)}")
        val btnConfirmId = R.id.btnConfirm
        val btnConfirm = ViewBindings.findChildViewById<MaterialButton>(view, btnConfirmId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnConfirmId)}")
        val cardInfoId = R.id.cardInfo
        // This is fetched as a plain View because it serves first as the search root for the card
        // views below. It is cast to ConstraintLayout only when CardInfoBinding is built.
        val cardInfoView = ViewBindings.findChildViewById<View>(view, cardInfoId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(cardInfoId)}")
        val ivArrowDownId = R.id.ivArrowDown
        // The card views are searched inside cardInfoView rather than the screen root, so these
        // ids are resolved only within the card block.
        val ivArrowDown = ViewBindings.findChildViewById<AppCompatImageView>(cardInfoView, ivArrowDownId)
            ?: throw NullPointerException("Missing required view with ID: ${cardInfoView.resources.getResourceName(ivArrowDownId)}")
        val ivCardBackgroundId = R.id.ivCardBackground
        val ivCardBackground = ViewBindings.findChildViewById<AppCompatImageView>(cardInfoView, ivCardBackgroundId)
            ?: throw NullPointerException("Missing required view with ID: ${cardInfoView.resources.getResourceName(ivCardBackgroundId)}")
        val ivDotId = R.id.ivDot
        val ivDot = ViewBindings.findChildViewById<AppCompatImageView>(cardInfoView, ivDotId)
            ?: throw NullPointerException("Missing required view with ID: ${cardInfoView.resources.getResourceName(ivDotId)}")
        val mcvCardInfoId = R.id.mcvCardInfo
        // The result is discarded. This only checks that mcvCardInfo exists inside the card block,
        // and CardInfoBinding is not given it.
        ViewBindings.findChildViewById<MaterialCardView>(cardInfoView, mcvCardInfoId)
            ?: throw NullPointerException("Missing required view with ID: ${cardInfoView.resources.getResourceName(mcvCardInfoId)}")
        val tvCardBalanceId = R.id.tvCardBalance
        val tvCardBalance = ViewBindings.findChildViewById<AppCompatTextView>(cardInfoView, tvCardBalanceId)
            ?: throw NullPointerException("Missing required view with ID: ${cardInfoView.resources.getResourceName(tvCardBalanceId)}")
        val tvCardNameId = R.id.tvCardName
        val tvCardName = ViewBindings.findChildViewById<AppCompatTextView>(cardInfoView, tvCardNameId)
            ?: throw NullPointerException("Missing required view with ID: ${cardInfoView.resources.getResourceName(tvCardNameId)}")
        // Arguments are positional, so their order must follow the CardInfoBinding constructor.
        // Swapping two views of the same class, such as the two text views, would still compile
        // but bind the wrong widget.
        val cardInfo = CardInfoBinding(
            cardInfoView as ConstraintLayout, ivArrowDown, ivCardBackground, ivDot,
            tvCardBalance, tvCardName
        )
        val clCardBlockId = R.id.clCardBlock
        val clCardBlock = ViewBindings.findChildViewById<ConstraintLayout>(view, clCardBlockId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(clCardBlockId)}")
        val clToolBarId = R.id.clToolBar
        val clToolBar = ViewBindings.findChildViewById<ConstraintLayout>(view, clToolBarId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(clToolBarId)}")
        val ivBackId = R.id.ivBack
        // Like the other discarded lookups (llButtonsContainer, llCardBlock, mcvTitleBlock,
        // scrollView), this only verifies that the view is present. The view is not passed to the
        // binding.
        ViewBindings.findChildViewById<AppCompatImageView>(view, ivBackId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivBackId)}")
        val ivInfoId = R.id.ivInfo
        val ivInfo = ViewBindings.findChildViewById<AppCompatImageView>(view, ivInfoId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivInfoId)}")
        val ivTitleBackgroundId = R.id.ivTitleBackground
        val ivTitleBackground = ViewBindings.findChildViewById<ShapeableImageView>(view, ivTitleBackgroundId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivTitleBackgroundId)}")
        val llButtonsContainerId = R.id.llButtonsContainer
        ViewBindings.findChildViewById<LinearLayout>(view, llButtonsContainerId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(llButtonsContainerId)}")
        val llCardBlockId = R.id.llCardBlock
        ViewBindings.findChildViewById<LinearLayout>(view, llCardBlockId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(llCardBlockId)}")
        val llContainerId = R.id.llContainer
        val llContainer = ViewBindings.findChildViewById<LinearLayout>(view, llContainerId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(llContainerId)}")
        val mcvButtonBlockId = R.id.mcvButtonBlock
        val mcvButtonBlock = ViewBindings.findChildViewById<MaterialCardView>(view, mcvButtonBlockId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(mcvButtonBlockId)}")
        val mcvTitleBlockId = R.id.mcvTitleBlock
        ViewBindings.findChildViewById<MaterialCardView>(view, mcvTitleBlockId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(mcvTitleBlockId)}")
        val progressId = R.id.progress
        // The view is looked up as View and cast afterwards. A missing progress view raises
        // NullPointerException, while one that is not a FrameLayout raises ClassCastException.
        val progress = (ViewBindings.findChildViewById<View>(view, progressId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(progressId)}")) as FrameLayout
        // Both constructor arguments receive the same FrameLayout instance.
        val progressBinding = ProgressBinding(progress, progress)
        val scrollViewId = R.id.scrollView
        ViewBindings.findChildViewById<ScrollView>(view, scrollViewId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(scrollViewId)}")
        val tvCardTitleId = R.id.tvCardTitle
        val tvCardTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, tvCardTitleId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvCardTitleId)}")
        val tvCashCreditAmountId = R.id.tvCashCreditAmount
        val tvCashCreditAmount = ViewBindings.findChildViewById<AppCompatTextView>(view, tvCashCreditAmountId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvCashCreditAmountId)}")
        val tvCashCreditAmountInfoId = R.id.tvCashCreditAmountInfo
        val tvCashCreditAmountInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, tvCashCreditAmountInfoId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvCashCreditAmountInfoId)}")
        val tvScreenTitleId = R.id.tvScreenTitle
        val tvScreenTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, tvScreenTitleId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvScreenTitleId)}")
        // There are fifteen positional arguments, and the order must match the constructor
        // exactly, as with CardInfoBinding. The root cast requires the fragment layout's top view
        // to be a ConstraintLayout.
        return FragmentCalculatedCashCreditResultBinding(
            view as ConstraintLayout, btnCancel, btnConfirm, cardInfo, clCardBlock, clToolBar,
            ivInfo, ivTitleBackground, llContainer, mcvButtonBlock, progressBinding,
            tvCardTitle, tvCashCreditAmount, tvCashCreditAmountInfo, tvScreenTitle
        )
    }
}
