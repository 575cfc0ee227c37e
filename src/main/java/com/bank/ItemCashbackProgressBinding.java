/*
 * Holds typed references to the six views of item_cashback_progress: one image, four text views
 * and a Material LinearProgressIndicator. inflate creates the tree and hands it to bind. bind
 * searches below the root for each id in turn and builds the binding only when all six are found,
 * throwing otherwise. The fields are final, so the binding keeps pointing at the same views.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.item_cashback_progress: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ItemCashbackProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvAmount;

    @NonNull
    public final AppCompatTextView tvAmountDescription;

    /**
     * The view with this id must be of this type, or the assignment in bind fails with a cast
     * error.
     */
    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final AppCompatTextView tvSecondAmount;

    @NonNull
    public final AppCompatTextView tvSecondDescription;

    /**
     * Only bind builds instances. Four arguments are text views, so their order here decides which
     * field gets which view.
     */
    private ItemCashbackProgressBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvAmountDescription,
            @NonNull LinearProgressIndicator progress, @NonNull AppCompatTextView tvSecondAmount,
            @NonNull AppCompatTextView tvSecondDescription) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvAmount = tvAmount;
        this.tvAmountDescription = tvAmountDescription;
        this.progress = progress;
        this.tvSecondAmount = tvSecondAmount;
        this.tvSecondDescription = tvSecondDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCashbackProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCashbackProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater returns the layout's own root, not the parent; the parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.item_cashback_progress, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six lookups run in a fixed order, from ivIcon to tvSecondDescription. For example, if
     * progress and tvSecondAmount are both absent, the break happens at progress and only that id
     * is reported.
     */
    @NonNull
    public static ItemCashbackProgressBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tvAmount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tvAmountDescription;
            AppCompatTextView tvAmountDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountDescription == null) {
                break missingId;
            }
            id = R.id.progress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.tvSecondAmount;
            AppCompatTextView tvSecondAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondAmount == null) {
                break missingId;
            }
            id = R.id.tvSecondDescription;
            AppCompatTextView tvSecondDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondDescription == null) {
                break missingId;
            }

            // Runs only once every lookup returned a view; the cast needs the root to be a
            // LinearLayout.
            return new ItemCashbackProgressBinding((LinearLayout) rootView, ivIcon, tvAmount,
                    tvAmountDescription, progress, tvSecondAmount, tvSecondDescription);
        }
        // id holds the view whose lookup failed, and getResourceName makes it readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
