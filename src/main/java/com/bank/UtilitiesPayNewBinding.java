/*
 * Turns the utilities_pay_new screen's view tree into twenty-one typed view references and one
 * nested binding. inflate builds the tree and passes it to bind, which looks up each id under the
 * root in a fixed order and calls the constructor only when all succeed. The progress entry
 * differs from the rest: the view with id progress is found first and then handed to
 * ProgressBinding.bind, so that field holds a binding object, not a view. Every field is final and
 * set once, and the class keeps no other state.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.utilities_pay_new: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class UtilitiesPayNewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is ConstraintLayout so callers
     * need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnPay;

    @NonNull
    public final ConstraintLayout clCardInfo;

    @NonNull
    public final ConstraintLayout clOpenNewCard;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ShapeableImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivCardSenderBackground;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final LinearLayout llProductsContainer;

    @NonNull
    public final LinearLayout llSenderInfoBlock;

    @NonNull
    public final LinearLayout llToolbar;

    @NonNull
    public final MaterialCardView mcvButtonBlock;

    @NonNull
    public final MaterialCardView mcvCard;

    @NonNull
    public final MaterialCardView mcvCardSenderBlock;

    /**
     * Not a view but the binding built from the subtree rooted at the view with id progress; reach
     * that subtree's views through this object.
     */
    @NonNull
    public final ProgressBinding progressBinding;

    @NonNull
    public final AppCompatTextView tvAddressFirstRow;

    @NonNull
    public final AppCompatTextView tvAddressSecondRow;

    @NonNull
    public final AppCompatTextView tvCardSenderBalance;

    @NonNull
    public final AppCompatTextView tvCardSenderName;

    @NonNull
    public final AppCompatTextView tvCategoryName;

    /**
     * Declared as plain TextView, unlike the other text fields, so the lookup accepts a TextView
     * or any subclass of it under this id.
     */
    @NonNull
    public final TextView tvFee;

    @NonNull
    public final AppCompatTextView tvOpenNewCard;

    @NonNull
    public final AppCompatTextView tvTotalAmount;

    /**
     * Public, so a caller can build the binding without bind; such a caller must pass views that
     * belong to this layout, because nothing here checks them. Arguments are positional and
     * several neighbours share a type, such as three LinearLayouts and three MaterialCardViews in
     * a row. A swapped pair therefore still compiles and silently binds the wrong view.
     */
    public UtilitiesPayNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnPay,
            @NonNull ConstraintLayout clCardInfo,
            @NonNull ConstraintLayout clOpenNewCard,
            @NonNull AppCompatImageView ivBack,
            @NonNull ShapeableImageView ivBackground,
            @NonNull AppCompatImageView ivCardSenderBackground,
            @NonNull AppCompatImageView ivLogo,
            @NonNull LinearLayout llProductsContainer,
            @NonNull LinearLayout llSenderInfoBlock,
            @NonNull LinearLayout llToolbar,
            @NonNull MaterialCardView mcvButtonBlock,
            @NonNull MaterialCardView mcvCard,
            @NonNull MaterialCardView mcvCardSenderBlock,
            @NonNull ProgressBinding progressBinding,
            @NonNull AppCompatTextView tvAddressFirstRow,
            @NonNull AppCompatTextView tvAddressSecondRow,
            @NonNull AppCompatTextView tvCardSenderBalance,
            @NonNull AppCompatTextView tvCardSenderName,
            @NonNull AppCompatTextView tvCategoryName,
            @NonNull TextView tvFee,
            @NonNull AppCompatTextView tvOpenNewCard,
            @NonNull AppCompatTextView tvTotalAmount) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.clCardInfo = clCardInfo;
        this.clOpenNewCard = clOpenNewCard;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivCardSenderBackground = ivCardSenderBackground;
        this.ivLogo = ivLogo;
        this.llProductsContainer = llProductsContainer;
        this.llSenderInfoBlock = llSenderInfoBlock;
        this.llToolbar = llToolbar;
        this.mcvButtonBlock = mcvButtonBlock;
        this.mcvCard = mcvCard;
        this.mcvCardSenderBlock = mcvCardSenderBlock;
        this.progressBinding = progressBinding;
        this.tvAddressFirstRow = tvAddressFirstRow;
        this.tvAddressSecondRow = tvAddressSecondRow;
        this.tvCardSenderBalance = tvCardSenderBalance;
        this.tvCardSenderName = tvCardSenderName;
        this.tvCategoryName = tvCategoryName;
        this.tvFee = tvFee;
        this.tvOpenNewCard = tvOpenNewCard;
        this.tvTotalAmount = tvTotalAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UtilitiesPayNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the caller adds the returned root wherever
        // it needs it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UtilitiesPayNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached and added afterwards, so bind always receives this
        // layout's own root. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.utilities_pay_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UtilitiesPayNewBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups follow constructor order, so when several views are missing only the first
            // is reported. If both btnPay and tvFee are absent, the error names btnPay.
            id = R.id.btnPay;
            // findChildViewById searches below the root and returns null when nothing matches. Its
            // generic result is cast at the assignment, so a view of another class under this id
            // throws ClassCastException instead of breaking out.
            MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.clCardInfo;
            ConstraintLayout clCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (clCardInfo == null) {
                break missingId;
            }

            id = R.id.clOpenNewCard;
            ConstraintLayout clOpenNewCard = ViewBindings.findChildViewById(rootView, id);
            if (clOpenNewCard == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ShapeableImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivCardSenderBackground;
            AppCompatImageView ivCardSenderBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardSenderBackground == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llProductsContainer;
            LinearLayout llProductsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProductsContainer == null) {
                break missingId;
            }

            id = R.id.llSenderInfoBlock;
            LinearLayout llSenderInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (llSenderInfoBlock == null) {
                break missingId;
            }

            id = R.id.llToolbar;
            LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.mcvButtonBlock;
            MaterialCardView mcvButtonBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvButtonBlock == null) {
                break missingId;
            }

            id = R.id.mcvCard;
            MaterialCardView mcvCard = ViewBindings.findChildViewById(rootView, id);
            if (mcvCard == null) {
                break missingId;
            }

            id = R.id.mcvCardSenderBlock;
            MaterialCardView mcvCardSenderBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvCardSenderBlock == null) {
                break missingId;
            }

            // Found by R.id.progress, not by an id named after the field. Renaming the field
            // leaves the lookup unchanged; changing the id in the layout does not.
            id = R.id.progress;
            View progressBinding = ViewBindings.findChildViewById(rootView, id);
            if (progressBinding == null) {
                break missingId;
            }
            // Runs only after the progress view is known to exist. If ProgressBinding.bind throws,
            // it does so before tvAddressFirstRow and the later views are looked up.
            ProgressBinding binding_progressBinding = ProgressBinding.bind(progressBinding);

            id = R.id.tvAddressFirstRow;
            AppCompatTextView tvAddressFirstRow = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressFirstRow == null) {
                break missingId;
            }

            id = R.id.tvAddressSecondRow;
            AppCompatTextView tvAddressSecondRow = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressSecondRow == null) {
                break missingId;
            }

            id = R.id.tvCardSenderBalance;
            AppCompatTextView tvCardSenderBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSenderBalance == null) {
                break missingId;
            }

            id = R.id.tvCardSenderName;
            AppCompatTextView tvCardSenderName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSenderName == null) {
                break missingId;
            }

            id = R.id.tvCategoryName;
            AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            id = R.id.tvFee;
            TextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tvOpenNewCard;
            AppCompatTextView tvOpenNewCard = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenNewCard == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeed. The cast to ConstraintLayout comes
            // last, so a root of another type fails even though every child was found.
            return new UtilitiesPayNewBinding((ConstraintLayout) rootView, btnPay, clCardInfo, clOpenNewCard, ivBack, ivBackground, ivCardSenderBackground, ivLogo, llProductsContainer, llSenderInfoBlock, llToolbar, mcvButtonBlock, mcvCard, mcvCardSenderBlock, binding_progressBinding, tvAddressFirstRow, tvAddressSecondRow, tvCardSenderBalance, tvCardSenderName, tvCategoryName, tvFee, tvOpenNewCard, tvTotalAmount);
        }
        // getResourceName returns the package:type/entry form, so a missing tvFee gives a message
        // ending in id/tvFee. The failure surfaces as a NullPointerException, which is what a
        // caller must catch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
