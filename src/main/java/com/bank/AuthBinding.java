/*
 * Gives typed access to the views of the fragment_auth_otp_new_design layout. inflate builds the
 * tree from that layout and passes its root to bind, which finds each required view in a fixed
 * order and then calls the private constructor. A lookup that finds nothing ends bind at once with
 * a NullPointerException naming that id, so only the first absent view is ever reported. The
 * progressLayout include is wrapped in a ProgressBinding inside bind, while tvCode is found by the
 * constructor itself from the same root. The finished object keeps no state but these references
 * and returns the root through getRoot.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_auth_otp_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class AuthBinding implements ViewBinding {
    /**
     * The root the binding was made from, returned by getRoot; bind casts it to a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only view field without a constructor parameter; the constructor looks it up under the
     * root directly, outside bind's ordered lookups.
     */
    @NonNull
    public final AppCompatTextView tvCode;

    /**
     * Binding of the included progress layout, built in bind from the view with id progressLayout,
     * so its inner views are reached through this field.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final MaterialButton btnChangeSkin;

    @NonNull
    public final AppCompatEditText nameInput;

    /**
     * A LinearLayout found below the root by its own id, so it is a different view from rootView.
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

    /**
     * Declared as a FrameLayout, so the layout's view with this id must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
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
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final AppCompatTextView tvOtp;

    @NonNull
    public final AppCompatEditText etEnterOtp;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvTimer;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvDepositName;

    @NonNull
    public final AppCompatTextView tvDepositRate;

    /**
     * Looked up by the id container; like every field here, it is assigned once in the constructor
     * and never replaced.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final MaterialButton btnConfirmCreditLimit;

    /**
     * The parameter order here must match the call in bind; tvCode is the only field with no
     * parameter.
     */
    private AuthBinding(@NonNull LinearLayout rootView,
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
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull AppCompatTextView tvOtp,
            @NonNull AppCompatEditText etEnterOtp,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvTimer,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView tvError,
            @NonNull AppCompatTextView tvDepositName,
            @NonNull AppCompatTextView tvDepositRate,
            @NonNull FrameLayout container,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull MaterialButton btnConfirmCreditLimit) {
        this.rootView = rootView;
        this.tvCode = ViewBindings.findChildViewById(rootView, R.id.tvCode);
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
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.ivBack = ivBack;
        this.ivSupportLogo = ivSupportLogo;
        this.tvOtp = tvOtp;
        this.etEnterOtp = etEnterOtp;
        this.clToolBar = clToolBar;
        this.tvTimer = tvTimer;
        this.ivClose = ivClose;
        this.tvError = tvError;
        this.tvDepositName = tvDepositName;
        this.tvDepositRate = tvDepositRate;
        this.container = container;
        this.llProgressContainer = llProgressContainer;
        this.tvProgressTitle = tvProgressTitle;
        this.btnConfirmCreditLimit = btnConfirmCreditLimit;
    }

    /**
     * Returns the root the binding was made from, typed as LinearLayout because bind casts it to
     * one.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate still uses the parent for layout parameters but returns the layout's
        // own root; true would return the parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_auth_otp_new_design, parent, false);
        // Needs a non-null parent when attachToParent is true, since the root is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching comes first, so if bind then throws for a missing view, the root stays added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static AuthBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block, so the code after the block can still read the id
        // that was not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // This is the first lookup. If both progressLayout and tvError were absent, the
            // message would name progressLayout, because the block ends at the first miss.
            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // The include is bound only after it was found, so ProgressBinding.bind never gets
            // null from here.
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

            // The local is typed as RecyclerView, so a view of another class under this id fails
            // with ClassCastException rather than with the missing-view message.
            id = R.id.rvTemplates;
            RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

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

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            id = R.id.tvOtp;
            AppCompatTextView tvOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvOtp == null) {
                break missingId;
            }

            id = R.id.etEnterOtp;
            AppCompatEditText etEnterOtp = ViewBindings.findChildViewById(rootView, id);
            if (etEnterOtp == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvDepositName;
            AppCompatTextView tvDepositName = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositName == null) {
                break missingId;
            }

            id = R.id.tvDepositRate;
            AppCompatTextView tvDepositRate = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositRate == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }

            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            // Last lookup; once it passes, every view that bind checks exists.
            id = R.id.btnConfirmCreditLimit;
            MaterialButton btnConfirmCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmCreditLimit == null) {
                break missingId;
            }

            // Many arguments share a type, so swapping two AppCompatTextView or MaterialCardView
            // arguments still compiles but fills the wrong fields; keep this list in the
            // constructor's order. The cast requires the layout's root to be a LinearLayout.
            return new AuthBinding((LinearLayout) rootView, binding_progressLayout, btnChangeSkin, nameInput, rootLayout, etSearch, rvTemplates, tvTitleTemplatesTitle, llEmptyState, progressCvv, tvCvv, mcvCard, tvResendMessage, tvResend, llCardSenderBlock, mcvShimmerCardSender, cardSender, tvTitle, tvDescription, ivBack, ivSupportLogo, tvOtp, etEnterOtp, clToolBar, tvTimer, ivClose, tvError, tvDepositName, tvDepositRate, container, llProgressContainer, tvProgressTitle, btnConfirmCreditLimit);
        }
        // Resolves the id to its full resource name, of the form package:id/tvTimer, which reads
        // better than the number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so callers get a NullPointerException for
        // a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
