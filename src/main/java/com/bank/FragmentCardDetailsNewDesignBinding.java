/*
 * Binds the card-details layout, rooted at a LinearLayout, to typed fields for the card views, the
 * blocked, frozen and credit-limit blocks, the action button, the blur views and the progress
 * layouts. inflate builds the tree and hands its root to bind. bind checks fifty-four ids one
 * after another and passes the found views to the private constructor, with the progressLayout
 * view wrapped in a ProgressBinding. The constructor also builds two more ProgressBinding fields,
 * layoutProgress and loading, from its own searches, outside bind's checks. The first id bind
 * fails to find ends the walk and is named in a NullPointerException.
 */
package com.bank;

import eightbitlab.com.blurview.BlurView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_card_details_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCardDetailsNewDesignBinding implements ViewBinding {
    /**
     * Root passed to bind and cast to LinearLayout. getRoot returns it, and the constructor
     * searches under it for layoutProgress and loading.
     */
    @NonNull
    private final LinearLayout rootView;



    /**
     * Required nested binding, made in bind from the view with id progressLayout. It is a separate
     * object from layoutProgress and loading below, which the constructor builds instead.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    /**
     * The MotionLayout found under id motionLayout; bind requires it just like the plain views.
     */
    @NonNull
    public final MotionLayout motionLayout;

    /**
     * The five BlurView fields from here to bvButtonRequisites are each a required lookup in bind,
     * each under the id of its own name.
     */
    @NonNull
    public final BlurView blurViewCardBack;

    @NonNull
    public final BlurView blurViewCardFront;

    @NonNull
    public final BlurView bvButtonCopyCardNumber;

    @NonNull
    public final BlurView bvButtonCardStatement;

    @NonNull
    public final BlurView bvButtonRequisites;

    @NonNull
    public final AppCompatTextView tvCopyAttributesLabel;

    /**
     * btnAction and tvCopyAttributesLabel are looked up after every other plain view and before
     * progressLayout. So a layout that lacks both, but nothing earlier, reports btnAction.
     */
    @NonNull
    public final MaterialButton btnAction;

    /**
     * tvCardNumberTitle is the first id bind checks, so a layout missing every view reports this
     * id.
     */
    @NonNull
    public final AppCompatTextView tvCardNumberTitle;

    @NonNull
    public final AppCompatTextView tvCopyCardNumber;

    @NonNull
    public final AppCompatTextView tvRequisites;

    @NonNull
    public final AppCompatTextView tvCardStatement;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvBackMessage;

    /**
     * clActiveCardBlock and clBlockedCardBlock are separate required containers, and bind checks
     * the active one first.
     */
    @NonNull
    public final ConstraintLayout clActiveCardBlock;

    @NonNull
    public final ConstraintLayout clBlockedCardBlock;

    @NonNull
    public final MaterialCardView mcvCardBlockedInfo;

    /**
     * mcvCardFront and mcvCardBack are separate required card views, checked at different points
     * in bind, with the blocked and frozen groups between them.
     */
    @NonNull
    public final MaterialCardView mcvCardFront;

    @NonNull
    public final AppCompatTextView tvBlockedTitle;

    @NonNull
    public final AppCompatTextView tvBlockedDescription;

    /**
     * The requisites, card statement and copy-card-number groups each pair an image view with a
     * LinearLayout, plus a text view checked earlier in bind; all of these are required.
     */
    @NonNull
    public final AppCompatImageView ivRequisites;

    @NonNull
    public final LinearLayout llRequisites;

    @NonNull
    public final LinearLayout llCardStatement;

    @NonNull
    public final AppCompatImageView ivCardStatement;

    @NonNull
    public final LinearLayout llCopyCardNumber;

    @NonNull
    public final AppCompatImageView ivCopyCardNumber;

    /**
     * Card view of the frozen credit limit group; its title, description and container follow as
     * separate fields.
     */
    @NonNull
    public final MaterialCardView mcvFrozenCreditLimitInfo;

    @NonNull
    public final AppCompatTextView tvTitleFrozenCard;

    @NonNull
    public final AppCompatTextView tvDescriptionFrozenCard;

    @NonNull
    public final ConstraintLayout clFrozenLimitBlock;

    @NonNull
    public final MaterialCardView mcvCardBack;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvCardNumber;

    @NonNull
    public final AppCompatTextView tvCvv;

    @NonNull
    public final MaterialCardView mcvNextCreditPayment;

    @NonNull
    public final AppCompatImageView ivIsShowBalance;

    /**
     * Held only as a RecyclerView: this class finds it but sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvSettingsButtons;

    @NonNull
    public final AppCompatTextView tvCardTitle;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    @NonNull
    public final AppCompatTextView tvCardOwnerName;

    @NonNull
    public final AppCompatTextView tvExpireDate;

    @NonNull
    public final AppCompatImageView ivCardLogo;

    @NonNull
    public final AppCompatImageView ivNortazoLogo;

    @NonNull
    public final AppCompatImageView ivCardDiyaProviderType;

    @NonNull
    public final AppCompatImageView ivESupport;

    @NonNull
    public final AppCompatImageView ivCardType;

    @NonNull
    public final AppCompatTextView tvTitleAmount;

    @NonNull
    public final AppCompatTextView tvBalanceCard;

    /**
     * The credit-limit texts, tvUsedCreditLimitTitle through tvNeedPayAmount, are separate fields,
     * each found by searching from the root rather than from inside this layout.
     */
    @NonNull
    public final LinearLayout llCreditLimitInfo;

    @NonNull
    public final AppCompatTextView tvUsedCreditLimitTitle;

    @NonNull
    public final AppCompatTextView tvUsedCreditLimit;

    @NonNull
    public final AppCompatTextView tvNeedPayTitle;

    /**
     * layoutProgress and loading are the only fields built in the constructor rather than passed
     * in; ProgressBinding.bind receives whatever the search returns for each id.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    /**
     * Second constructor-built progress binding, from id loading.
     */
    @NonNull
    public final ProgressBinding loading;

    @NonNull
    public final AppCompatTextView tvNeedPayAmount;

    /**
     * Parameters follow bind's lookup order, not field order. Many share a type, such as the many
     * AppCompatTextView ones, so swapping two positions would compile and assign the wrong views.
     */
    private FragmentCardDetailsNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvCardNumberTitle,
            @NonNull AppCompatTextView tvCopyCardNumber,
            @NonNull AppCompatTextView tvRequisites,
            @NonNull AppCompatTextView tvCardStatement,
            @NonNull AppCompatTextView tvMessage,
            @NonNull AppCompatTextView tvBackMessage,
            @NonNull ConstraintLayout clActiveCardBlock,
            @NonNull ConstraintLayout clBlockedCardBlock,
            @NonNull MaterialCardView mcvCardBlockedInfo,
            @NonNull MaterialCardView mcvCardFront,
            @NonNull AppCompatTextView tvBlockedTitle,
            @NonNull AppCompatTextView tvBlockedDescription,
            @NonNull AppCompatImageView ivRequisites,
            @NonNull LinearLayout llRequisites,
            @NonNull LinearLayout llCardStatement,
            @NonNull AppCompatImageView ivCardStatement,
            @NonNull LinearLayout llCopyCardNumber,
            @NonNull AppCompatImageView ivCopyCardNumber,
            @NonNull MaterialCardView mcvFrozenCreditLimitInfo,
            @NonNull AppCompatTextView tvTitleFrozenCard,
            @NonNull AppCompatTextView tvDescriptionFrozenCard,
            @NonNull ConstraintLayout clFrozenLimitBlock,
            @NonNull MaterialCardView mcvCardBack,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvCardNumber,
            @NonNull AppCompatTextView tvCvv,
            @NonNull MaterialCardView mcvNextCreditPayment,
            @NonNull AppCompatImageView ivIsShowBalance,
            @NonNull RecyclerView rvSettingsButtons,
            @NonNull AppCompatTextView tvCardTitle,
            @NonNull AppCompatImageView ivCardBackground,
            @NonNull AppCompatTextView tvCardOwnerName,
            @NonNull AppCompatTextView tvExpireDate,
            @NonNull AppCompatImageView ivCardLogo,
            @NonNull AppCompatImageView ivNortazoLogo,
            @NonNull AppCompatImageView ivCardDiyaProviderType,
            @NonNull AppCompatImageView ivESupport,
            @NonNull AppCompatImageView ivCardType,
            @NonNull AppCompatTextView tvTitleAmount,
            @NonNull AppCompatTextView tvBalanceCard,
            @NonNull LinearLayout llCreditLimitInfo,
            @NonNull AppCompatTextView tvUsedCreditLimitTitle,
            @NonNull AppCompatTextView tvUsedCreditLimit,
            @NonNull AppCompatTextView tvNeedPayTitle,
            @NonNull AppCompatTextView tvNeedPayAmount,
            @NonNull MaterialButton btnAction,
            @NonNull AppCompatTextView tvCopyAttributesLabel, @NonNull ProgressBinding progressLayout, @NonNull MotionLayout motionLayout, @NonNull BlurView blurViewCardBack, @NonNull BlurView blurViewCardFront, @NonNull BlurView bvButtonCopyCardNumber, @NonNull BlurView bvButtonCardStatement, @NonNull BlurView bvButtonRequisites) {
        // Plain assignments of distinct final fields, so their order does not matter; only the
        // last two lines do lookups.
        this.tvCopyAttributesLabel = tvCopyAttributesLabel;
        this.btnAction = btnAction;
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.motionLayout = motionLayout;
        this.blurViewCardBack = blurViewCardBack;
        this.blurViewCardFront = blurViewCardFront;
        this.bvButtonCopyCardNumber = bvButtonCopyCardNumber;
        this.bvButtonCardStatement = bvButtonCardStatement;
        this.bvButtonRequisites = bvButtonRequisites;
        this.tvCardNumberTitle = tvCardNumberTitle;
        this.tvCopyCardNumber = tvCopyCardNumber;
        this.tvRequisites = tvRequisites;
        this.tvCardStatement = tvCardStatement;
        this.tvMessage = tvMessage;
        this.tvBackMessage = tvBackMessage;
        this.clActiveCardBlock = clActiveCardBlock;
        this.clBlockedCardBlock = clBlockedCardBlock;
        this.mcvCardBlockedInfo = mcvCardBlockedInfo;
        this.mcvCardFront = mcvCardFront;
        this.tvBlockedTitle = tvBlockedTitle;
        this.tvBlockedDescription = tvBlockedDescription;
        this.ivRequisites = ivRequisites;
        this.llRequisites = llRequisites;
        this.llCardStatement = llCardStatement;
        this.ivCardStatement = ivCardStatement;
        this.llCopyCardNumber = llCopyCardNumber;
        this.ivCopyCardNumber = ivCopyCardNumber;
        this.mcvFrozenCreditLimitInfo = mcvFrozenCreditLimitInfo;
        this.tvTitleFrozenCard = tvTitleFrozenCard;
        this.tvDescriptionFrozenCard = tvDescriptionFrozenCard;
        this.clFrozenLimitBlock = clFrozenLimitBlock;
        this.mcvCardBack = mcvCardBack;
        this.ivBack = ivBack;
        this.tvCardNumber = tvCardNumber;
        this.tvCvv = tvCvv;
        this.mcvNextCreditPayment = mcvNextCreditPayment;
        this.ivIsShowBalance = ivIsShowBalance;
        this.rvSettingsButtons = rvSettingsButtons;
        this.tvCardTitle = tvCardTitle;
        this.ivCardBackground = ivCardBackground;
        this.tvCardOwnerName = tvCardOwnerName;
        this.tvExpireDate = tvExpireDate;
        this.ivCardLogo = ivCardLogo;
        this.ivNortazoLogo = ivNortazoLogo;
        this.ivCardDiyaProviderType = ivCardDiyaProviderType;
        this.ivESupport = ivESupport;
        this.ivCardType = ivCardType;
        this.tvTitleAmount = tvTitleAmount;
        this.tvBalanceCard = tvBalanceCard;
        this.llCreditLimitInfo = llCreditLimitInfo;
        this.tvUsedCreditLimitTitle = tvUsedCreditLimitTitle;
        this.tvUsedCreditLimit = tvUsedCreditLimit;
        this.tvNeedPayTitle = tvNeedPayTitle;
        this.tvNeedPayAmount = tvNeedPayAmount;
        // The search starts from rootView, the same root bind used for its own lookups, so this
        // binding comes from the same view tree as the passed fields.
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutProgress));
        this.loading = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.loading));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardDetailsNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardDetailsNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated root instead of the parent, while a non-null
        // parent still supplies layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_card_details_new_design, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so the caller must then pass a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardDetailsNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run through a fixed sequence from here on; that order decides which id is
            // reported when several are missing.
            id = R.id.tvCardNumberTitle;
            AppCompatTextView tvCardNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumberTitle == null) {
                break missingId;
            }

            id = R.id.tvCopyCardNumber;
            AppCompatTextView tvCopyCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyCardNumber == null) {
                break missingId;
            }

            id = R.id.tvRequisites;
            AppCompatTextView tvRequisites = ViewBindings.findChildViewById(rootView, id);
            if (tvRequisites == null) {
                break missingId;
            }

            id = R.id.tvCardStatement;
            AppCompatTextView tvCardStatement = ViewBindings.findChildViewById(rootView, id);
            if (tvCardStatement == null) {
                break missingId;
            }

            // tvMessage and tvBackMessage are separate required ids, checked one after the other.
            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvBackMessage;
            AppCompatTextView tvBackMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvBackMessage == null) {
                break missingId;
            }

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

            id = R.id.tvBlockedTitle;
            AppCompatTextView tvBlockedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockedTitle == null) {
                break missingId;
            }

            id = R.id.tvBlockedDescription;
            AppCompatTextView tvBlockedDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockedDescription == null) {
                break missingId;
            }

            id = R.id.ivRequisites;
            AppCompatImageView ivRequisites = ViewBindings.findChildViewById(rootView, id);
            if (ivRequisites == null) {
                break missingId;
            }

            id = R.id.llRequisites;
            LinearLayout llRequisites = ViewBindings.findChildViewById(rootView, id);
            if (llRequisites == null) {
                break missingId;
            }

            id = R.id.llCardStatement;
            LinearLayout llCardStatement = ViewBindings.findChildViewById(rootView, id);
            if (llCardStatement == null) {
                break missingId;
            }

            id = R.id.ivCardStatement;
            AppCompatImageView ivCardStatement = ViewBindings.findChildViewById(rootView, id);
            if (ivCardStatement == null) {
                break missingId;
            }

            id = R.id.llCopyCardNumber;
            LinearLayout llCopyCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (llCopyCardNumber == null) {
                break missingId;
            }

            id = R.id.ivCopyCardNumber;
            AppCompatImageView ivCopyCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyCardNumber == null) {
                break missingId;
            }

            // Start of the frozen-limit group: a layout lacking that whole group reports
            // mcvFrozenCreditLimitInfo, the first of its four ids.
            id = R.id.mcvFrozenCreditLimitInfo;
            MaterialCardView mcvFrozenCreditLimitInfo = ViewBindings.findChildViewById(rootView, id);
            if (mcvFrozenCreditLimitInfo == null) {
                break missingId;
            }

            id = R.id.tvTitleFrozenCard;
            AppCompatTextView tvTitleFrozenCard = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFrozenCard == null) {
                break missingId;
            }

            id = R.id.tvDescriptionFrozenCard;
            AppCompatTextView tvDescriptionFrozenCard = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionFrozenCard == null) {
                break missingId;
            }

            id = R.id.clFrozenLimitBlock;
            ConstraintLayout clFrozenLimitBlock = ViewBindings.findChildViewById(rootView, id);
            if (clFrozenLimitBlock == null) {
                break missingId;
            }

            id = R.id.mcvCardBack;
            MaterialCardView mcvCardBack = ViewBindings.findChildViewById(rootView, id);
            if (mcvCardBack == null) {
                break missingId;
            }

            // R.id.ivBack is also looked up by FragmentBranchesAndAtmsBinding. Each search only
            // covers the children of its own root, so the two lookups do not interfere.
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.tvCvv;
            AppCompatTextView tvCvv = ViewBindings.findChildViewById(rootView, id);
            if (tvCvv == null) {
                break missingId;
            }

            // mcvNextCreditPayment and ivIsShowBalance come right after tvCvv, so either one is
            // reported as missing only when every earlier view was found.
            id = R.id.mcvNextCreditPayment;
            MaterialCardView mcvNextCreditPayment = ViewBindings.findChildViewById(rootView, id);
            if (mcvNextCreditPayment == null) {
                break missingId;
            }

            id = R.id.ivIsShowBalance;
            AppCompatImageView ivIsShowBalance = ViewBindings.findChildViewById(rootView, id);
            if (ivIsShowBalance == null) {
                break missingId;
            }

            // rvSettingsButtons must really be a RecyclerView: the generic lookup's result is cast
            // to the declared type, so a view of another class under this id throws
            // ClassCastException.
            id = R.id.rvSettingsButtons;
            RecyclerView rvSettingsButtons = ViewBindings.findChildViewById(rootView, id);
            if (rvSettingsButtons == null) {
                break missingId;
            }

            // tvCardTitle through ivCardType are nine image and text views checked in a row, each
            // with the same check-and-break step.
            id = R.id.tvCardTitle;
            AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.tvCardOwnerName;
            AppCompatTextView tvCardOwnerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardOwnerName == null) {
                break missingId;
            }

            id = R.id.tvExpireDate;
            AppCompatTextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDate == null) {
                break missingId;
            }

            id = R.id.ivCardLogo;
            AppCompatImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCardLogo == null) {
                break missingId;
            }

            id = R.id.ivNortazoLogo;
            AppCompatImageView ivNortazoLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivNortazoLogo == null) {
                break missingId;
            }

            id = R.id.ivCardDiyaProviderType;
            AppCompatImageView ivCardDiyaProviderType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardDiyaProviderType == null) {
                break missingId;
            }

            id = R.id.ivESupport;
            AppCompatImageView ivESupport = ViewBindings.findChildViewById(rootView, id);
            if (ivESupport == null) {
                break missingId;
            }

            id = R.id.ivCardType;
            AppCompatImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardType == null) {
                break missingId;
            }

            id = R.id.tvTitleAmount;
            AppCompatTextView tvTitleAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAmount == null) {
                break missingId;
            }

            id = R.id.tvBalanceCard;
            AppCompatTextView tvBalanceCard = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceCard == null) {
                break missingId;
            }

            // The credit limit group, llCreditLimitInfo through tvNeedPayAmount, is the last run
            // of plain views before btnAction.
            id = R.id.llCreditLimitInfo;
            LinearLayout llCreditLimitInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCreditLimitInfo == null) {
                break missingId;
            }

            id = R.id.tvUsedCreditLimitTitle;
            AppCompatTextView tvUsedCreditLimitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedCreditLimitTitle == null) {
                break missingId;
            }

            id = R.id.tvUsedCreditLimit;
            AppCompatTextView tvUsedCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedCreditLimit == null) {
                break missingId;
            }

            id = R.id.tvNeedPayTitle;
            AppCompatTextView tvNeedPayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedPayTitle == null) {
                break missingId;
            }

            id = R.id.tvNeedPayAmount;
            AppCompatTextView tvNeedPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedPayAmount == null) {
                break missingId;
            }

            // btnAction is the only MaterialButton in this binding; like the other views it must
            // exist, or bind throws.
            id = R.id.btnAction;
            MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                  break missingId;
            }

            id = R.id.tvCopyAttributesLabel;
            AppCompatTextView tvCopyAttributesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyAttributesLabel == null) {
                  break missingId;
            }

            // progressLayout is fetched as a plain View, null-checked, then wrapped by
            // ProgressBinding.bind before the remaining lookups, so its binding is built only when
            // the view was found.
            id = R.id.progressLayout;
            View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (progressLayoutView == null) {
                break missingId;
            }
            ProgressBinding progressLayout = ProgressBinding.bind(progressLayoutView);

            // From here on the views are of library types: a MotionLayout, then five BlurView ids,
            // all required.
            id = R.id.motionLayout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            // A layout with no blur views fails at blurViewCardBack, the first of the five.
            id = R.id.blurViewCardBack;
            BlurView blurViewCardBack = ViewBindings.findChildViewById(rootView, id);
            if (blurViewCardBack == null) {
                break missingId;
            }

            id = R.id.blurViewCardFront;
            BlurView blurViewCardFront = ViewBindings.findChildViewById(rootView, id);
            if (blurViewCardFront == null) {
                break missingId;
            }

            id = R.id.bvButtonCopyCardNumber;
            BlurView bvButtonCopyCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (bvButtonCopyCardNumber == null) {
                break missingId;
            }

            id = R.id.bvButtonCardStatement;
            BlurView bvButtonCardStatement = ViewBindings.findChildViewById(rootView, id);
            if (bvButtonCardStatement == null) {
                break missingId;
            }

            // Last lookup: once bvButtonRequisites is found, nothing can break out of the block
            // any more.
            id = R.id.bvButtonRequisites;
            BlurView bvButtonRequisites = ViewBindings.findChildViewById(rootView, id);
            if (bvButtonRequisites == null) {
                break missingId;
            }

            // Reached only when all fifty-four lookups succeeded. Casting rootView to LinearLayout
            // throws ClassCastException if bind was handed a root of another type.
            return new FragmentCardDetailsNewDesignBinding((LinearLayout) rootView, tvCardNumberTitle, tvCopyCardNumber, tvRequisites, tvCardStatement, tvMessage, tvBackMessage, clActiveCardBlock, clBlockedCardBlock, mcvCardBlockedInfo, mcvCardFront, tvBlockedTitle, tvBlockedDescription, ivRequisites, llRequisites, llCardStatement, ivCardStatement, llCopyCardNumber, ivCopyCardNumber, mcvFrozenCreditLimitInfo, tvTitleFrozenCard, tvDescriptionFrozenCard, clFrozenLimitBlock, mcvCardBack, ivBack, tvCardNumber, tvCvv, mcvNextCreditPayment, ivIsShowBalance, rvSettingsButtons, tvCardTitle, ivCardBackground, tvCardOwnerName, tvExpireDate, ivCardLogo, ivNortazoLogo, ivCardDiyaProviderType, ivESupport, ivCardType, tvTitleAmount, tvBalanceCard, llCreditLimitInfo, tvUsedCreditLimitTitle, tvUsedCreditLimit, tvNeedPayTitle, tvNeedPayAmount, btnAction, tvCopyAttributesLabel, progressLayout, motionLayout, blurViewCardBack, blurViewCardFront, bvButtonCopyCardNumber, bvButtonCardStatement, bvButtonRequisites);
        }
        // Example: if only tvCvv is absent, every lookup up to tvCardNumber passes, and the tvCvv
        // check breaks out with id equal to R.id.tvCvv. The message names that id, and later ids
        // such as mcvNextCreditPayment go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
