/*
 * Turns the utilities_success view tree into typed references. inflate builds the tree, and bind
 * checks sixteen ids in a fixed order. bind then passes nine of the found views to the
 * constructor, which looks up the other seven again under the root. On the bind path every field
 * is therefore non-null, because each second lookup repeats one that already succeeded on the same
 * tree. Through the public constructor those seven fields get no such check.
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
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;
import eightbitlab.com.blurview.BlurView;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.utilities_success: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class UtilitiesSuccessBinding implements ViewBinding {
    /**
     * Private and returned by getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final MaterialButton btnCreateTemplate;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final MaterialCardView cardInfoBlock;

    @NonNull
    public final MaterialCardView materialCardView2;

    @NonNull
    public final AppCompatTextView tvTotalAmount;

    @NonNull
    public final AppCompatTextView tvFee;

    /**
     * First of the seven fields that the constructor fills by its own lookup rather than from an
     * argument.
     */
    @NonNull
    public final MaterialCardView dialogCard;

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
     * Public, so a caller can skip bind and pass the nine views directly. The seven self-filled
     * fields are then null if the root lacks their ids, because the constructor's lookups are not
     * checked.
     */
    public UtilitiesSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull BlurView blurView,
            @NonNull MaterialButton btnDone,
            @NonNull MaterialButton btnCreateTemplate,
            @NonNull AppCompatImageView ivIcon,
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialCardView cardInfoBlock,
            @NonNull MaterialCardView materialCardView2,
            @NonNull AppCompatTextView tvTotalAmount,
            @NonNull AppCompatTextView tvFee) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.btnDone = btnDone;
        this.btnCreateTemplate = btnCreateTemplate;
        this.ivIcon = ivIcon;
        this.linearLayout = linearLayout;
        this.cardInfoBlock = cardInfoBlock;
        this.materialCardView2 = materialCardView2;
        this.tvTotalAmount = tvTotalAmount;
        this.tvFee = tvFee;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.dialogCard = ViewBindings.findChildViewById(rootView, R.id.dialogCard);
        this.productsContainer = ViewBindings.findChildViewById(rootView, R.id.productsContainer);
        this.ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
        this.tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        this.tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
        this.tvMaskedNumber = ViewBindings.findChildViewById(rootView, R.id.tvMaskedNumber);
        this.tvAmount = ViewBindings.findChildViewById(rootView, R.id.tvAmount);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UtilitiesSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent and false, so the caller attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UtilitiesSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so bind always gets this layout's root.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.utilities_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UtilitiesSuccessBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // This order decides which id a failure reports. With both blurView and tvAmount
            // missing, the message names blurView.
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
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

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.cardInfoBlock;
            MaterialCardView cardInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoBlock == null) {
                break missingId;
            }

            id = R.id.materialCardView2;
            MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView2 == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvFee;
            // Typed AppCompatTextView here, whereas UtilitiesPayNewBinding declares its tvFee as
            // TextView. A plain TextView under this id throws ClassCastException at this
            // assignment.
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            // The lookups from here to tvAmount find views the constructor does not take as
            // arguments. Their results are only null-checked, and the constructor finds the same
            // views again.
            id = R.id.dialogCard;
            MaterialCardView dialogCard = ViewBindings.findChildViewById(rootView, id);
            if (dialogCard == null) {
                break missingId;
            }

            id = R.id.productsContainer;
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

            // Only the nine argument views are passed; the values found for dialogCard through
            // tvAmount are dropped. The cast comes after all sixteen checks, so a root of another
            // type fails with ClassCastException rather than a missing-view error.
            return new UtilitiesSuccessBinding((ConstraintLayout) rootView, blurView, btnDone, btnCreateTemplate, ivIcon, linearLayout, cardInfoBlock, materialCardView2, tvTotalAmount, tvFee);
        }
        // The id left by the failed lookup becomes a package:type/entry name, so a missing tvTitle
        // gives a message ending in id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
