/*
 * Wraps the credit_item layout so a credit row can reach its header, image, progress indicator and
 * text views as final fields. inflate parses the layout without attaching it and hands the root to
 * bind. bind looks up nine ids in a fixed order and builds the binding only once each was found.
 * The first missing id is named in a thrown NullPointerException, so no field is ever null. The
 * root must be a LinearLayout, since bind casts it after the lookups.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import android.widget.TextView;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.credit_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CreditItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only text field typed as AppCompatTextView; the others below are plain TextView.
     */
    @NonNull
    public final AppCompatTextView tvHeader;

    @NonNull
    public final ImageView ivCreditImage;

    /**
     * Typed as Material's LinearProgressIndicator, so its indicator methods are available without
     * a cast.
     */
    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final TextView tvCreditName;

    @NonNull
    public final TextView tvCreditStatus;

    @NonNull
    public final TextView tvCreditRepaidAmount;

    @NonNull
    public final TextView tvCreditSecondValue;

    @NonNull
    public final TextView tvCreditSecondSubtitle;

    @NonNull
    public final TextView tvCreditAmount;

    /**
     * Private, so only bind creates instances, after all nine lookups succeed.
     */
    private CreditItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvHeader,
            @NonNull ImageView ivCreditImage,
            @NonNull LinearProgressIndicator progress,
            @NonNull TextView tvCreditName,
            @NonNull TextView tvCreditStatus,
            @NonNull TextView tvCreditRepaidAmount,
            @NonNull TextView tvCreditSecondValue,
            @NonNull TextView tvCreditSecondSubtitle,
            @NonNull TextView tvCreditAmount) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
        this.ivCreditImage = ivCreditImage;
        this.progress = progress;
        this.tvCreditName = tvCreditName;
        this.tvCreditStatus = tvCreditStatus;
        this.tvCreditRepaidAmount = tvCreditRepaidAmount;
        this.tvCreditSecondValue = tvCreditSecondValue;
        this.tvCreditSecondSubtitle = tvCreditSecondSubtitle;
        this.tvCreditAmount = tvCreditAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container LayoutParams and stays unattached until a caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's own root for bind; parent only
        // supplies LayoutParams. The addView below attaches when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.credit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditItemBinding bind(@NonNull View rootView) {
        // Declared before the labelled block so the code after it can read the last id tried.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvHeader;
            AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.ivCreditImage;
            // The assignment casts to the declared type, so a view found under this id but of
            // another class throws ClassCastException instead of being reported missing.
            ImageView ivCreditImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCreditImage == null) {
                break missingId;
            }

            id = R.id.progress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tvCreditName;
            TextView tvCreditName = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditName == null) {
                break missingId;
            }

            id = R.id.tvCreditStatus;
            TextView tvCreditStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditStatus == null) {
                break missingId;
            }

            id = R.id.tvCreditRepaidAmount;
            TextView tvCreditRepaidAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditRepaidAmount == null) {
                break missingId;
            }

            id = R.id.tvCreditSecondValue;
            TextView tvCreditSecondValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditSecondValue == null) {
                break missingId;
            }

            id = R.id.tvCreditSecondSubtitle;
            TextView tvCreditSecondSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditSecondSubtitle == null) {
                break missingId;
            }

            // Looked up last: it is named in the message only when every earlier id was found.
            id = R.id.tvCreditAmount;
            TextView tvCreditAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditAmount == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after all lookups, so a wrong root type
            // shows up as ClassCastException.
            return new CreditItemBinding((LinearLayout) rootView, tvHeader, ivCreditImage, progress, tvCreditName, tvCreditStatus, tvCreditRepaidAmount, tvCreditSecondValue, tvCreditSecondSubtitle, tvCreditAmount);
        }
        // The full package:type/entry name, e.g. ending in ":id/tvCreditAmount" when the last
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
