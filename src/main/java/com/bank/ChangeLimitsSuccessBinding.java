/*
 * Ties the change_limits_success layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up ten views inside the root in a fixed order and stops at the first one
 * missing. A full set goes to the private constructor, and the object only holds references from
 * then on, so each field keeps pointing at the same view for the life of the binding. A missing
 * view becomes a NullPointerException that names its resource id, so no field is ever left null.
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
 * Binding for R.layout.change_limits_success: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ChangeLimitsSuccessBinding implements ViewBinding {
    /**
     * The inflated layout root: private, read through getRoot, and of the type that bind casts it
     * to.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.blurView. Like every public view field here, it is non-null once bind
     * returns, because bind throws instead of storing a null.
     */
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final AppCompatImageView ivTint;

    @NonNull
    public final MaterialCardView dialogCard;

    @NonNull
    public final MaterialCardView cardInfoBlock;

    @NonNull
    public final AppCompatImageView ivLimitLogo;

    @NonNull
    public final AppCompatTextView tvCardName;

    @NonNull
    public final AppCompatTextView tvLimitValue;

    @NonNull
    public final AppCompatTextView tvLimitBottom;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes the views in the order the fields
     * are declared.
     */
    private ChangeLimitsSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull MaterialButton btnDone,
            @NonNull AppCompatImageView ivTint,
            @NonNull MaterialCardView dialogCard,
            @NonNull MaterialCardView cardInfoBlock,
            @NonNull AppCompatImageView ivLimitLogo,
            @NonNull AppCompatTextView tvCardName,
            @NonNull AppCompatTextView tvLimitValue,
            @NonNull AppCompatTextView tvLimitBottom,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.btnDone = btnDone;
        this.ivTint = ivTint;
        this.dialogCard = dialogCard;
        this.cardInfoBlock = cardInfoBlock;
        this.ivLimitLogo = ivLimitLogo;
        this.tvCardName = tvCardName;
        this.tvLimitValue = tvLimitValue;
        this.tvLimitBottom = tvLimitBottom;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ChangeLimitsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeLimitsSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater builds layout params that fit it, while
        // attachToRoot stays false; attaching happens in the next step, and bind runs on the same
        // root either way.
        View root = inflater.inflate(R.layout.change_limits_success, parent, false);
        // If attachToParent is true, parent must be non-null, or addView is called on null and
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere. The root must be a LinearLayout, or the cast at the
     * end throws ClassCastException after every lookup has succeeded.
     */
    @NonNull
    public static ChangeLimitsSuccessBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it names the view that was not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.blurView;
            // findChildViewById searches the root's descendants, so a view with this id must sit
            // inside the root and cannot be the root itself.
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.ivTint;
            AppCompatImageView ivTint = ViewBindings.findChildViewById(rootView, id);
            if (ivTint == null) {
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

            id = R.id.ivLimitLogo;
            AppCompatImageView ivLimitLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLimitLogo == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tvLimitValue;
            AppCompatTextView tvLimitValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitValue == null) {
                break missingId;
            }

            id = R.id.tvLimitBottom;
            AppCompatTextView tvLimitBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitBottom == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups have found their view.
            return new ChangeLimitsSuccessBinding((LinearLayout) rootView, blurView, btnDone, ivTint, dialogCard, cardInfoBlock, ivLimitLogo, tvCardName, tvLimitValue, tvLimitBottom, tvTitle);
        }
        // getResourceName returns the full package:id/name form, so a missing btnDone gives a
        // message ending in id/btnDone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
