/*
 * Gives typed access to the views of the more_products_widget layout. inflate creates the layout,
 * and bind checks that four children are present before building the binding; otherwise it throws
 * with the name of the first missing id.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.more_products_widget: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class MoreProductsWidgetBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts rootView to ConstraintLayout, so
     * another top-level type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up among rootView's children under its own id, so it is a separate view from the
     * private top view above.
     */
    @NonNull
    public final ConstraintLayout rootViewView0;

    @NonNull
    public final ConstraintLayout clTitleBlock;

    @NonNull
    public final RecyclerView rvGetMoreProducts;

    @NonNull
    public final AppCompatTextView tvHeader;

    /**
     * Public, so code that already holds the views can build a binding directly; such a binding
     * gets none of the presence checks that bind makes.
     */
    public MoreProductsWidgetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootViewView0,
            @NonNull ConstraintLayout clTitleBlock,
            @NonNull RecyclerView rvGetMoreProducts,
            @NonNull AppCompatTextView tvHeader) {
        this.rootView = rootView;
        this.rootViewView0 = rootViewView0;
        this.clTitleBlock = clTitleBlock;
        this.rvGetMoreProducts = rvGetMoreProducts;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreProductsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreProductsWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the call returns this layout's top view rather than the
        // parent; attaching, if asked for, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.more_products_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreProductsWidgetBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break from the block leaves it naming the
        // absent view, e.g. R.id.rvGetMoreProducts when the list is missing but the two layouts
        // checked before it were found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.rootViewView0;
            ConstraintLayout rootViewView0 = ViewBindings.findChildViewById(rootView, id);
            if (rootViewView0 == null) {
                break missingId;
            }

            id = R.id.clTitleBlock;
            ConstraintLayout clTitleBlock = ViewBindings.findChildViewById(rootView, id);
            if (clTitleBlock == null) {
                break missingId;
            }

            id = R.id.rvGetMoreProducts;
            RecyclerView rvGetMoreProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvGetMoreProducts == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            return new MoreProductsWidgetBinding((ConstraintLayout) rootView, rootViewView0, clTitleBlock, rvGetMoreProducts, tvHeader);
        }
        // getResourceName gives the readable package:type/entry name for the id, and the throw
        // ensures no binding with a missing view is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
