/*
 * Gives typed access to the fourteen views of the deposit_success layout that its users read,
 * under a LinearLayout root. Both inflate forms end in bind. bind checks each id in turn and
 * builds the binding only when all fourteen are found; otherwise it throws a NullPointerException
 * that names the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.deposit_success: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DepositSuccessBinding implements ViewBinding {
    /**
     * The layout's root as returned by getRoot: the very view that bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final MaterialButton btnCreateTemplate;

    @NonNull
    public final MaterialCardView dialogCard;

    @NonNull
    public final MaterialCardView cardInfoBlock;

    @NonNull
    public final AppCompatTextView tvTotalAmount;

    @NonNull
    public final AppCompatTextView tvFee;

    @NonNull
    public final LinearLayout productsContainer;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvMaskedNumber;

    @NonNull
    public final AppCompatTextView tvAmount;

    /**
     * Called only from bind once every view is found, so none of these arguments is ever null.
     */
    private DepositSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull AppCompatImageView ivIcon,
            @NonNull MaterialButton btnDone,
            @NonNull MaterialButton btnCreateTemplate,
            @NonNull MaterialCardView dialogCard,
            @NonNull MaterialCardView cardInfoBlock,
            @NonNull AppCompatTextView tvTotalAmount,
            @NonNull AppCompatTextView tvFee,
            @NonNull LinearLayout productsContainer,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvMaskedNumber,
            @NonNull AppCompatTextView tvAmount) {
        // Fields are final and set once here, so a binding's views never change after bind returns
        // it.
        this.rootView = rootView;
        this.blurView = blurView;
        this.ivIcon = ivIcon;
        this.btnDone = btnDone;
        this.btnCreateTemplate = btnCreateTemplate;
        this.dialogCard = dialogCard;
        this.cardInfoBlock = cardInfoBlock;
        this.tvTotalAmount = tvTotalAmount;
        this.tvFee = tvFee;
        this.productsContainer = productsContainer;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvMaskedNumber = tvMaskedNumber;
        this.tvAmount = tvAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is returned without being attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching, so that inflate returns this layout's own root. When
        // attachToParent is true the root is added by hand below, which needs a non-null parent or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.deposit_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the same root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static DepositSuccessBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so at a break it names the view that ended the block.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Order matters only for the error: the first absent id in this sequence is the one
            // reported. For example, a layout without tvFee and tvAmount fails at tvFee, the
            // eighth check, and tvAmount is never looked up.
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnCreateTemplate;
            MaterialButton btnCreateTemplate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateTemplate == null) {
                break missingId;
            }

            id = R.id.dialogCard;
            MaterialCardView dialogCard = ViewBindings.findChildViewById(rootView, id);
            if (dialogCard == null) {
                break missingId;
            }

            id = R.id.cardInfoBlock;
            MaterialCardView cardInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoBlock == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.productsContainer;
            // The lookup result is assigned to LinearLayout here, so a view of any other class
            // under productsContainer throws a ClassCastException on this line.
            LinearLayout productsContainer = ViewBindings.findChildViewById(rootView, id);
            if (productsContainer == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvMaskedNumber;
            AppCompatTextView tvMaskedNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMaskedNumber == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            // All fourteen views are non-null here. The cast of the root to LinearLayout is the
            // last check that can fail.
            return new DepositSuccessBinding((LinearLayout) rootView, blurView, ivIcon, btnDone, btnCreateTemplate, dialogCard, cardInfoBlock, tvTotalAmount, tvFee, productsContainer, ivLogo, tvTitle, tvSubtitle, tvMaskedNumber, tvAmount);
        }
        // The numeric id is turned back into its resource name, so the message names the view the
        // layout lacks rather than printing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any binding exists, so a caller never receives a half-filled
        // DepositSuccessBinding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
