/*
 * Holds typed references to the 25 views that the send-statement layout must contain, so callers
 * read fields instead of repeating id lookups. Control enters through inflate, which builds the
 * view tree from the layout and hands its root to bind; callers that already have an inflated tree
 * can call bind directly. bind looks up each id in a fixed order and wraps the two progress
 * includes in ProgressBinding. Only after every lookup has found a view does it call the private
 * constructor. The first id not found ends bind with an exception naming that id, so callers get
 * either a complete binding or an exception.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bank.creditdnepr.ui_new_design.pdf.PdfView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_send_statement: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSendStatementBinding implements ViewBinding {
    /**
     * The view bind received, kept private and handed out only through getRoot; bind casts it to
     * LinearLayout, so the layout's top element has to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * A nested binding rather than a raw view: bind finds the view with id layoutProgress and
     * wraps it with ProgressBinding.bind. The progress field further down is a second, independent
     * ProgressBinding over a different id.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnDepositReplenish;

    /**
     * PdfView is a project type, so bind's lookup casts to it, and a view with id pdfView of any
     * other class fails that cast.
     */
    @NonNull
    public final PdfView pdfView;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final MaterialButton sendReceiptButton;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Typed only as View, so any view carrying this id passes bind, and callers need a cast for
     * subtype methods; recipientCardNumberBlock, recipientIbanBlock, skinView and templatesShimmer
     * are held the same way.
     */
    @NonNull
    public final View recipient;

    @NonNull
    public final View recipientCardNumberBlock;

    @NonNull
    public final View recipientIbanBlock;

    @NonNull
    public final AppCompatTextView amountField;

    @NonNull
    public final AppCompatTextView instantPaymentText;

    @NonNull
    public final MaterialCardView mcvIsInstantPaymentAvailable;

    @NonNull
    public final SwitchCompat instantPaymentSwitch;

    @NonNull
    public final AppCompatImageView ivScreenBackground;

    @NonNull
    public final MaterialCardView cardOtherBankText;

    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final View skinView;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final View templatesShimmer;

    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final MaterialCardView mcvOpenNewTemplateBlock;

    @NonNull
    public final MaterialButton btnConfirmCreditLimit;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Only bind calls this, and only after all 25 lookups have succeeded. The parameter order is
     * not the field order: ivBack comes last here but is the first field. Six parameters are
     * MaterialButton values, so two swapped arguments at the call in bind would still compile but
     * leave fields pointing at the wrong buttons.
     */
    private FragmentSendStatementBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding layoutProgress,
            @NonNull MaterialButton btnDepositReplenish,
            @NonNull PdfView pdfView,
            @NonNull MaterialButton btnShare,
            @NonNull MaterialButton sendReceiptButton,
            @NonNull AppCompatTextView tvTitle,
            @NonNull View recipient,
            @NonNull View recipientCardNumberBlock,
            @NonNull View recipientIbanBlock,
            @NonNull AppCompatTextView amountField,
            @NonNull AppCompatTextView instantPaymentText,
            @NonNull MaterialCardView mcvIsInstantPaymentAvailable,
            @NonNull SwitchCompat instantPaymentSwitch,
            @NonNull AppCompatImageView ivScreenBackground,
            @NonNull MaterialCardView cardOtherBankText,
            @NonNull ProgressBinding progress,
            @NonNull View skinView,
            @NonNull MaterialButton btnConfirm,
            @NonNull MaterialButton btnCancel,
            @NonNull View templatesShimmer,
            @NonNull RecyclerView rvTemplates,
            @NonNull MaterialCardView mcvOpenNewTemplateBlock,
            @NonNull MaterialButton btnConfirmCreditLimit,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack) {
        this.ivBack = ivBack;
        this.rootView = rootView;
        this.layoutProgress = layoutProgress;
        this.btnDepositReplenish = btnDepositReplenish;
        this.pdfView = pdfView;
        this.btnShare = btnShare;
        this.sendReceiptButton = sendReceiptButton;
        this.tvTitle = tvTitle;
        this.recipient = recipient;
        this.recipientCardNumberBlock = recipientCardNumberBlock;
        this.recipientIbanBlock = recipientIbanBlock;
        this.amountField = amountField;
        this.instantPaymentText = instantPaymentText;
        this.mcvIsInstantPaymentAvailable = mcvIsInstantPaymentAvailable;
        this.instantPaymentSwitch = instantPaymentSwitch;
        this.ivScreenBackground = ivScreenBackground;
        this.cardOtherBankText = cardOtherBankText;
        this.progress = progress;
        this.skinView = skinView;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.templatesShimmer = templatesShimmer;
        this.rvTemplates = rvTemplates;
        this.mcvOpenNewTemplateBlock = mcvOpenNewTemplateBlock;
        this.btnConfirmCreditLimit = btnConfirmCreditLimit;
        this.clToolBar = clToolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind, not a wrapper; after inflate with
        // attachToParent true, it is already a child of that parent.
        return rootView;
    }

    @NonNull
    public static FragmentSendStatementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no parent-built layout
        // params until whoever adds it supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSendStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can make layout params that suit it.
        // Attachment stays false and is done by hand below, because inflating with attach set to
        // true would return the parent rather than the layout's own root, and bind needs that
        // root.
        View root = inflater.inflate(R.layout.fragment_send_statement, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendStatementBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, when a break leaves the block, it still holds the
        // id that was not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.layoutProgress;
            // findChildViewById searches the views below rootView, not rootView itself, and yields
            // null when none has this id; each later lookup repeats this find, check and break.
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // The include is wrapped as soon as it is found. If a later id is missing, this nested
            // binding is built and then discarded along with everything else.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.btnDepositReplenish;
            // The generic result is cast to MaterialButton on assignment, so a view with this id
            // of another class throws ClassCastException here instead of reaching the null check.
            MaterialButton btnDepositReplenish = ViewBindings.findChildViewById(rootView, id);
            if (btnDepositReplenish == null) {
                break missingId;
            }

            id = R.id.pdfView;
            PdfView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.sendReceiptButton;
            MaterialButton sendReceiptButton = ViewBindings.findChildViewById(rootView, id);
            if (sendReceiptButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.recipient;
            View recipient = ViewBindings.findChildViewById(rootView, id);
            if (recipient == null) {
                break missingId;
            }

            id = R.id.recipientCardNumberBlock;
            View recipientCardNumberBlock = ViewBindings.findChildViewById(rootView, id);
            if (recipientCardNumberBlock == null) {
                break missingId;
            }

            id = R.id.recipientIbanBlock;
            View recipientIbanBlock = ViewBindings.findChildViewById(rootView, id);
            if (recipientIbanBlock == null) {
                break missingId;
            }

            id = R.id.amountField;
            AppCompatTextView amountField = ViewBindings.findChildViewById(rootView, id);
            if (amountField == null) {
                break missingId;
            }

            id = R.id.instantPaymentText;
            AppCompatTextView instantPaymentText = ViewBindings.findChildViewById(rootView, id);
            if (instantPaymentText == null) {
                break missingId;
            }

            id = R.id.mcvIsInstantPaymentAvailable;
            MaterialCardView mcvIsInstantPaymentAvailable = ViewBindings.findChildViewById(rootView, id);
            if (mcvIsInstantPaymentAvailable == null) {
                break missingId;
            }

            id = R.id.instantPaymentSwitch;
            SwitchCompat instantPaymentSwitch = ViewBindings.findChildViewById(rootView, id);
            if (instantPaymentSwitch == null) {
                break missingId;
            }

            id = R.id.ivScreenBackground;
            AppCompatImageView ivScreenBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenBackground == null) {
                break missingId;
            }

            id = R.id.cardOtherBankText;
            MaterialCardView cardOtherBankText = ViewBindings.findChildViewById(rootView, id);
            if (cardOtherBankText == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Second ProgressBinding, over the view with id progress; it shares nothing with
            // binding_layoutProgress.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.skinView;
            View skinView = ViewBindings.findChildViewById(rootView, id);
            if (skinView == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.templatesShimmer;
            View templatesShimmer = ViewBindings.findChildViewById(rootView, id);
            if (templatesShimmer == null) {
                break missingId;
            }

            id = R.id.rvTemplates;
            RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

            id = R.id.mcvOpenNewTemplateBlock;
            MaterialCardView mcvOpenNewTemplateBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvOpenNewTemplateBlock == null) {
                break missingId;
            }

            id = R.id.btnConfirmCreditLimit;
            MaterialButton btnConfirmCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmCreditLimit == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            // ivBack is looked up last, matching its last place in the constructor's parameters.
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                  break missingId;
            }

            // Reached only when all 25 lookups succeeded. The cast throws ClassCastException if
            // rootView is not a LinearLayout, and it runs only after every lookup has passed.
            // Arguments must stay in the constructor's parameter order.
            return new FragmentSendStatementBinding((LinearLayout) rootView, binding_layoutProgress, btnDepositReplenish, pdfView, btnShare, sendReceiptButton, tvTitle, recipient, recipientCardNumberBlock, recipientIbanBlock, amountField, instantPaymentText, mcvIsInstantPaymentAvailable, instantPaymentSwitch, ivScreenBackground, cardOtherBankText, binding_progress, skinView, btnConfirm, btnCancel, templatesShimmer, rvTemplates, mcvOpenNewTemplateBlock, btnConfirmCreditLimit, clToolBar, ivBack);
        }
        // Reached only through a break, so id names the first missing view in check order. For
        // example, if both btnShare (fourth) and tvTitle (sixth) are absent, the lookups stop at
        // btnShare, and the message names only it, as a resource name of the form
        // package:id/btnShare.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means a partly filled binding never reaches
        // callers of bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
