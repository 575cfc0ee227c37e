/*
 * Wraps the inflated confirm-amount layout and hands out its views as typed fields. Both inflate
 * methods inflate the layout and pass its root to bind, and bind can also be called on a root that
 * is already inflated. bind looks up eight views in a fixed order and throws on the first one it
 * cannot find. etAmount is looked up separately in the constructor, so it never stops binding.
 */
package com.bank.creditdnepr.databinding;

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
 * Binding for R.layout.confirm_amount_credit_card: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ConfirmAmountCreditCardBinding implements ViewBinding {
    /**
     * Holds the root that was passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final MaterialButton btnDecline;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * Filled by the constructor's own lookup rather than through bind's checks, so a layout
     * without this id still binds.
     */
    @NonNull
    public final AppCompatEditText etAmount;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvError;

    /**
     * The constructor is private, so instances come only from bind, after every checked view was
     * found. The constructor does no checks of its own.
     */
    private ConfirmAmountCreditCardBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatEditText etInput,
            @NonNull MaterialButton btnDecline,
            @NonNull MaterialButton btnNext,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvError) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.etInput = etInput;
        this.btnDecline = btnDecline;
        this.btnNext = btnNext;
        this.clToolBar = clToolBar;
        this.tvError = tvError;
        // The lookup runs here instead of in bind, which is why etAmount is not a parameter and
        // can never cause the missing-view error.
        this.etAmount = ViewBindings.findChildViewById(rootView, R.id.etAmount);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmAmountCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmAmountCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params.
        // addView below does the attaching, and inflate returns the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.confirm_amount_credit_card, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmAmountCreditCardBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Example: if ivBack and tvTitle are found but tvDescription is not, id holds
            // R.id.tvDescription when the break runs, and the exception names that view.
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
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

            id = R.id.etInput;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.btnDecline;
            MaterialButton btnDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // This line is reached only when all eight lookups succeeded. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ConfirmAmountCreditCardBinding((LinearLayout) rootView, ivBack, tvTitle, tvDescription, etInput, btnDecline, btnNext, clToolBar, tvError);
        }
        // getResourceName returns the full package:type/entry name, so the message points at the
        // exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
