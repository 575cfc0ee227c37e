/*
 * Binds the installment-summary layout: an email field and its block, toolbar texts, a logo, a
 * next button and six info rows that share one row binding type. bind walks the ids in a fixed
 * order and turns each found row view into an IncludeInfoRowBinding right away. It throws on the
 * first id it cannot find, and the private constructor only stores what bind built. progressLayout
 * is the one part looked up inside the constructor instead of in bind. Both inflate methods end in
 * bind, so the same checks run however the binding is made.
 */
package com.bank.creditdnepr.databinding;

import com.bank.ProgressBinding;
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
import com.bank.IncludeInfoRowBinding;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_all_info_installment_new: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentAllInfoInstallmentNewBinding implements ViewBinding {
    /**
     * Holds the root that bind cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText etEmail;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvMailTitle;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvInstallmentName;

    @NonNull
    public final AppCompatImageView ivDepositLogo;

    @NonNull
    public final AppCompatTextView tvUrl;

    /**
     * Built in the constructor from its own lookup and not handed in by bind, so bind never checks
     * for it.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final ConstraintLayout clEmail;

    /**
     * Each of the six row bindings wraps the view found under its own id. The rows share one
     * binding type but no views.
     */
    @NonNull
    public final IncludeInfoRowBinding amount;

    @NonNull
    public final IncludeInfoRowBinding sumInMonth;

    @NonNull
    public final IncludeInfoRowBinding date;

    @NonNull
    public final IncludeInfoRowBinding count;

    @NonNull
    public final IncludeInfoRowBinding cardInfo;

    @NonNull
    public final IncludeInfoRowBinding feeInfo;

    /**
     * Receives the six row bindings that bind has already built. progressLayout is not a
     * parameter.
     */
    private FragmentAllInfoInstallmentNewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText etEmail,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatTextView tvMailTitle,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvInstallmentName,
            @NonNull AppCompatImageView ivDepositLogo,
            @NonNull AppCompatTextView tvUrl,
            @NonNull ConstraintLayout clEmail,
            @NonNull IncludeInfoRowBinding amount,
            @NonNull IncludeInfoRowBinding sumInMonth,
            @NonNull IncludeInfoRowBinding date,
            @NonNull IncludeInfoRowBinding count,
            @NonNull IncludeInfoRowBinding cardInfo,
            @NonNull IncludeInfoRowBinding feeInfo) {
        this.rootView = rootView;
        this.etEmail = etEmail;
        this.clToolBar = clToolBar;
        this.tvScreenTitle = tvScreenTitle;
        this.tvMailTitle = tvMailTitle;
        this.btnNext = btnNext;
        this.ivBack = ivBack;
        this.tvInstallmentName = tvInstallmentName;
        this.ivDepositLogo = ivDepositLogo;
        this.tvUrl = tvUrl;
        this.clEmail = clEmail;
        // This lookup and wrap run after all of bind's checks have passed, so they do not go
        // through the missing-id message.
        this.progressLayout = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.progressLayout));
        this.amount = amount;
        this.sumInMonth = sumInMonth;
        this.date = date;
        this.count = count;
        this.cardInfo = cardInfo;
        this.feeInfo = feeInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllInfoInstallmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllInfoInstallmentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the parent, if given, only supplies layout params
        // until the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_all_info_installment_new, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllInfoInstallmentNewBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // etEmail is checked first, so if several views are absent, the one that comes
            // earliest in this order is reported.
            id = R.id.etEmail;
            AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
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

            id = R.id.tvMailTitle;
            AppCompatTextView tvMailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMailTitle == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvInstallmentName;
            AppCompatTextView tvInstallmentName = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentName == null) {
                break missingId;
            }

            id = R.id.ivDepositLogo;
            AppCompatImageView ivDepositLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDepositLogo == null) {
                break missingId;
            }

            id = R.id.tvUrl;
            AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvUrl == null) {
                break missingId;
            }

            id = R.id.clEmail;
            ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
            if (clEmail == null) {
                break missingId;
            }

            id = R.id.amount;
            // Row includes are looked up as plain View because only their root is needed here.
            // IncludeInfoRowBinding.bind supplies the typed children.
            View amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            // Each row is wrapped as soon as it is found, so its own binding runs before the
            // remaining rows are looked up.
            IncludeInfoRowBinding binding_amount = IncludeInfoRowBinding.bind(amount);

            id = R.id.sumInMonth;
            View sumInMonth = ViewBindings.findChildViewById(rootView, id);
            if (sumInMonth == null) {
                break missingId;
            }
            IncludeInfoRowBinding binding_sumInMonth = IncludeInfoRowBinding.bind(sumInMonth);

            id = R.id.date;
            View date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            IncludeInfoRowBinding binding_date = IncludeInfoRowBinding.bind(date);

            id = R.id.count;
            View count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }
            IncludeInfoRowBinding binding_count = IncludeInfoRowBinding.bind(count);

            id = R.id.cardInfo;
            View cardInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardInfo == null) {
                break missingId;
            }
            IncludeInfoRowBinding binding_cardInfo = IncludeInfoRowBinding.bind(cardInfo);

            // Example: if every earlier row is present but feeInfo is absent, five row bindings
            // are built and then dropped, id holds R.id.feeInfo, and the exception names it.
            id = R.id.feeInfo;
            View feeInfo = ViewBindings.findChildViewById(rootView, id);
            if (feeInfo == null) {
                break missingId;
            }
            IncludeInfoRowBinding binding_feeInfo = IncludeInfoRowBinding.bind(feeInfo);

            // This line is reached only after all sixteen lookups succeeded. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentAllInfoInstallmentNewBinding((LinearLayout) rootView, etEmail, clToolBar, tvScreenTitle, tvMailTitle, btnNext, ivBack, tvInstallmentName, ivDepositLogo, tvUrl, clEmail, binding_amount, binding_sumInMonth, binding_date, binding_count, binding_cardInfo, binding_feeInfo);
        }
        // getResourceName turns the last id tried into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
