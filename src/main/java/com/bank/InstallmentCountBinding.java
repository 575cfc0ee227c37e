/*
 * Wraps the installment payment-count screen and exposes its ten bound views, among them ivMinus,
 * ivPlus and btnContinue, as typed fields. inflate creates the view tree, and bind walks the ten
 * ids in a fixed order, keeping each found view in a local. Only when all ten are present does it
 * build the binding. A missing id ends the walk at once, and the NullPointerException names that
 * id, so only the first absent view is reported even when several are missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_set_payment_count_installment_new: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class InstallmentCountBinding implements ViewBinding {
    /**
     * Private and reached through getRoot. It is the same object passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvAmountHeader;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final AppCompatTextView tvCountMonth;

    @NonNull
    public final AppCompatTextView tvInstallmentAmount;

    @NonNull
    public final AppCompatTextView tvPaymentsCount;

    @NonNull
    public final AppCompatImageView ivMinus;

    @NonNull
    public final AppCompatImageView ivPlus;

    @NonNull
    public final AppCompatTextView tvAmountDescription;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * The constructor is private, so bind is the only way to build a binding, and bind passes a
     * found view for every parameter.
     */
    private InstallmentCountBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvAmountHeader,
            @NonNull MaterialButton btnContinue,
            @NonNull AppCompatTextView tvCountMonth,
            @NonNull AppCompatTextView tvInstallmentAmount,
            @NonNull AppCompatTextView tvPaymentsCount,
            @NonNull AppCompatImageView ivMinus,
            @NonNull AppCompatImageView ivPlus,
            @NonNull AppCompatTextView tvAmountDescription,
            @NonNull AppCompatImageView ivBack) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.tvAmountHeader = tvAmountHeader;
        this.btnContinue = btnContinue;
        this.tvCountMonth = tvCountMonth;
        this.tvInstallmentAmount = tvInstallmentAmount;
        this.tvPaymentsCount = tvPaymentsCount;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.tvAmountDescription = tvAmountDescription;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstallmentCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstallmentCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unlike the other bindings here, the layout name does not match the class name, so this
        // id is the only link between the two.
        View root = inflater.inflate(R.layout.fragment_set_payment_count_installment_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstallmentCountBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            // id is overwritten before each lookup, so it always names the lookup in progress when
            // a break happens.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvAmountHeader;
            AppCompatTextView tvAmountHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountHeader == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.tvCountMonth;
            AppCompatTextView tvCountMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvCountMonth == null) {
                break missingId;
            }

            id = R.id.tvInstallmentAmount;
            AppCompatTextView tvInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentAmount == null) {
                break missingId;
            }

            id = R.id.tvPaymentsCount;
            AppCompatTextView tvPaymentsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentsCount == null) {
                break missingId;
            }

            id = R.id.ivMinus;
            AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            // ivMinus and ivPlus are looked up separately and both are required, so either one
            // missing makes bind fail.
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.ivPlus;
            AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.tvAmountDescription;
            AppCompatTextView tvAmountDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountDescription == null) {
                break missingId;
            }

            id = R.id.ivBack;
            // ivBack is the last lookup, so when it alone is missing, the other nine views were
            // found and are then dropped along with the exception.
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The argument order must match the constructor's ten parameters. Several parameters
            // share a type, so a swap would still compile and put views in the wrong fields.
            return new InstallmentCountBinding((LinearLayout) rootView, clToolBar, tvAmountHeader, btnContinue, tvCountMonth, tvInstallmentAmount, tvPaymentsCount, ivMinus, ivPlus, tvAmountDescription, ivBack);
        }
        // Example: with tvCountMonth and ivBack both missing, the walk stops at the fourth lookup,
        // id is R.id.tvCountMonth, and ivBack goes unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
