/*
 * Gives typed access to the views of the cash credit calculator layout: a back icon, title and
 * description texts, an amount field, error and program texts, two LinearLayout containers and a
 * next button. Both inflate overloads end in bind. bind looks up nine ids under the root in field
 * order and builds the binding only when all are found. Otherwise it throws, naming the first id
 * that was missing. Fields are final and set only by the private constructor.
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
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_cash_credit_calculator: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCashCreditCalculatorBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the view it receives, so that view must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    /**
     * etAmount and tvError are separate views found by separate ids; nothing here links one to the
     * other.
     */
    @NonNull
    public final AppCompatEditText etAmount;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvProgram;

    @NonNull
    public final LinearLayout llCheckBoxes;

    @NonNull
    public final LinearLayout llHyperlinks;

    @NonNull
    public final MaterialButton btnNext;

    private FragmentCashCreditCalculatorBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatEditText etAmount,
            @NonNull AppCompatTextView tvError,
            @NonNull AppCompatTextView tvProgram,
            @NonNull LinearLayout llCheckBoxes,
            @NonNull LinearLayout llHyperlinks,
            @NonNull MaterialButton btnNext) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.etAmount = etAmount;
        this.tvError = tvError;
        this.tvProgram = tvProgram;
        this.llCheckBoxes = llCheckBoxes;
        this.llHyperlinks = llHyperlinks;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCashCreditCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root without parent-based layout
        // params until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCashCreditCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in this call so the returned view is the layout's own root. With
        // attach true, inflate would hand back the parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.fragment_cash_credit_calculator, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, in which case parent must be non-null or
            // this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCashCreditCalculatorBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivBack;
            // Each lookup sets id first, so after any break id names the view that was not found.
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

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvProgram;
            AppCompatTextView tvProgram = ViewBindings.findChildViewById(rootView, id);
            if (tvProgram == null) {
                break missingId;
            }

            id = R.id.llCheckBoxes;
            LinearLayout llCheckBoxes = ViewBindings.findChildViewById(rootView, id);
            if (llCheckBoxes == null) {
                break missingId;
            }

            id = R.id.llHyperlinks;
            LinearLayout llHyperlinks = ViewBindings.findChildViewById(rootView, id);
            if (llHyperlinks == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // Reached only after all nine lookups return non-null, which is why every field can be
            // marked NonNull.
            return new FragmentCashCreditCalculatorBinding((LinearLayout) rootView, ivBack, tvTitle, tvDescription, etAmount, tvError, tvProgram, llCheckBoxes, llHyperlinks, btnNext);
        }
        // For example, if etAmount is missing, ivBack, tvTitle and tvDescription are found, id
        // holds R.id.etAmount, and the later five lookups are skipped before the message is built
        // from that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
