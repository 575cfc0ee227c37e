/*
 * Holds typed references to the eleven views that the installment-amount layout must contain, each
 * found once by id. inflate builds the tree from the layout and passes its root to bind, which
 * checks the ids in a fixed order and wraps the progressLayout include in ProgressBinding. Only
 * when every lookup succeeds does bind call the private constructor; the first missing id stops it
 * with an exception naming that id.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for R.layout.fragment_set_amount_installment_new: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSetAmountInstallmentNewBinding implements ViewBinding {
    /**
     * The view bind received; bind casts it to LinearLayout, so the layout's top element must be
     * one, and getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final MaterialButton btnContinue;

    /**
     * etInstallmentAmount and etAmount are two separate edit texts under different ids, and bind
     * requires both of them.
     */
    @NonNull
    public final AppCompatEditText etInstallmentAmount;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvAmountHeader;

    @NonNull
    public final AppCompatImageView ivTitleLogo;

    @NonNull
    public final AppCompatTextView tvInstallmentAmountMinTitle;

    @NonNull
    public final AppCompatTextView tvInstallmentAmountMaxTitle;

    /**
     * A nested binding: bind finds the view with id progressLayout and wraps it with
     * ProgressBinding.bind.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final AppCompatEditText etAmount;

    @NonNull
    public final MaterialButton btnConfirmCreditLimit;

    /**
     * Called only from bind after all eleven lookups pass. Parameters follow field order, and
     * several share a type (two edit texts, two MaterialButton values, two image views), so
     * swapped arguments would compile and bind the wrong views.
     */
    private FragmentSetAmountInstallmentNewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull MaterialButton btnContinue,
            @NonNull AppCompatEditText etInstallmentAmount,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvAmountHeader,
            @NonNull AppCompatImageView ivTitleLogo,
            @NonNull AppCompatTextView tvInstallmentAmountMinTitle,
            @NonNull AppCompatTextView tvInstallmentAmountMaxTitle,
            @NonNull ProgressBinding progressLayout,
            @NonNull AppCompatEditText etAmount,
            @NonNull MaterialButton btnConfirmCreditLimit) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.btnContinue = btnContinue;
        this.etInstallmentAmount = etInstallmentAmount;
        this.clToolBar = clToolBar;
        this.tvAmountHeader = tvAmountHeader;
        this.ivTitleLogo = ivTitleLogo;
        this.tvInstallmentAmountMinTitle = tvInstallmentAmountMinTitle;
        this.tvInstallmentAmountMaxTitle = tvInstallmentAmountMaxTitle;
        this.progressLayout = progressLayout;
        this.etAmount = etAmount;
        this.btnConfirmCreditLimit = btnConfirmCreditLimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetAmountInstallmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no parent-made layout params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetAmountInstallmentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; attachment is done by hand below so that bind
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_set_amount_installment_new, parent, false);
        // attachToParent set to true needs a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetAmountInstallmentNewBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the id that was not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivBack;
            // findChildViewById searches below rootView and returns null if nothing has this id.
            // Its result is cast on assignment, so a view of another class with this id throws
            // ClassCastException here instead.
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etInstallmentAmount;
            AppCompatEditText etInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
            if (etInstallmentAmount == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvAmountHeader;
            AppCompatTextView tvAmountHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountHeader == null) {
                break missingId;
            }

            id = R.id.ivTitleLogo;
            AppCompatImageView ivTitleLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleLogo == null) {
                break missingId;
            }

            id = R.id.tvInstallmentAmountMinTitle;
            AppCompatTextView tvInstallmentAmountMinTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentAmountMinTitle == null) {
                break missingId;
            }

            id = R.id.tvInstallmentAmountMaxTitle;
            AppCompatTextView tvInstallmentAmountMaxTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentAmountMaxTitle == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Wrapped as soon as it is found; if etAmount or btnConfirmCreditLimit is missing
            // afterwards, this nested binding is discarded.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.btnConfirmCreditLimit;
            MaterialButton btnConfirmCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmCreditLimit == null) {
                break missingId;
            }

            // Reached only when all eleven views were found; the cast throws if rootView is not a
            // LinearLayout.
            return new FragmentSetAmountInstallmentNewBinding((LinearLayout) rootView, ivBack, btnContinue, etInstallmentAmount, clToolBar, tvAmountHeader, ivTitleLogo, tvInstallmentAmountMinTitle, tvInstallmentAmountMaxTitle, binding_progressLayout, etAmount, btnConfirmCreditLimit);
        }
        // Reached only through a break. If only etAmount were absent, the first nine lookups pass,
        // id becomes R.id.etAmount, the break jumps here, and the message names etAmount, even if
        // btnConfirmCreditLimit is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers of bind and inflate therefore get a full binding or this exception, never null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
