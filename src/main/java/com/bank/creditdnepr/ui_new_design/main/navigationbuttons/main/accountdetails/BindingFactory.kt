/*
 * Builds the account-details view binding from an inflated root view. Each required view is looked
 * up by id among the root's descendants in a fixed order, and the first one not found stops the
 * build with a NullPointerException naming its resource. The root itself must be a MotionLayout
 * and fills both the root and motionRoot slots. The progress frame is wrapped in its own
 * ProgressBinding, and the found views are then handed positionally to the binding's constructor.
 * The account-details fragment gives this object to its viewBinding delegate, so it runs when that
 * binding is first read.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bank.FragmentBankAccountDetailsNewDesignBinding
import com.bank.ProgressBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.rebbix.telviro.R
import eightbitlab.com.blurview.BlurView

// Views that are not passed to the binding are only checked for presence.
object BindingFactory : (View) -> FragmentBankAccountDetailsNewDesignBinding {
    /**
     * Every lookup runs before anything is returned, so a layout missing any listed id fails here
     * rather than where that view is first used.
     */
    override fun invoke(view: View): FragmentBankAccountDetailsNewDesignBinding {
        val blurViewCardFrontId = R.id.blurViewCardFront
        // The message joins a fixed prefix with the full resource name, which
        // Resources.getResourceName gives as package:type/entry, ending for example in
        // id/blurViewCardFront, so the failing id reads plainly in a crash log.
        val blurViewCardFront =
            ViewBindings.findChildViewById<BlurView>(view, blurViewCardFrontId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(blurViewCardFrontId),
                ),
            )
        // Like blurViewCardFront, this BlurView is not among the constructor arguments at the end;
        // it only has to exist.
        val bvButtonCardStatementId = R.id.bvButtonCardStatement
        val bvButtonCardStatement =
            ViewBindings.findChildViewById<BlurView>(view, bvButtonCardStatementId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(bvButtonCardStatementId),
                ),
            )
        val bvButtonCopyCardNumberId = R.id.bvButtonCopyCardNumber
        val bvButtonCopyCardNumber =
            ViewBindings.findChildViewById<BlurView>(view, bvButtonCopyCardNumberId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(bvButtonCopyCardNumberId),
                ),
            )
        // bvButtonRequisites is the last of the four BlurViews, and none of them reaches the
        // binding.
        val bvButtonRequisitesId = R.id.bvButtonRequisites
        val bvButtonRequisites =
            ViewBindings.findChildViewById<BlurView>(view, bvButtonRequisitesId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(bvButtonRequisitesId),
                ),
            )
        // The active and blocked card blocks become the second and third constructor arguments,
        // right after the root.
        val clActiveCardBlockId = R.id.clActiveCardBlock
        val clActiveCardBlock =
            ViewBindings.findChildViewById<ConstraintLayout>(view, clActiveCardBlockId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(clActiveCardBlockId),
                ),
            )
        val clBlockedCardBlockId = R.id.clBlockedCardBlock
        val clBlockedCardBlock =
            ViewBindings.findChildViewById<ConstraintLayout>(view, clBlockedCardBlockId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(clBlockedCardBlockId),
                ),
            )
        // Of the AppCompatImageViews, ivAccountStatement, ivBack, ivCopyIban, ivIsShowBalance and
        // ivRequisites are passed on, while ivCardLogo and ivLogoDanger are only looked up.
        val ivAccountStatementId = R.id.ivAccountStatement
        val ivAccountStatement =
            ViewBindings.findChildViewById<AppCompatImageView>(view, ivAccountStatementId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(ivAccountStatementId),
                ),
            )
        // The fragment's setToolbarTopMargin reads this view's layout params and offsets the same
        // id in both of its constraint sets.
        val ivBackId = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, ivBackId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(ivBackId),
            ),
        )
        // ivCardBackground is the only ShapeableImageView looked up here.
        val ivCardBackgroundId = R.id.ivCardBackground
        val ivCardBackground =
            ViewBindings.findChildViewById<ShapeableImageView>(view, ivCardBackgroundId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(ivCardBackgroundId),
                ),
            )
        // Found but not passed on, so a change to this view has to reach it by id outside the
        // binding.
        val ivCardLogoId = R.id.ivCardLogo
        val ivCardLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, ivCardLogoId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(ivCardLogoId),
            ),
        )
        val ivCopyIbanId = R.id.ivCopyIban
        val ivCopyIban = ViewBindings.findChildViewById<AppCompatImageView>(view, ivCopyIbanId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(ivCopyIbanId),
            ),
        )
        val ivIsShowBalanceId = R.id.ivIsShowBalance
        val ivIsShowBalance =
            ViewBindings.findChildViewById<AppCompatImageView>(view, ivIsShowBalanceId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(ivIsShowBalanceId),
                ),
            )
        val ivLogoDangerId = R.id.ivLogoDanger
        val ivLogoDanger =
            ViewBindings.findChildViewById<AppCompatImageView>(view, ivLogoDangerId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(ivLogoDangerId),
                ),
            )
        val ivRequisitesId = R.id.ivRequisites
        val ivRequisites =
            ViewBindings.findChildViewById<AppCompatImageView>(view, ivRequisitesId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(ivRequisitesId),
                ),
            )
        // Of the LinearLayouts, llAccountStatement, llCopyIban and llRequisites go into the
        // binding, while llButtons, llCardInfoBlock and llCreditLimitInfo are checked only.
        val llAccountStatementId = R.id.llAccountStatement
        val llAccountStatement =
            ViewBindings.findChildViewById<LinearLayout>(view, llAccountStatementId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(llAccountStatementId),
                ),
            )
        val llButtonsId = R.id.llButtons
        val llButtons = ViewBindings.findChildViewById<LinearLayout>(view, llButtonsId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(llButtonsId),
            ),
        )
        val llCardInfoBlockId = R.id.llCardInfoBlock
        val llCardInfoBlock =
            ViewBindings.findChildViewById<LinearLayout>(view, llCardInfoBlockId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(llCardInfoBlockId),
                ),
            )
        val llCopyIbanId = R.id.llCopyIban
        val llCopyIban = ViewBindings.findChildViewById<LinearLayout>(view, llCopyIbanId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(llCopyIbanId),
            ),
        )
        val llCreditLimitInfoId = R.id.llCreditLimitInfo
        val llCreditLimitInfo =
            ViewBindings.findChildViewById<LinearLayout>(view, llCreditLimitInfoId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(llCreditLimitInfoId),
                ),
            )
        val llRequisitesId = R.id.llRequisites
        val llRequisites = ViewBindings.findChildViewById<LinearLayout>(view, llRequisitesId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(llRequisitesId),
            ),
        )
        // All three MaterialCardViews go into the binding, in the order buttons block,
        // blocked-card info, card front.
        val mcvButtonsBlockId = R.id.mcvButtonsBlock
        val mcvButtonsBlock =
            ViewBindings.findChildViewById<MaterialCardView>(view, mcvButtonsBlockId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(mcvButtonsBlockId),
                ),
            )
        val mcvCardBlockedInfoId = R.id.mcvCardBlockedInfo
        val mcvCardBlockedInfo =
            ViewBindings.findChildViewById<MaterialCardView>(view, mcvCardBlockedInfoId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(mcvCardBlockedInfoId),
                ),
            )
        val mcvCardFrontId = R.id.mcvCardFront
        val mcvCardFront = ViewBindings.findChildViewById<MaterialCardView>(view, mcvCardFrontId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(mcvCardFrontId),
            ),
        )
        // A plain cast, not a lookup. A root of another class throws ClassCastException instead of
        // the missing-view message, and only after every earlier lookup has passed.
        val motionRoot = view as MotionLayout
        // Looked up like the rest, but handed on only inside the ProgressBinding below, not as a
        // view of its own.
        val progressId = R.id.progress
        val progress =
            ViewBindings.findChildViewById<FrameLayout>(view, progressId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(progressId),
                ),
            )
        // The same FrameLayout fills both ProgressBinding slots, serving as that nested binding's
        // root and as its one view.
        val binding = ProgressBinding(progress, progress)
        val rvButtonsId = R.id.rvButtons
        // rvButtons is the only RecyclerView the binding receives.
        val rvButtons = ViewBindings.findChildViewById<RecyclerView>(view, rvButtonsId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(rvButtonsId),
            ),
        )
        // The fragment's copyAccountNumber copies this view's text to the clipboard.
        val tvAccountNumIbanId = R.id.tvAccountNumIban
        val tvAccountNumIban = ViewBindings.findChildViewById<AppCompatTextView>(view, tvAccountNumIbanId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(tvAccountNumIbanId),
            ),
        )
        // tvAccountStatement, tvBeneficiaryAccount, tvBranchTitle, tvOpenDateTitle,
        // tvReplenishDeposit and tvRequisites all get their labels from the fragment's
        // setNextButtonText.
        val tvAccountStatementId = R.id.tvAccountStatement
        val tvAccountStatement =
            ViewBindings.findChildViewById<AppCompatTextView>(view, tvAccountStatementId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(tvAccountStatementId),
                ),
            )
        val tvBalanceAccountId = R.id.tvBalanceAccount
        val tvBalanceAccount =
            ViewBindings.findChildViewById<AppCompatTextView>(view, tvBalanceAccountId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(tvBalanceAccountId),
                ),
            )
        val tvBeneficiaryAccountId = R.id.tvBeneficiaryAccount
        val tvBeneficiaryAccount =
            ViewBindings.findChildViewById<AppCompatTextView>(view, tvBeneficiaryAccountId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(tvBeneficiaryAccountId),
                ),
            )
        // tvBranch and tvBranchTitle are adjacent AppCompatTextView arguments, so swapping them in
        // the constructor call would still compile.
        val tvBranchId = R.id.tvBranch
        val tvBranch = ViewBindings.findChildViewById<AppCompatTextView>(view, tvBranchId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(tvBranchId),
            ),
        )
        val tvBranchTitleId = R.id.tvBranchTitle
        val tvBranchTitle =
            ViewBindings.findChildViewById<AppCompatTextView>(view, tvBranchTitleId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(tvBranchTitleId),
                ),
            )
        // The blocked-card description and title are passed in that order, description first,
        // matching their lookup order.
        val tvCardBlockedInfoDescriptionId = R.id.tvCardBlockedInfoDescription
        val tvCardBlockedInfoDescription =
            ViewBindings.findChildViewById<AppCompatTextView>(view, tvCardBlockedInfoDescriptionId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(tvCardBlockedInfoDescriptionId),
                ),
            )
        val tvCardBlockedInfoTitleId = R.id.tvCardBlockedInfoTitle
        val tvCardBlockedInfoTitle =
            ViewBindings.findChildViewById<AppCompatTextView>(view, tvCardBlockedInfoTitleId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(tvCardBlockedInfoTitleId),
                ),
            )
        // The fragment writes the copy confirmation here and fades it in.
        val tvMessageId = R.id.tvMessage
        val tvMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, tvMessageId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(tvMessageId),
            ),
        )
        // tvOpenDate and tvOpenDateTitle form another adjacent pair of the same type in the
        // constructor call.
        val tvOpenDateId = R.id.tvOpenDate
        val tvOpenDate = ViewBindings.findChildViewById<AppCompatTextView>(view, tvOpenDateId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(tvOpenDateId),
            ),
        )
        val tvOpenDateTitleId = R.id.tvOpenDateTitle
        val tvOpenDateTitle =
            ViewBindings.findChildViewById<AppCompatTextView>(view, tvOpenDateTitleId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(tvOpenDateTitleId),
                ),
            )
        val tvReplenishDepositId = R.id.tvReplenishDeposit
        val tvReplenishDeposit =
            ViewBindings.findChildViewById<AppCompatTextView>(view, tvReplenishDepositId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(tvReplenishDepositId),
                ),
            )
        val tvRequisitesId = R.id.tvRequisites
        val tvRequisites =
            ViewBindings.findChildViewById<AppCompatTextView>(view, tvRequisitesId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(tvRequisitesId),
                ),
            )
        val tvTitleId = R.id.tvTitle
        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, tvTitleId) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(tvTitleId),
            ),
        )
        // tvTitleAmount is the last text view that reaches the binding; the two used-credit-limit
        // texts after it are checked only.
        val tvTitleAmountId = R.id.tvTitleAmount
        val tvTitleAmount =
            ViewBindings.findChildViewById<AppCompatTextView>(view, tvTitleAmountId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(tvTitleAmountId),
                ),
            )
        // Checked for presence and then left out of the constructor call, like
        // tvUsedCreditLimitValue.
        val tvUsedCreditLimitTitleId = R.id.tvUsedCreditLimitTitle
        val tvUsedCreditLimitTitle =
            ViewBindings.findChildViewById<AppCompatTextView>(view, tvUsedCreditLimitTitleId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(tvUsedCreditLimitTitleId),
                ),
            )
        val tvUsedCreditLimitValueId = R.id.tvUsedCreditLimitValue
        val tvUsedCreditLimitValue =
            ViewBindings.findChildViewById<AppCompatTextView>(view, tvUsedCreditLimitValueId) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(tvUsedCreditLimitValueId),
                ),
            )
        // The divider lines are looked up as plain View, so a view of any class with these ids
        // passes.
        val viewLine1Id = R.id.viewLine1
        val viewLine1 = ViewBindings.findChildViewById<View>(view, viewLine1Id) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(viewLine1Id),
            ),
        )
        val viewLine2Id = R.id.viewLine2
        val viewLine2 = ViewBindings.findChildViewById<View>(view, viewLine2Id) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(viewLine2Id),
            ),
        )
        val viewLine3Id = R.id.viewLine3
        val viewLine3 = ViewBindings.findChildViewById<View>(view, viewLine3Id) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(viewLine3Id),
            ),
        )
        val viewLine4Id = R.id.viewLine4
        val viewLine4 = ViewBindings.findChildViewById<View>(view, viewLine4Id) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(viewLine4Id),
            ),
        )

        // Arguments match constructor parameters by position only. Most neighbours share a type,
        // as the AppCompatTextViews from tvAccountNumIban to tvTitleAmount do, so swapping two of
        // them compiles and binds each field to the other's view. motionRoot appears twice, first
        // as the binding root and again in its own slot, and the ProgressBinding sits between
        // motionRoot and rvButtons.
        return FragmentBankAccountDetailsNewDesignBinding(
            motionRoot,
            clActiveCardBlock,
            clBlockedCardBlock,
            ivAccountStatement,
            ivBack,
            ivCardBackground,
            ivCopyIban,
            ivIsShowBalance,
            ivRequisites,
            llAccountStatement,
            llCopyIban,
            llRequisites,
            mcvButtonsBlock,
            mcvCardBlockedInfo,
            mcvCardFront,
            motionRoot,
            binding,
            rvButtons,
            tvAccountNumIban,
            tvAccountStatement,
            tvBalanceAccount,
            tvBeneficiaryAccount,
            tvBranch,
            tvBranchTitle,
            tvCardBlockedInfoDescription,
            tvCardBlockedInfoTitle,
            tvMessage,
            tvOpenDate,
            tvOpenDateTitle,
            tvReplenishDeposit,
            tvRequisites,
            tvTitle,
            tvTitleAmount,
            viewLine1,
            viewLine2,
            viewLine3,
            viewLine4,
        )
    }
}
