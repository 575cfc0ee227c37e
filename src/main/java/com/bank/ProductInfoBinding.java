/*
 * Gives typed access to the four views of the product_info layout, whose root is a LinearLayout.
 * Callers get an instance either from inflate, which builds the layout and hands its root to bind,
 * or from bind on a view tree they already have. bind looks up each view in a fixed order and
 * fails on the first one that is absent. The private constructor only stores what bind found.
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
 * Binding for R.layout.product_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ProductInfoBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts the given view to LinearLayout, so a
     * root of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvReceiverName;

    @NonNull
    public final AppCompatTextView tvReceiverIban;

    @NonNull
    public final AppCompatTextView tvReceiverEgrpou;

    @NonNull
    public final AppCompatImageView ivClose;

    private ProductInfoBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvReceiverName,
            @NonNull AppCompatTextView tvReceiverIban,
            @NonNull AppCompatTextView tvReceiverEgrpou,
            @NonNull AppCompatImageView ivClose) {
        this.rootView = rootView;
        this.tvReceiverName = tvReceiverName;
        this.tvReceiverIban = tvReceiverIban;
        this.tvReceiverEgrpou = tvReceiverEgrpou;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent. The
        // parent, when given, still supplies the layout params for that root.
        View root = inflater.inflate(R.layout.product_info, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Example: if tvReceiverName and tvReceiverIban are found but tvReceiverEgrpou is not,
            // the break leaves id at R.id.tvReceiverEgrpou, and ivClose is never searched.
            id = R.id.tvReceiverName;
            AppCompatTextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverName == null) {
                break missingId;
            }

            id = R.id.tvReceiverIban;
            AppCompatTextView tvReceiverIban = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverIban == null) {
                break missingId;
            }

            id = R.id.tvReceiverEgrpou;
            AppCompatTextView tvReceiverEgrpou = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverEgrpou == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Reached only once all four lookups have returned non-null views, which is what lets
            // the fields be marked NonNull.
            return new ProductInfoBinding((LinearLayout) rootView, tvReceiverName, tvReceiverIban, tvReceiverEgrpou, ivClose);
        }
        // Turns the saved id into its full resource name, such as package:id/ivClose, so the
        // exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
