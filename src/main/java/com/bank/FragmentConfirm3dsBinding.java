/*
 * Gives typed access to the views of the fragment_confirm_3ds layout. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an existing root
 * straight to bind. bind finds each required view below the root in a fixed order and wraps the
 * view with id progressLayout in its own ProgressBinding. It then hands everything to the private
 * constructor, so an instance exists only once all fourteen lookups have succeeded. If any view is
 * absent, bind throws instead of returning, naming the first id it could not find.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_confirm_3ds: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentConfirm3dsBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the passed view to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatImageView ivConfirm3DsLogo;

    @NonNull
    public final AppCompatTextView tvTransactionTitle;

    @NonNull
    public final AppCompatTextView tvMerchantName;

    @NonNull
    public final AppCompatTextView tvFee;

    @NonNull
    public final AppCompatTextView tvTransactionAmount;

    @NonNull
    public final ShapeableImageView ivCardBackground;

    @NonNull
    public final AppCompatTextView tvBalanceTitle;

    @NonNull
    public final AppCompatTextView tvBalance;

    @NonNull
    public final AppCompatTextView tvCardNumber;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnDecline;

    /**
     * Only the ProgressBinding built from the view with id progressLayout is kept, not that view
     * itself, so callers reach the progress views through this binding.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    /**
     * Private, so instances come only from bind, which has already found every argument before
     * calling it.
     */
    private FragmentConfirm3dsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatImageView ivConfirm3DsLogo,
            @NonNull AppCompatTextView tvTransactionTitle,
            @NonNull AppCompatTextView tvMerchantName,
            @NonNull AppCompatTextView tvFee,
            @NonNull AppCompatTextView tvTransactionAmount,
            @NonNull ShapeableImageView ivCardBackground,
            @NonNull AppCompatTextView tvBalanceTitle,
            @NonNull AppCompatTextView tvBalance,
            @NonNull AppCompatTextView tvCardNumber,
            @NonNull MaterialButton btnConfirm,
            @NonNull MaterialButton btnDecline,
            @NonNull ProgressBinding progressLayout) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvDate = tvDate;
        this.ivConfirm3DsLogo = ivConfirm3DsLogo;
        this.tvTransactionTitle = tvTransactionTitle;
        this.tvMerchantName = tvMerchantName;
        this.tvFee = tvFee;
        this.tvTransactionAmount = tvTransactionAmount;
        this.ivCardBackground = ivCardBackground;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvBalance = tvBalance;
        this.tvCardNumber = tvCardNumber;
        this.btnConfirm = btnConfirm;
        this.btnDecline = btnDecline;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has no parent from which to build the root's layout params, and
     * the root is not attached anywhere; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentConfirm3dsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach forced to false so the inflater can still use parent to build the
     * root's layout params, then attaches with addView only when asked; attachToParent true needs
     * a non-null parent, since addView is called on it.
     */
    @NonNull
    public static FragmentConfirm3dsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_confirm_3ds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirm3dsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that its last value is still readable after a
        // break.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivClose;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself; because the result lands in a typed local, a view with this id but another
            // class throws ClassCastException here instead of yielding null.
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.ivConfirm3DsLogo;
            AppCompatImageView ivConfirm3DsLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirm3DsLogo == null) {
                break missingId;
            }

            id = R.id.tvTransactionTitle;
            AppCompatTextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionTitle == null) {
                break missingId;
            }

            id = R.id.tvMerchantName;
            AppCompatTextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantName == null) {
                break missingId;
            }

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tvTransactionAmount;
            AppCompatTextView tvTransactionAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionAmount == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            ShapeableImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.tvBalanceTitle;
            AppCompatTextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceTitle == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnDecline;
            MaterialButton btnDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Reached only after the progressLayout view is found; the view is passed to
            // ProgressBinding.bind, and only the resulting binding is stored.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            // The cast needs a LinearLayout root; any other root type throws ClassCastException
            // here, after all lookups have succeeded.
            return new FragmentConfirm3dsBinding((LinearLayout) rootView, ivClose, tvDate, ivConfirm3DsLogo, tvTransactionTitle, tvMerchantName, tvFee, tvTransactionAmount, ivCardBackground, tvBalanceTitle, tvBalance, tvCardNumber, btnConfirm, btnDecline, binding_progressLayout);
        }
        // Example: if ivClose is found but tvDate is not, the block is left with id equal to
        // R.id.tvDate, and getResourceName turns it into the full package:type/entry name, so the
        // message ends in the form "<package>:id/tvDate".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers that want to handle it
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
