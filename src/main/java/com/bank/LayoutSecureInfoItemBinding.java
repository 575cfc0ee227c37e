/*
 * Wraps an inflated secure-info row, a LinearLayout with a title and an info text, behind typed
 * fields. inflate builds the tree and calls bind, which looks up both children by id. bind throws
 * a NullPointerException naming the first one missing, and otherwise builds the binding.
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
import android.widget.TextView;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.layout_secure_info_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LayoutSecureInfoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Typed as plain TextView, while title is AppCompatTextView. bind assigns the lookup to that
     * type, so the view with this id must be a TextView.
     */
    @NonNull
    public final TextView tvInfo;

    private LayoutSecureInfoItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView title,
            @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.title = title;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSecureInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSecureInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent contributes layout params only; attaching is left to
        // the next step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_secure_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSecureInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // title is checked before tvInfo, so if both are missing, the message names title.
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // Reached with both views found; the root must be a LinearLayout for this cast.
            return new LayoutSecureInfoItemBinding((LinearLayout) rootView, title, tvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
