/*
 * Binds the dialog_success_order_card layout into one object with direct references to its views.
 * Twenty-two views are required. bind looks each one up in a fixed order, stops at the first
 * missing one and throws with its resource name; otherwise it passes all of them to the private
 * constructor. The constructor then looks up nine more views itself, with no check, so those
 * fields are set from the root without bind ever asking for them. The two inflate methods inflate
 * the layout and then call bind.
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
 * Binding for R.layout.dialog_success_order_card: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class BranchBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; the cast in bind makes sure it is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The first of the twenty-two views bind requires; its type comes from the BlurView library
     * rather than the platform or AppCompat.
     */
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final MaterialCardView dialogCard;

    @NonNull
    public final MaterialCardView cardInfoBlock;

    @NonNull
    public final AppCompatImageView ivBaseIcon;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialCardView cardFirst;

    @NonNull
    public final MaterialCardView cardInfo;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvCardName;

    @NonNull
    public final MaterialCardView commentCard;

    @NonNull
    public final MaterialButton btnCreateTemplate;

    /**
     * Declared as a plain View, so any view class carrying the header id satisfies bind, and
     * callers must cast to reach anything more specific.
     */
    @NonNull
    public final View header;

    @NonNull
    public final AppCompatTextView contact;

    @NonNull
    public final AppCompatTextView tvItemTitle;

    @NonNull
    public final AppCompatTextView tvItemValue;

    @NonNull
    public final AppCompatTextView tvAmount;

    /**
     * The first of nine fields that bind never passes: they are filled inside the constructor, and
     * a layout without one of these ids still binds.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialCardView cardFrontInfo;

    @NonNull
    public final MaterialButton btnGoToDiya;

    @NonNull
    public final AppCompatImageView ivDotsPattern;

    @NonNull
    public final AppCompatTextView tvTitleAboutCards;

    @NonNull
    public final MaterialCardView cardInfoCard;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView cardNameText;

    /**
     * Private, so instances come only from bind, after its checks on the twenty-two views passed
     * in; the nine other fields are looked up inside the body.
     */
    private BranchBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull MaterialButton btnDone,
            @NonNull MaterialCardView dialogCard,
            @NonNull MaterialCardView cardInfoBlock,
            @NonNull AppCompatImageView ivBaseIcon,
            @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull MaterialButton btnConfirm,
            @NonNull MaterialButton btnCancel,
            @NonNull MaterialCardView cardFirst,
            @NonNull MaterialCardView cardInfo,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvCardName,
            @NonNull MaterialCardView commentCard,
            @NonNull MaterialButton btnCreateTemplate,
            @NonNull View header,
            @NonNull AppCompatTextView contact,
            @NonNull AppCompatTextView tvItemTitle,
            @NonNull AppCompatTextView tvItemValue,
            @NonNull AppCompatTextView tvAmount) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.btnDone = btnDone;
        this.dialogCard = dialogCard;
        this.cardInfoBlock = cardInfoBlock;
        this.ivBaseIcon = ivBaseIcon;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDescription = tvDescription;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.cardFirst = cardFirst;
        this.cardInfo = cardInfo;
        this.ivLogo = ivLogo;
        this.tvCardName = tvCardName;
        this.commentCard = commentCard;
        this.btnCreateTemplate = btnCreateTemplate;
        this.header = header;
        this.contact = contact;
        this.tvItemTitle = tvItemTitle;
        this.tvItemValue = tvItemValue;
        this.tvAmount = tvAmount;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
        // findChildViewById yields null when no view under rootView has the id, and nothing here
        // tests the result. So each of these nine fields holds null when the layout lacks its id.
        this.cardFrontInfo = ViewBindings.findChildViewById(rootView, R.id.cardFrontInfo);
        this.btnGoToDiya = ViewBindings.findChildViewById(rootView, R.id.btnGoToDiya);
        this.ivDotsPattern = ViewBindings.findChildViewById(rootView, R.id.ivDotsPattern);
        this.tvTitleAboutCards = ViewBindings.findChildViewById(rootView, R.id.tvTitleAboutCards);
        this.cardInfoCard = ViewBindings.findChildViewById(rootView, R.id.cardInfoCard);
        this.titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        this.descriptionText = ViewBindings.findChildViewById(rootView, R.id.descriptionText);
        this.cardNameText = ViewBindings.findChildViewById(rootView, R.id.cardNameText);
    }

    /**
     * Returns LinearLayout rather than View; the ViewBinding interface allows this narrower return
     * type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BranchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent: the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BranchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated is dialog_success_order_card, so every id looked up in bind and in
        // the constructor refers to that layout. parent, when given, only supplies layout params
        // here. With attachToParent true it must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_success_order_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BranchBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is assigned before each lookup so that the
        // code after the block reports the view that was actually missing.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups follow the constructor's parameter order. With several views missing, only
            // the first in this sequence is reported: if both dialogCard and tvAmount are absent,
            // the error names dialogCard.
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

            id = R.id.ivBaseIcon;
            AppCompatImageView ivBaseIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBaseIcon == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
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

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.cardFirst;
            MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
            if (cardFirst == null) {
                break missingId;
            }

            id = R.id.cardInfo;
            MaterialCardView cardInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardInfo == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.commentCard;
            MaterialCardView commentCard = ViewBindings.findChildViewById(rootView, id);
            if (commentCard == null) {
                break missingId;
            }

            id = R.id.btnCreateTemplate;
            MaterialButton btnCreateTemplate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateTemplate == null) {
                break missingId;
            }

            id = R.id.header;
            // Fetched as a plain View, so this check tests only that the id exists, whatever its
            // view class.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.contact;
            AppCompatTextView contact = ViewBindings.findChildViewById(rootView, id);
            if (contact == null) {
                break missingId;
            }

            id = R.id.tvItemTitle;
            AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            id = R.id.tvItemValue;
            AppCompatTextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tvItemValue == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups succeed. The argument order must match the
            // constructor's parameter list: many neighbours share a type, such as the runs of
            // AppCompatTextView and MaterialButton, so a swap would still compile.
            return new BranchBinding((LinearLayout) rootView, blurView, btnDone, dialogCard, cardInfoBlock, ivBaseIcon, ivIcon, tvTitle, tvSubtitle, tvDescription, btnConfirm, btnCancel, cardFirst, cardInfo, ivLogo, tvCardName, commentCard, btnCreateTemplate, header, contact, tvItemTitle, tvItemValue, tvAmount);
        }
        // Reads the resource name of the last id assigned, which is the one whose lookup came back
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing was dereferenced here; the NullPointerException is thrown on purpose, and its
        // message tells which required view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
