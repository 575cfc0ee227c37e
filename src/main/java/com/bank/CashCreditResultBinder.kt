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
 * Builds the screen binding from the inflated root. Every listed id must exist, or it throws
 * NullPointerException naming the missing resource.
 */
internal object CashCreditResultBinder : (View) -> FragmentCalculatedCashCreditResultBinding {
    override fun invoke(view: View): FragmentCalculatedCashCreditResultBinding {
        val id = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById<MaterialButton>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id1 = R.id.btnConfirm
        val btnConfirm = ViewBindings.findChildViewById<MaterialButton>(view, id1)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
        val id2 = R.id.cardInfo
        // The included card layout is looked up first, because its children are searched inside it
        // and not in the root.
        val cardInfoView = ViewBindings.findChildViewById<View>(view, id2)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val id3 = R.id.ivArrowDown
        val ivArrowDown = ViewBindings.findChildViewById<AppCompatImageView>(cardInfoView, id3)
            ?: throw NullPointerException("Missing required view with ID: ${cardInfoView.resources.getResourceName(id3)}")
        val id4 = R.id.ivCardBackground
        val ivCardBackground = ViewBindings.findChildViewById<AppCompatImageView>(cardInfoView, id4)
            ?: throw NullPointerException("Missing required view with ID: ${cardInfoView.resources.getResourceName(id4)}")
        val id5 = R.id.ivDot
        val ivDot = ViewBindings.findChildViewById<AppCompatImageView>(cardInfoView, id5)
            ?: throw NullPointerException("Missing required view with ID: ${cardInfoView.resources.getResourceName(id5)}")
        val id6 = R.id.mcvCardInfo
        // The view is only checked for presence. Its reference is not kept in the binding.
        ViewBindings.findChildViewById<MaterialCardView>(cardInfoView, id6)
            ?: throw NullPointerException("Missing required view with ID: ${cardInfoView.resources.getResourceName(id6)}")
        val id7 = R.id.tvCardBalance
        val tvCardBalance = ViewBindings.findChildViewById<AppCompatTextView>(cardInfoView, id7)
            ?: throw NullPointerException("Missing required view with ID: ${cardInfoView.resources.getResourceName(id7)}")
        val id8 = R.id.tvCardName
        val tvCardName = ViewBindings.findChildViewById<AppCompatTextView>(cardInfoView, id8)
            ?: throw NullPointerException("Missing required view with ID: ${cardInfoView.resources.getResourceName(id8)}")
        val cardInfo = CardInfoBinding(
            cardInfoView as ConstraintLayout, ivArrowDown, ivCardBackground, ivDot,
            tvCardBalance, tvCardName
        )
        val id9 = R.id.clCardBlock
        val clCardBlock = ViewBindings.findChildViewById<ConstraintLayout>(view, id9)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id9)}")
        val id10 = R.id.clToolBar
        val clToolBar = ViewBindings.findChildViewById<ConstraintLayout>(view, id10)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id10)}")
        val id11 = R.id.ivBack
        // Checked for presence only. The binding keeps no field for it.
        ViewBindings.findChildViewById<AppCompatImageView>(view, id11)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id11)}")
        val id12 = R.id.ivInfo
        val ivInfo = ViewBindings.findChildViewById<AppCompatImageView>(view, id12)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id12)}")
        val id13 = R.id.ivTitleBackground
        val ivTitleBackground = ViewBindings.findChildViewById<ShapeableImageView>(view, id13)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id13)}")
        val id14 = R.id.llButtonsContainer
        // Checked for presence only, like the other unkept views, so removing it from the layout
        // breaks inflation.
        ViewBindings.findChildViewById<LinearLayout>(view, id14)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id14)}")
        val id15 = R.id.llCardBlock
        ViewBindings.findChildViewById<LinearLayout>(view, id15)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id15)}")
        val id16 = R.id.llContainer
        val llContainer = ViewBindings.findChildViewById<LinearLayout>(view, id16)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id16)}")
        val id17 = R.id.mcvButtonBlock
        val mcvButtonBlock = ViewBindings.findChildViewById<MaterialCardView>(view, id17)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id17)}")
        val id18 = R.id.mcvTitleBlock
        ViewBindings.findChildViewById<MaterialCardView>(view, id18)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id18)}")
        val id19 = R.id.progress
        // The progress include must be a FrameLayout. It serves as both the root and the
        // progressView of ProgressBinding.
        val progress = (ViewBindings.findChildViewById<View>(view, id19)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id19)}")) as FrameLayout
        val progressBinding = ProgressBinding(progress, progress)
        // This id comes from the com.appsflyer R class, not the app's own R, so the layout's
        // scroll view must use an id that resolves to the same value.
        val id20 = R.id.scrollView
        ViewBindings.findChildViewById<ScrollView>(view, id20)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id20)}")
        val id21 = R.id.tvCardTitle
        val tvCardTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id21)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id21)}")
        val id22 = R.id.tvCashCreditAmount
        val tvCashCreditAmount = ViewBindings.findChildViewById<AppCompatTextView>(view, id22)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id22)}")
        val id23 = R.id.tvCashCreditAmountInfo
        val tvCashCreditAmountInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, id23)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id23)}")
        val id24 = R.id.tvScreenTitle
        val tvScreenTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id24)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id24)}")
        return FragmentCalculatedCashCreditResultBinding(
            view as ConstraintLayout, btnCancel, btnConfirm, cardInfo, clCardBlock, clToolBar,
            ivInfo, ivTitleBackground, llContainer, mcvButtonBlock, progressBinding,
            tvCardTitle, tvCashCreditAmount, tvCashCreditAmountInfo, tvScreenTitle
        )
    }
}
