/*
 * Binds the credit marketing info layout, a LinearLayout root holding a logo image and a text.
 * inflate creates the tree and forwards it to bind. bind looks up ivLogo and then tvText by id.
 * The first absent view ends the lookup block and is named in the NullPointerException thrown
 * after it.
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

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.layout_credit_marketing_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LayoutCreditMarketingInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvText;

    private LayoutCreditMarketingInfoBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvText) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCreditMarketingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCreditMarketingInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root gets matching layout parameters. The root joins
        // parent in the next step when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_credit_marketing_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCreditMarketingInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // This lookup is reached only when ivLogo was found, so if both views are absent the
            // error names ivLogo alone.
            id = R.id.tvText;
            AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new LayoutCreditMarketingInfoBinding((LinearLayout) rootView, ivLogo, tvText);
        }
        // getResourceName gives the full package:type/entry form, so the message ends in something
        // like "id/tvText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
