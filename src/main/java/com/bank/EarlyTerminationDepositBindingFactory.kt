/*
 * Builds a FragmentEarlyTerminationsDepositBinding from an already inflated screen by looking up
 * each required child by id. A local helper turns any failed lookup into a NullPointerException
 * that names the resource, so the first absent view in the listed order stops the build. The
 * progress overlay is wrapped in its own ProgressBinding. Then all of them are passed, with the
 * root, to the binding's constructor.
 */
package com.bank

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.rebbix.telviro.R

/**
 * Holds no state; bind lives in the companion so it is called on the class without an instance.
 */
class EarlyTerminationDepositBindingFactory {

    companion object {
        /**
         * Looks up every child the screen uses and fails early with the resource name if one is
         * absent, rather than crashing later on first use.
         */
        fun bind(view: View): FragmentEarlyTerminationsDepositBinding {
            // Declared locally so it captures view; each call either returns the found view or
            // throws with the full resource name of the absent id, e.g. without tvCardName bind
            // stops there and never looks up tvCurrencySymbol or any later id.
            fun <T : View> requireView(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                    )

            // Lookups run in this order, so when several views are absent the earliest one listed
            // here is the one named.
            val btnDecideLater = requireView<MaterialButton>(R.id.btnDecideLater)
            val btnSend = requireView<MaterialButton>(R.id.btnSend)
            val clCardInfo = requireView<ConstraintLayout>(R.id.clCardInfo)
            val clOpenNewCard = requireView<ConstraintLayout>(R.id.clOpenNewCard)
            val clToolBar = requireView<ConstraintLayout>(R.id.clToolBar)
            val etAmount = requireView<AppCompatEditText>(R.id.etAmount)
            val ivArrow = requireView<AppCompatImageView>(R.id.ivArrow)
            val ivBack = requireView<AppCompatImageView>(R.id.ivBack)
            val ivCard = requireView<AppCompatImageView>(R.id.ivCard)
            val ivDepositBackground = requireView<ShapeableImageView>(R.id.ivDepositBackground)
            // Only checked for presence; the binding holds no reference to it.
            requireView<LinearLayout>(R.id.llAmount)
            val mcvButtonBlock = requireView<MaterialCardView>(R.id.mcvButtonBlock)
            // Like llAmount, only its presence is required.
            requireView<MaterialCardView>(R.id.mcvDepositInfo)
            val mcvReplenishCardBlock = requireView<MaterialCardView>(R.id.mcvReplenishCardBlock)
            // The progress overlay has to be a FrameLayout; it serves as both root and view of
            // ProgressBinding.
            val progressView = requireView<View>(R.id.progress) as FrameLayout
            val progress = ProgressBinding(progressView, progressView)
            val tvAmountStatus = requireView<AppCompatTextView>(R.id.tvAmountStatus)
            val tvCardBalance = requireView<AppCompatTextView>(R.id.tvCardBalance)
            val tvCardName = requireView<AppCompatTextView>(R.id.tvCardName)
            val tvCurrencySymbol = requireView<AppCompatTextView>(R.id.tvCurrencySymbol)
            val tvDepositDescription = requireView<AppCompatTextView>(R.id.tvDepositDescription)
            val tvOpenNewCard = requireView<AppCompatTextView>(R.id.tvOpenNewCard)
            val tvSavingsAmount = requireView<AppCompatTextView>(R.id.tvSavingsAmount)
            val tvSavingsTitle = requireView<AppCompatTextView>(R.id.tvSavingsTitle)
            val tvScreenTitle = requireView<AppCompatTextView>(R.id.tvScreenTitle)
            // The root must itself be a ConstraintLayout or this cast throws.
            return FragmentEarlyTerminationsDepositBinding(
                view as ConstraintLayout,
                btnDecideLater,
                btnSend,
                clCardInfo,
                clOpenNewCard,
                clToolBar,
                etAmount,
                ivArrow,
                ivBack,
                ivCard,
                ivDepositBackground,
                mcvButtonBlock,
                mcvReplenishCardBlock,
                progress,
                tvAmountStatus,
                tvCardBalance,
                tvCardName,
                tvCurrencySymbol,
                tvDepositDescription,
                tvOpenNewCard,
                tvSavingsAmount,
                tvSavingsTitle,
                tvScreenTitle
            )
        }
    }
}
