/*
 * Binds R.layout.fragment_bank_account_details_new_design, rooted at a MotionLayout, to typed
 * fields for its children. inflate creates the tree and passes it to bind, which looks up
 * thirty-six children by id in a fixed order, wrapping the view with id progress in its own
 * ProgressBinding, and throws on the first one that is absent. Only when all are found does bind
 * call the constructor, which stores those references and also fills three further fields by
 * looking them up itself. Callers then read the public fields or take the root from getRoot.
 */
package com.bank;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_bank_account_details_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentBankAccountDetailsNewDesignBinding implements ViewBinding {
    /**
     * The MotionLayout at the top of the tree; bind casts the root to this type, so a layout with
     * another root type fails there with ClassCastException.
     */
    @NonNull
    private final MotionLayout rootView;

    /**
     * tvCopyAttributesLabel, mcvCopyAttributes and btnCopyAttributes are not constructor
     * parameters: the constructor reads them from rootView itself, so they hold whatever
     * findChildViewById returns, and the missing-view check in bind does not cover them.
     */
    @NonNull
    public final AppCompatTextView tvCopyAttributesLabel;

    @NonNull
    public final MaterialCardView mcvCopyAttributes;

    /**
     * btnCopyAttributes has type MaterialCardView; the generic lookup result is cast to the field
     * type on assignment, so the view with that id must be a MaterialCardView or a subclass, else
     * ClassCastException is thrown.
     */
    @NonNull
    public final MaterialCardView btnCopyAttributes;

    @NonNull
    public final ConstraintLayout clActiveCardBlock;

    @NonNull
    public final ConstraintLayout clBlockedCardBlock;

    @NonNull
    public final AppCompatImageView ivAccountStatement;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ShapeableImageView ivCardBackground;

    @NonNull
    public final AppCompatImageView ivCopyIban;

    @NonNull
    public final AppCompatImageView ivIsShowBalance;

    @NonNull
    public final AppCompatImageView ivRequisites;

    @NonNull
    public final LinearLayout llAccountStatement;

    @NonNull
    public final LinearLayout llCopyIban;

    @NonNull
    public final LinearLayout llRequisites;

    @NonNull
    public final MaterialCardView mcvButtonsBlock;

    @NonNull
    public final MaterialCardView mcvCardBlockedInfo;

    @NonNull
    public final MaterialCardView mcvCardFront;

    /**
     * A MotionLayout found by id beneath the root, so it is a separate object from rootView even
     * though both have the same type.
     */
    @NonNull
    public final MotionLayout motionRoot;

    /**
     * Holds the ProgressBinding that bind builds from the view with id progress, not that view
     * itself; the field name and the id differ, so search for R.id.progress when changing the
     * layout.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final RecyclerView rvButtons;

    @NonNull
    public final AppCompatTextView tvAccountNumIban;

    @NonNull
    public final AppCompatTextView tvAccountStatement;

    @NonNull
    public final AppCompatTextView tvBalanceAccount;

    @NonNull
    public final AppCompatTextView tvBeneficiaryAccount;

    @NonNull
    public final AppCompatTextView tvBranch;

    @NonNull
    public final AppCompatTextView tvBranchTitle;

    @NonNull
    public final AppCompatTextView tvCardBlockedInfoDescription;

    @NonNull
    public final AppCompatTextView tvCardBlockedInfoTitle;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvOpenDate;

    @NonNull
    public final AppCompatTextView tvOpenDateTitle;

    @NonNull
    public final AppCompatTextView tvReplenishDeposit;

    @NonNull
    public final AppCompatTextView tvRequisites;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleAmount;

    /**
     * viewLine1 to viewLine4 are typed as plain View, so any view class in the layout satisfies
     * these lookups.
     */
    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine4;

    /**
     * Public, and stores its arguments without checking them; arguments are positional, so the
     * call in bind must list them in exactly this order, and swapping two neighbours of one type,
     * such as ivAccountStatement and ivBack, would compile and silently mix up the fields.
     */
    public FragmentBankAccountDetailsNewDesignBinding(@NonNull MotionLayout rootView,
            @NonNull ConstraintLayout clActiveCardBlock,
            @NonNull ConstraintLayout clBlockedCardBlock,
            @NonNull AppCompatImageView ivAccountStatement,
            @NonNull AppCompatImageView ivBack,
            @NonNull ShapeableImageView ivCardBackground,
            @NonNull AppCompatImageView ivCopyIban,
            @NonNull AppCompatImageView ivIsShowBalance,
            @NonNull AppCompatImageView ivRequisites,
            @NonNull LinearLayout llAccountStatement,
            @NonNull LinearLayout llCopyIban,
            @NonNull LinearLayout llRequisites,
            @NonNull MaterialCardView mcvButtonsBlock,
            @NonNull MaterialCardView mcvCardBlockedInfo,
            @NonNull MaterialCardView mcvCardFront,
            @NonNull MotionLayout motionRoot,
            @NonNull ProgressBinding layoutProgress,
            @NonNull RecyclerView rvButtons,
            @NonNull AppCompatTextView tvAccountNumIban,
            @NonNull AppCompatTextView tvAccountStatement,
            @NonNull AppCompatTextView tvBalanceAccount,
            @NonNull AppCompatTextView tvBeneficiaryAccount,
            @NonNull AppCompatTextView tvBranch,
            @NonNull AppCompatTextView tvBranchTitle,
            @NonNull AppCompatTextView tvCardBlockedInfoDescription,
            @NonNull AppCompatTextView tvCardBlockedInfoTitle,
            @NonNull AppCompatTextView tvMessage,
            @NonNull AppCompatTextView tvOpenDate,
            @NonNull AppCompatTextView tvOpenDateTitle,
            @NonNull AppCompatTextView tvReplenishDeposit,
            @NonNull AppCompatTextView tvRequisites,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTitleAmount,
            @NonNull View viewLine1,
            @NonNull View viewLine2,
            @NonNull View viewLine3,
            @NonNull View viewLine4) {
        this.rootView = rootView;
        // These three lookups run against the given root on every construction, including direct
        // calls that bypass bind.
        this.tvCopyAttributesLabel = ViewBindings.findChildViewById(rootView, R.id.tvCopyAttributesLabel);
        this.mcvCopyAttributes = ViewBindings.findChildViewById(rootView, R.id.mcvCopyAttributes);
        this.btnCopyAttributes = ViewBindings.findChildViewById(rootView, R.id.btnCopyAttributes);
        this.clActiveCardBlock = clActiveCardBlock;
        this.clBlockedCardBlock = clBlockedCardBlock;
        this.ivAccountStatement = ivAccountStatement;
        this.ivBack = ivBack;
        this.ivCardBackground = ivCardBackground;
        this.ivCopyIban = ivCopyIban;
        this.ivIsShowBalance = ivIsShowBalance;
        this.ivRequisites = ivRequisites;
        this.llAccountStatement = llAccountStatement;
        this.llCopyIban = llCopyIban;
        this.llRequisites = llRequisites;
        this.mcvButtonsBlock = mcvButtonsBlock;
        this.mcvCardBlockedInfo = mcvCardBlockedInfo;
        this.mcvCardFront = mcvCardFront;
        this.motionRoot = motionRoot;
        this.layoutProgress = layoutProgress;
        this.rvButtons = rvButtons;
        this.tvAccountNumIban = tvAccountNumIban;
        this.tvAccountStatement = tvAccountStatement;
        this.tvBalanceAccount = tvBalanceAccount;
        this.tvBeneficiaryAccount = tvBeneficiaryAccount;
        this.tvBranch = tvBranch;
        this.tvBranchTitle = tvBranchTitle;
        this.tvCardBlockedInfoDescription = tvCardBlockedInfoDescription;
        this.tvCardBlockedInfoTitle = tvCardBlockedInfoTitle;
        this.tvMessage = tvMessage;
        this.tvOpenDate = tvOpenDate;
        this.tvOpenDateTitle = tvOpenDateTitle;
        this.tvReplenishDeposit = tvReplenishDeposit;
        this.tvRequisites = tvRequisites;
        this.tvTitle = tvTitle;
        this.tvTitleAmount = tvTitleAmount;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
    }

    /**
     * Returns the root cast in bind, not motionRoot.
     */
    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankAccountDetailsNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBankAccountDetailsNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build layout params; attaching is done below and only
        // on request, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bank_account_details_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankAccountDetailsNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Order here decides which id a broken layout reports: with both card blocks missing,
            // the message names clActiveCardBlock, since the block ends before clBlockedCardBlock
            // is searched.
            id = R.id.clActiveCardBlock;
            ConstraintLayout clActiveCardBlock = ViewBindings.findChildViewById(rootView, id);
            if (clActiveCardBlock == null) {
                break missingId;
            }

            id = R.id.clBlockedCardBlock;
            ConstraintLayout clBlockedCardBlock = ViewBindings.findChildViewById(rootView, id);
            if (clBlockedCardBlock == null) {
                break missingId;
            }

            id = R.id.ivAccountStatement;
            AppCompatImageView ivAccountStatement = ViewBindings.findChildViewById(rootView, id);
            if (ivAccountStatement == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            ShapeableImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            // ivCopyIban and llCopyIban are separate lookups, so a layout must keep both ids even
            // if one is nested in the other.
            id = R.id.ivCopyIban;
            AppCompatImageView ivCopyIban = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyIban == null) {
                break missingId;
            }

            id = R.id.ivIsShowBalance;
            AppCompatImageView ivIsShowBalance = ViewBindings.findChildViewById(rootView, id);
            if (ivIsShowBalance == null) {
                break missingId;
            }

            id = R.id.ivRequisites;
            AppCompatImageView ivRequisites = ViewBindings.findChildViewById(rootView, id);
            if (ivRequisites == null) {
                break missingId;
            }

            id = R.id.llAccountStatement;
            LinearLayout llAccountStatement = ViewBindings.findChildViewById(rootView, id);
            if (llAccountStatement == null) {
                break missingId;
            }

            id = R.id.llCopyIban;
            LinearLayout llCopyIban = ViewBindings.findChildViewById(rootView, id);
            if (llCopyIban == null) {
                break missingId;
            }

            id = R.id.llRequisites;
            LinearLayout llRequisites = ViewBindings.findChildViewById(rootView, id);
            if (llRequisites == null) {
                break missingId;
            }

            id = R.id.mcvButtonsBlock;
            MaterialCardView mcvButtonsBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvButtonsBlock == null) {
                break missingId;
            }

            id = R.id.mcvCardBlockedInfo;
            MaterialCardView mcvCardBlockedInfo = ViewBindings.findChildViewById(rootView, id);
            if (mcvCardBlockedInfo == null) {
                break missingId;
            }

            id = R.id.mcvCardFront;
            MaterialCardView mcvCardFront = ViewBindings.findChildViewById(rootView, id);
            if (mcvCardFront == null) {
                break missingId;
            }

            // Searched like any other child; the lookup does not match the root itself, so the
            // layout needs a second MotionLayout with this id beneath it.
            id = R.id.motionRoot;
            MotionLayout motionRoot = ViewBindings.findChildViewById(rootView, id);
            if (motionRoot == null) {
                break missingId;
            }

            // Unlike every other lookup, this id does not match the name of the field that finally
            // holds the result.
            id = R.id.progress;
            View binding = ViewBindings.findChildViewById(rootView, id);
            if (binding == null) {
                break missingId;
            }
            // Runs only once the progress view is found; whatever ProgressBinding.bind throws
            // passes straight out of this method, since nothing here catches it.
            ProgressBinding binding_binding = ProgressBinding.bind(binding);

            // Lookups resume after the nested binding, so a missing progress view is reported
            // before a missing rvButtons or any text view.
            id = R.id.rvButtons;
            RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
            if (rvButtons == null) {
                break missingId;
            }

            // The fifteen text views are checked in the same order as the constructor's
            // parameters, from tvAccountNumIban to tvTitleAmount.
            id = R.id.tvAccountNumIban;
            AppCompatTextView tvAccountNumIban = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountNumIban == null) {
                break missingId;
            }

            id = R.id.tvAccountStatement;
            AppCompatTextView tvAccountStatement = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountStatement == null) {
                break missingId;
            }

            id = R.id.tvBalanceAccount;
            AppCompatTextView tvBalanceAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceAccount == null) {
                break missingId;
            }

            id = R.id.tvBeneficiaryAccount;
            AppCompatTextView tvBeneficiaryAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvBeneficiaryAccount == null) {
                break missingId;
            }

            id = R.id.tvBranch;
            AppCompatTextView tvBranch = ViewBindings.findChildViewById(rootView, id);
            if (tvBranch == null) {
                break missingId;
            }

            id = R.id.tvBranchTitle;
            AppCompatTextView tvBranchTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBranchTitle == null) {
                break missingId;
            }

            // tvCardBlockedInfoDescription and tvCardBlockedInfoTitle are required like every
            // other text view, so both must be in the tree.
            id = R.id.tvCardBlockedInfoDescription;
            AppCompatTextView tvCardBlockedInfoDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBlockedInfoDescription == null) {
                break missingId;
            }

            id = R.id.tvCardBlockedInfoTitle;
            AppCompatTextView tvCardBlockedInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBlockedInfoTitle == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvOpenDate;
            AppCompatTextView tvOpenDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenDate == null) {
                break missingId;
            }

            id = R.id.tvOpenDateTitle;
            AppCompatTextView tvOpenDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenDateTitle == null) {
                break missingId;
            }

            id = R.id.tvReplenishDeposit;
            AppCompatTextView tvReplenishDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvReplenishDeposit == null) {
                break missingId;
            }

            id = R.id.tvRequisites;
            AppCompatTextView tvRequisites = ViewBindings.findChildViewById(rootView, id);
            if (tvRequisites == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleAmount;
            AppCompatTextView tvTitleAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAmount == null) {
                break missingId;
            }

            // The four plain View lookups come last; a layout missing only viewLine4 still runs
            // all thirty-five earlier lookups before failing.
            id = R.id.viewLine1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.viewLine2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.viewLine3;
            View viewLine3 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine3 == null) {
                break missingId;
            }

            id = R.id.viewLine4;
            View viewLine4 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine4 == null) {
                break missingId;
            }

            // binding_binding fills the layoutProgress slot; the cast to MotionLayout is the only
            // type check on rootView itself, and the three extra fields are looked up inside this
            // constructor call.
            return new FragmentBankAccountDetailsNewDesignBinding((MotionLayout) rootView, clActiveCardBlock, clBlockedCardBlock, ivAccountStatement, ivBack, ivCardBackground, ivCopyIban, ivIsShowBalance, ivRequisites, llAccountStatement, llCopyIban, llRequisites, mcvButtonsBlock, mcvCardBlockedInfo, mcvCardFront, motionRoot, binding_binding, rvButtons, tvAccountNumIban, tvAccountStatement, tvBalanceAccount, tvBeneficiaryAccount, tvBranch, tvBranchTitle, tvCardBlockedInfoDescription, tvCardBlockedInfoTitle, tvMessage, tvOpenDate, tvOpenDateTitle, tvReplenishDeposit, tvRequisites, tvTitle, tvTitleAmount, viewLine1, viewLine2, viewLine3, viewLine4);
        }
        // Example: with the progress view removed, id was set to R.id.progress just before that
        // lookup failed, so the message names it in the form package:id/progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
