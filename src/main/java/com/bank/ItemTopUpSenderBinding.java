/*
 * Wraps a view tree inflated from item_top_up_sender in one object with a typed field per view; it
 * uses the same eight ids and view types as ItemCardInfoBaseBinding. Either inflate overload
 * creates the tree and calls bind, and bind may also be called on a root built elsewhere. bind
 * checks the views in declared order and builds the binding only after the last check passes, so
 * no half-filled binding can exist.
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

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.item_top_up_sender: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ItemTopUpSenderBinding implements ViewBinding {
    /**
     * Kept private behind getRoot; holds the exact view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ConstraintLayout clLogoBlock;

    @NonNull
    public final LinearLayout llInfoBlock;

    @NonNull
    public final AppCompatTextView tvCardName;

    @NonNull
    public final AppCompatTextView tvCardNumber;

    @NonNull
    public final AppCompatTextView tvCardBalance;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    /**
     * Only bind calls this. The arguments include five text views, two image views and two
     * layouts, so the order at the call site is what puts each view in its field.
     */
    private ItemTopUpSenderBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull ConstraintLayout clLogoBlock,
            @NonNull LinearLayout llInfoBlock,
            @NonNull AppCompatTextView tvCardName,
            @NonNull AppCompatTextView tvCardNumber,
            @NonNull AppCompatTextView tvCardBalance,
            @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatImageView ivCardBackground) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.clLogoBlock = clLogoBlock;
        this.llInfoBlock = llInfoBlock;
        this.tvCardName = tvCardName;
        this.tvCardNumber = tvCardNumber;
        this.tvCardBalance = tvCardBalance;
        this.ivIcon = ivIcon;
        this.ivCardBackground = ivCardBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopUpSenderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached tree with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopUpSenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself; passing the parent still
        // lets it build layout params for that root.
        View root = inflater.inflate(R.layout.item_top_up_sender, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: the lookups stop at the first absent id, and the later ones are not searched.
     */
    @NonNull
    public static ItemTopUpSenderBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.clLogoBlock;
            ConstraintLayout clLogoBlock = ViewBindings.findChildViewById(rootView, id);
            if (clLogoBlock == null) {
                break missingId;
            }

            id = R.id.llInfoBlock;
            LinearLayout llInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (llInfoBlock == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.tvCardBalance;
            AppCompatTextView tvCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBalance == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            // All eight views are non-null at this point, matching their @NonNull fields.
            return new ItemTopUpSenderBinding((LinearLayout) rootView, tvTitle, clLogoBlock, llInfoBlock, tvCardName, tvCardNumber, tvCardBalance, ivIcon, ivCardBackground);
        }
        // Only reached by a break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException whose message is the resource name appended to a
        // fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
