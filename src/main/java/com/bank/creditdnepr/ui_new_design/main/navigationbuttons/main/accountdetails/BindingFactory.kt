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
     * Throws NullPointerException naming the resource as soon as any required view is missing from
     * the layout, so layout errors fail when the binding is created and not on first use.
     */
    override fun invoke(view: View): FragmentBankAccountDetailsNewDesignBinding {
        // This view is only checked for presence and is not passed to the binding.
        val id = R.id.blurViewCardFront
        val blurViewCardFront =
            ViewBindings.findChildViewById<BlurView>(view, id) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id),
                ),
            )
        // Only checked for presence, like the other blur views.
        val id2 = R.id.bvButtonCardStatement
        val bvButtonCardStatement =
            ViewBindings.findChildViewById<BlurView>(view, id2) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id2),
                ),
            )
        val id3 = R.id.bvButtonCopyCardNumber
        val bvButtonCopyCardNumber =
            ViewBindings.findChildViewById<BlurView>(view, id3) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id3),
                ),
            )
        val id4 = R.id.bvButtonRequisites
        val bvButtonRequisites =
            ViewBindings.findChildViewById<BlurView>(view, id4) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id4),
                ),
            )
        // Passed to the binding in constructor order after the root; that order must match the
        // binding's parameters.
        val id5 = R.id.clActiveCardBlock
        val clActiveCardBlock =
            ViewBindings.findChildViewById<ConstraintLayout>(view, id5) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id5),
                ),
            )
        val id6 = R.id.clBlockedCardBlock
        val clBlockedCardBlock =
            ViewBindings.findChildViewById<ConstraintLayout>(view, id6) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id6),
                ),
            )
        val id7 = R.id.ivAccountStatement
        val ivAccountStatement =
            ViewBindings.findChildViewById<AppCompatImageView>(view, id7) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id7),
                ),
            )
        val id8 = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, id8) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id8),
            ),
        )
        val id9 = R.id.ivCardBackground
        val ivCardBackground =
            ViewBindings.findChildViewById<ShapeableImageView>(view, id9) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id9),
                ),
            )
        // Only checked for presence.
        val id10 = R.id.ivCardLogo
        val ivCardLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, id10) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id10),
            ),
        )
        val id11 = R.id.ivCopyIban
        val ivCopyIban = ViewBindings.findChildViewById<AppCompatImageView>(view, id11) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id11),
            ),
        )
        val id12 = R.id.ivIsShowBalance
        val ivIsShowBalance =
            ViewBindings.findChildViewById<AppCompatImageView>(view, id12) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id12),
                ),
            )
        // Only checked for presence.
        val id13 = R.id.ivLogoDanger
        val ivLogoDanger =
            ViewBindings.findChildViewById<AppCompatImageView>(view, id13) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id13),
                ),
            )
        val id14 = R.id.ivRequisites
        val ivRequisites =
            ViewBindings.findChildViewById<AppCompatImageView>(view, id14) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id14),
                ),
            )
        val id15 = R.id.llAccountStatement
        val llAccountStatement =
            ViewBindings.findChildViewById<LinearLayout>(view, id15) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id15),
                ),
            )
        // Only checked for presence.
        val id16 = R.id.llButtons
        val llButtons = ViewBindings.findChildViewById<LinearLayout>(view, id16) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id16),
            ),
        )
        // Only checked for presence.
        val id17 = R.id.llCardInfoBlock
        val llCardInfoBlock =
            ViewBindings.findChildViewById<LinearLayout>(view, id17) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id17),
                ),
            )
        val id18 = R.id.llCopyIban
        val llCopyIban = ViewBindings.findChildViewById<LinearLayout>(view, id18) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id18),
            ),
        )
        // Only checked for presence.
        val id19 = R.id.llCreditLimitInfo
        val llCreditLimitInfo =
            ViewBindings.findChildViewById<LinearLayout>(view, id19) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id19),
                ),
            )
        val id20 = R.id.llRequisites
        val llRequisites = ViewBindings.findChildViewById<LinearLayout>(view, id20) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id20),
            ),
        )
        val id21 = R.id.mcvButtonsBlock
        val mcvButtonsBlock =
            ViewBindings.findChildViewById<MaterialCardView>(view, id21) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id21),
                ),
            )
        val id22 = R.id.mcvCardBlockedInfo
        val mcvCardBlockedInfo =
            ViewBindings.findChildViewById<MaterialCardView>(view, id22) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id22),
                ),
            )
        val id23 = R.id.mcvCardFront
        val mcvCardFront = ViewBindings.findChildViewById<MaterialCardView>(view, id23) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id23),
            ),
        )
        // The root itself must be a MotionLayout; any other root throws ClassCastException. It
        // fills both the root and the motion layout parameters.
        val motionRoot = view as MotionLayout
        val id24 = R.id.progress
        val progress =
            ViewBindings.findChildViewById<FrameLayout>(view, id24) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id24),
                ),
            )
        // The progress FrameLayout is passed both as the root and as the inner view of the nested
        // binding.
        val binding = ProgressBinding(progress, progress)
        val id25 = R.id.rvButtons
        val rvButtons = ViewBindings.findChildViewById<RecyclerView>(view, id25) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id25),
            ),
        )
        val id26 = R.id.tvAccountNumIban
        val tvAccountNumIban = ViewBindings.findChildViewById<AppCompatTextView>(view, id26) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id26),
            ),
        )
        val id27 = R.id.tvAccountStatement
        val tvAccountStatement =
            ViewBindings.findChildViewById<AppCompatTextView>(view, id27) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id27),
                ),
            )
        val id28 = R.id.tvBalanceAccount
        val tvBalanceAccount =
            ViewBindings.findChildViewById<AppCompatTextView>(view, id28) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id28),
                ),
            )
        val id29 = R.id.tvBeneficiaryAccount
        val tvBeneficiaryAccount =
            ViewBindings.findChildViewById<AppCompatTextView>(view, id29) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id29),
                ),
            )
        val id30 = R.id.tvBranch
        val tvBranch = ViewBindings.findChildViewById<AppCompatTextView>(view, id30) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id30),
            ),
        )
        val id31 = R.id.tvBranchTitle
        val tvBranchTitle =
            ViewBindings.findChildViewById<AppCompatTextView>(view, id31) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id31),
                ),
            )
        val id32 = R.id.tvCardBlockedInfoDescription
        val tvCardBlockedInfoDescription =
            ViewBindings.findChildViewById<AppCompatTextView>(view, id32) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id32),
                ),
            )
        val id33 = R.id.tvCardBlockedInfoTitle
        val tvCardBlockedInfoTitle =
            ViewBindings.findChildViewById<AppCompatTextView>(view, id33) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id33),
                ),
            )
        val id34 = R.id.tvMessage
        val tvMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, id34) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id34),
            ),
        )
        val id35 = R.id.tvOpenDate
        val tvOpenDate = ViewBindings.findChildViewById<AppCompatTextView>(view, id35) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id35),
            ),
        )
        val id36 = R.id.tvOpenDateTitle
        val tvOpenDateTitle =
            ViewBindings.findChildViewById<AppCompatTextView>(view, id36) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id36),
                ),
            )
        val id37 = R.id.tvReplenishDeposit
        val tvReplenishDeposit =
            ViewBindings.findChildViewById<AppCompatTextView>(view, id37) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id37),
                ),
            )
        val id38 = R.id.tvRequisites
        val tvRequisites =
            ViewBindings.findChildViewById<AppCompatTextView>(view, id38) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id38),
                ),
            )
        val id39 = R.id.tvTitle
        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id39) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id39),
            ),
        )
        val id40 = R.id.tvTitleAmount
        val tvTitleAmount =
            ViewBindings.findChildViewById<AppCompatTextView>(view, id40) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id40),
                ),
            )
        val id41 = R.id.tvUsedCreditLimitTitle
        val tvUsedCreditLimitTitle =
            ViewBindings.findChildViewById<AppCompatTextView>(view, id41) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id41),
                ),
            )
        val id42 = R.id.tvUsedCreditLimitValue
        val tvUsedCreditLimitValue =
            ViewBindings.findChildViewById<AppCompatTextView>(view, id42) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id42),
                ),
            )
        val id43 = R.id.viewLine1
        val viewLine1 = ViewBindings.findChildViewById<View>(view, id43) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id43),
            ),
        )
        val id44 = R.id.viewLine2
        val viewLine2 = ViewBindings.findChildViewById<View>(view, id44) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id44),
            ),
        )
        val id45 = R.id.viewLine3
        val viewLine3 = ViewBindings.findChildViewById<View>(view, id45) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id45),
            ),
        )
        val id46 = R.id.viewLine4
        val viewLine4 = ViewBindings.findChildViewById<View>(view, id46) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id46),
            ),
        )

        // Parameters are positional and many have the same type, so a swap in this list compiles
        // but binds the wrong views.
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
