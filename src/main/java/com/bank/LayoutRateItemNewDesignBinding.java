/*
 * Wraps an inflated currency-rate row, a LinearLayout with a logo and three text views for
 * currency, buy and sale, behind typed fields. The inflate overloads build the tree and pass it to
 * bind, which looks up the children in a fixed order. It throws a NullPointerException naming the
 * first child not found, and otherwise builds the binding through the private constructor.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.layout_rate_item_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LayoutRateItemNewDesignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvSale;

    @NonNull
    public final AppCompatTextView tvCurrency;

    @NonNull
    public final AppCompatTextView tvBuy;

    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * Arguments arrive in bind's lookup order: ivLogo, tvBuy, tvCurrency, tvSale. Three share the
     * type AppCompatTextView, so mixing up tvBuy and tvSale would compile and swap those two
     * views.
     */
    private LayoutRateItemNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvBuy,
            @NonNull AppCompatTextView tvCurrency,
            @NonNull AppCompatTextView tvSale) {
        this.tvSale = tvSale;
        this.tvCurrency = tvCurrency;
        this.tvBuy = tvBuy;
        this.ivLogo = ivLogo;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRateItemNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout params are not derived from a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRateItemNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent shape the root's layout params
        // without adding the root. addView below attaches only on request, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.layout_rate_item_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRateItemNewDesignBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Lookups stop at the first failure. If tvBuy and tvSale were both missing, the message
        // would name tvBuy, since it is checked first.
        AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
        if (ivLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivLogo)));
        }
        AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, R.id.tvBuy);
        if (tvBuy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvBuy)));
        }
        AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, R.id.tvCurrency);
        if (tvCurrency == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvCurrency)));
        }
        AppCompatTextView tvSale = ViewBindings.findChildViewById(rootView, R.id.tvSale);
        if (tvSale == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvSale)));
        }
        // Reached only when all four views are found; a root that is not a LinearLayout fails the
        // cast here.
        return new LayoutRateItemNewDesignBinding((LinearLayout) rootView, ivLogo, tvBuy, tvCurrency, tvSale);
    }
}
