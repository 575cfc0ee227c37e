/*
 * Wraps an inflated deposit contract-signing screen, holding fourteen views under a LinearLayout
 * root. The inflate methods inflate the layout and pass the root to bind, which looks up each
 * required id in order and throws at the first one absent. Three of the found views are wrapped in
 * their own bindings, so callers reach those through ProgressBinding or ProductInfoBinding fields
 * rather than as raw views. Only bind calls the private constructor, which just stores what it is
 * given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_deposit_contract_sign: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentDepositContractSignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the result of ProgressBinding.bind on the view with id progressLayout, not the view
     * itself.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    /**
     * Kept as a plain View, so callers must cast it to use anything beyond the View API. bind
     * checks only that the id exists, not its type.
     */
    @NonNull
    public final View pdfView;

    @NonNull
    public final FrameLayout limitsContainer;

    @NonNull
    public final ConstraintLayout clTermination;

    @NonNull
    public final AppCompatTextView tvFee;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final ProductInfoBinding receiverLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatEditText etAmount;

    /**
     * A second ProgressBinding, built from a different id than progressLayout, so the two fields
     * are distinct objects.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final MaterialButton btnContinueAgreement;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Private and only called from bind; it stores its fifteen arguments without checks. Their
     * order must match bind's call, where the three binding objects sit in the second, eighth and
     * eleventh places.
     */
    private FragmentDepositContractSignBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progressLayout,
            @NonNull View pdfView,
            @NonNull FrameLayout limitsContainer,
            @NonNull ConstraintLayout clTermination,
            @NonNull AppCompatTextView tvFee,
            @NonNull MaterialButton btnSend,
            @NonNull ProductInfoBinding receiverLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull AppCompatEditText etAmount,
            @NonNull ProgressBinding progress,
            @NonNull MaterialButton btnContinueAgreement,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatImageView ivBack) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.pdfView = pdfView;
        this.limitsContainer = limitsContainer;
        this.clTermination = clTermination;
        this.tvFee = tvFee;
        this.btnSend = btnSend;
        this.receiverLayout = receiverLayout;
        this.contentLayout = contentLayout;
        this.etAmount = etAmount;
        this.progress = progress;
        this.btnContinueAgreement = btnContinueAgreement;
        this.clToolBar = clToolBar;
        this.tvScreenTitle = tvScreenTitle;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDepositContractSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets false, and parent is used only for the root's layout params. The view is
     * added to parent afterwards when attachToParent is true, which needs a non-null parent, and
     * bind then runs on the attached root.
     */
    @NonNull
    public static FragmentDepositContractSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_deposit_contract_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks fourteen ids in the order below, so when several are absent the message names the
     * earliest. An id that belongs to an included layout is found as a plain View and turned into
     * its binding before the next lookup.
     */
    @NonNull
    public static FragmentDepositContractSignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Built immediately after the null check and before pdfView is looked up, so any
            // exception from ProgressBinding.bind comes before later missing views are reported.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            id = R.id.pdfView;
            View pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.limitsContainer;
            FrameLayout limitsContainer = ViewBindings.findChildViewById(rootView, id);
            if (limitsContainer == null) {
                break missingId;
            }

            id = R.id.clTermination;
            ConstraintLayout clTermination = ViewBindings.findChildViewById(rootView, id);
            if (clTermination == null) {
                break missingId;
            }

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.receiverLayout;
            View receiverLayout = ViewBindings.findChildViewById(rootView, id);
            if (receiverLayout == null) {
                break missingId;
            }
            // Uses ProductInfoBinding.bind rather than ProgressBinding.bind, so receiverLayout is
            // a different kind of binding from the two progress fields.
            ProductInfoBinding binding_receiverLayout = ProductInfoBinding.bind(receiverLayout);

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.btnContinueAgreement;
            MaterialButton btnContinueAgreement = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueAgreement == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The root cast to LinearLayout
            // throws ClassCastException if the layout's root is another type.
            return new FragmentDepositContractSignBinding((LinearLayout) rootView, binding_progressLayout, pdfView, limitsContainer, clTermination, tvFee, btnSend, binding_receiverLayout, contentLayout, etAmount, binding_progress, btnContinueAgreement, clToolBar, tvScreenTitle, ivBack);
        }
        // Reached only through a break. For example, if contentLayout and ivBack are both missing,
        // contentLayout is checked eighth and ivBack last, so the message names contentLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
