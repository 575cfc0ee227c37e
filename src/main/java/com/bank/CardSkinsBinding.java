/*
 * Binds the card_skins layout under a LinearLayout root: a skins pager, card texts and images, a
 * toolbar, a templates list with search field and empty state, CVV and resend texts, a card-sender
 * block, a blur view and an included progress layout. inflate builds the tree and hands the root
 * to bind, which finds twenty-nine views in a fixed order, wrapping the progress layout in its own
 * binding first. Only when all are found does it call the constructor, which stores them and looks
 * up tvCreditLimitTitle itself. A missing view ends bind with an exception naming it.
 */
package com.bank;

import androidx.viewpager2.widget.ViewPager2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import eightbitlab.com.blurview.BlurView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.card_skins: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CardSkinsBinding implements ViewBinding {
    /**
     * The layout's own root, returned by getRoot; it is never one of the views found by id, since
     * the lookups skip it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 vpSkins;

    @NonNull
    public final AppCompatTextView tvUsedCreditLimitValue;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvCardNum;

    @NonNull
    public final AppCompatTextView tvCardName;

    @NonNull
    public final AppCompatTextView tvBalanceCard;

    @NonNull
    public final LinearLayout llCreditLimitInfo;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivCardType;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * A nested binding for the included progress layout, not the included view; its own views are
     * reached through it.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final MaterialButton btnChangeSkin;

    @NonNull
    public final AppCompatEditText nameInput;

    /**
     * A LinearLayout found by id under the root; it is a separate view from rootView, which
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final AppCompatTextView tvTitleTemplatesTitle;

    @NonNull
    public final LinearLayout llEmptyState;

    @NonNull
    public final FrameLayout progressCvv;

    @NonNull
    public final AppCompatTextView tvCvv;

    @NonNull
    public final MaterialCardView mcvCard;

    @NonNull
    public final AppCompatTextView tvResendMessage;

    @NonNull
    public final AppCompatTextView tvResend;

    @NonNull
    public final LinearLayout llCardSenderBlock;

    @NonNull
    public final MaterialCardView mcvShimmerCardSender;

    @NonNull
    public final MaterialCardView cardSender;

    @NonNull
    public final BlurView blurView;

    /**
     * Filled by the constructor from rootView, so it is set for any caller of the constructor, not
     * only for bind.
     */
    @NonNull
    public final AppCompatTextView tvCreditLimitTitle;

    /**
     * bind passes thirty arguments by position, and the order here differs from the field order
     * above. With nine AppCompatTextView, five LinearLayout, four AppCompatImageView and three
     * MaterialCardView parameters, a swapped pair still compiles but binds the wrong view.
     */
    private CardSkinsBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progressLayout,
            @NonNull MaterialButton btnChangeSkin,
            @NonNull AppCompatEditText nameInput,
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatEditText etSearch,
            @NonNull RecyclerView rvTemplates,
            @NonNull AppCompatTextView tvTitleTemplatesTitle,
            @NonNull LinearLayout llEmptyState,
            @NonNull FrameLayout progressCvv,
            @NonNull AppCompatTextView tvCvv,
            @NonNull MaterialCardView mcvCard,
            @NonNull AppCompatTextView tvResendMessage,
            @NonNull AppCompatTextView tvResend,
            @NonNull LinearLayout llCardSenderBlock,
            @NonNull MaterialCardView mcvShimmerCardSender,
            @NonNull MaterialCardView cardSender,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCardBackground,
            @NonNull AppCompatImageView ivCardType,
            @NonNull AppCompatImageView ivLogo,
            @NonNull LinearLayout llCreditLimitInfo,
            @NonNull AppCompatTextView tvBalanceCard,
            @NonNull AppCompatTextView tvCardName,
            @NonNull AppCompatTextView tvCardNum,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatTextView tvUsedCreditLimitValue,
            @NonNull ViewPager2 vpSkins,
            @NonNull BlurView blurView) {
        // Assignment order does not matter: every field is final and set once, each one except
        // tvCreditLimitTitle from the parameter of the same name.
        this.vpSkins = vpSkins;
        this.tvUsedCreditLimitValue = tvUsedCreditLimitValue;
        this.tvScreenTitle = tvScreenTitle;
        this.tvCardNum = tvCardNum;
        this.tvCardName = tvCardName;
        this.tvBalanceCard = tvBalanceCard;
        this.llCreditLimitInfo = llCreditLimitInfo;
        this.ivLogo = ivLogo;
        this.ivCardType = ivCardType;
        this.ivCardBackground = ivCardBackground;
        this.ivBack = ivBack;
        this.clToolBar = clToolBar;
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.btnChangeSkin = btnChangeSkin;
        this.nameInput = nameInput;
        this.rootLayout = rootLayout;
        this.etSearch = etSearch;
        this.rvTemplates = rvTemplates;
        this.tvTitleTemplatesTitle = tvTitleTemplatesTitle;
        this.llEmptyState = llEmptyState;
        this.progressCvv = progressCvv;
        this.tvCvv = tvCvv;
        this.mcvCard = mcvCard;
        this.tvResendMessage = tvResendMessage;
        this.tvResend = tvResend;
        this.llCardSenderBlock = llCardSenderBlock;
        this.mcvShimmerCardSender = mcvShimmerCardSender;
        this.cardSender = cardSender;
        this.blurView = blurView;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.tvCreditLimitTitle = ViewBindings.findChildViewById(rootView, R.id.tvCreditLimitTitle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout type rather than View, so callers need no cast; it is the same
        // view bind received.
        return rootView;
    }

    @NonNull
    public static CardSkinsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSkinsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the inflater returns its own root; the parent, if
        // given, only supplies layout params until addView below attaches it.
        View root = inflater.inflate(R.layout.card_skins, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSkinsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The lookups follow the constructor's parameter order from here to blurView.
            // progressLayout is checked first, so its absence is reported before any other missing
            // view.
            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Built only after the null check above; the constructor receives the nested binding,
            // not the raw view.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            id = R.id.btnChangeSkin;
            MaterialButton btnChangeSkin = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeSkin == null) {
                break missingId;
            }

            id = R.id.nameInput;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.etSearch;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rvTemplates;
            RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

            // Every lookup has the same shape: set id, search, break on null. A new required view
            // needs all three steps plus a constructor parameter in the matching position.
            id = R.id.tvTitleTemplatesTitle;
            AppCompatTextView tvTitleTemplatesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTemplatesTitle == null) {
                break missingId;
            }

            id = R.id.llEmptyState;
            LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyState == null) {
                break missingId;
            }

            // progressCvv is a FrameLayout, while progressLayout above is an included layout with
            // its own binding; the two are separate lookups.
            id = R.id.progressCvv;
            FrameLayout progressCvv = ViewBindings.findChildViewById(rootView, id);
            if (progressCvv == null) {
                break missingId;
            }

            id = R.id.tvCvv;
            AppCompatTextView tvCvv = ViewBindings.findChildViewById(rootView, id);
            if (tvCvv == null) {
                break missingId;
            }

            // mcvCard, mcvShimmerCardSender and cardSender are all MaterialCardView, so only their
            // ids tell them apart; a wrong id here would still type-check.
            id = R.id.mcvCard;
            MaterialCardView mcvCard = ViewBindings.findChildViewById(rootView, id);
            if (mcvCard == null) {
                break missingId;
            }

            id = R.id.tvResendMessage;
            AppCompatTextView tvResendMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvResendMessage == null) {
                break missingId;
            }

            id = R.id.tvResend;
            AppCompatTextView tvResend = ViewBindings.findChildViewById(rootView, id);
            if (tvResend == null) {
                break missingId;
            }

            // llCardSenderBlock is required here even though mcvShimmerCardSender and cardSender
            // are looked up separately; all three must exist in the layout.
            id = R.id.llCardSenderBlock;
            LinearLayout llCardSenderBlock = ViewBindings.findChildViewById(rootView, id);
            if (llCardSenderBlock == null) {
                break missingId;
            }

            id = R.id.mcvShimmerCardSender;
            MaterialCardView mcvShimmerCardSender = ViewBindings.findChildViewById(rootView, id);
            if (mcvShimmerCardSender == null) {
                break missingId;
            }

            id = R.id.cardSender;
            MaterialCardView cardSender = ViewBindings.findChildViewById(rootView, id);
            if (cardSender == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                  break missingId;
            }

            // ivBack through ivLogo are four AppCompatImageView lookups in a row; bind's argument
            // list must keep them in this same order.
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                  break missingId;
            }

            id = R.id.ivCardBackground;
            AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                  break missingId;
            }

            id = R.id.ivCardType;
            AppCompatImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardType == null) {
                  break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                  break missingId;
            }

            id = R.id.llCreditLimitInfo;
            LinearLayout llCreditLimitInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCreditLimitInfo == null) {
                  break missingId;
            }

            // tvBalanceCard through tvUsedCreditLimitValue are five AppCompatTextView lookups;
            // only the ids keep them apart.
            id = R.id.tvBalanceCard;
            AppCompatTextView tvBalanceCard = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceCard == null) {
                  break missingId;
            }

            id = R.id.tvCardName;
            AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                  break missingId;
            }

            id = R.id.tvCardNum;
            AppCompatTextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNum == null) {
                  break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                  break missingId;
            }

            id = R.id.tvUsedCreditLimitValue;
            AppCompatTextView tvUsedCreditLimitValue = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedCreditLimitValue == null) {
                  break missingId;
            }

            id = R.id.vpSkins;
            // Like every lookup here, a view with this id but of another class fails with
            // ClassCastException at the assignment rather than breaking out.
            ViewPager2 vpSkins = ViewBindings.findChildViewById(rootView, id);
            if (vpSkins == null) {
                  break missingId;
            }

            id = R.id.blurView;
            // BlurView is a third-party widget class; it is found like the framework views, by id
            // among rootView's descendants.
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups are done; the cast needs the layout's root
            // to be a LinearLayout.
            return new CardSkinsBinding((LinearLayout) rootView, binding_progressLayout, btnChangeSkin, nameInput, rootLayout, etSearch, rvTemplates, tvTitleTemplatesTitle, llEmptyState, progressCvv, tvCvv, mcvCard, tvResendMessage, tvResend, llCardSenderBlock, mcvShimmerCardSender, cardSender, clToolBar, ivBack, ivCardBackground, ivCardType, ivLogo, llCreditLimitInfo, tvBalanceCard, tvCardName, tvCardNum, tvScreenTitle, tvUsedCreditLimitValue, vpSkins, blurView);
        }
        // getResourceName yields the package:type/entry form of the id, and concat appends it to
        // the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
