/*
 * Binds the views of R.layout.fragment_all_exchange_currencies, whose root is a ConstraintLayout,
 * to typed fields. The inflate overloads create the tree and pass it to bind; bind looks up six
 * children by id in a fixed order, stops at the first absent one and reports it, and builds the
 * binding only when all six are present. The constructor is public and stores whatever it is
 * given, so a caller using it directly skips those lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_all_exchange_currencies: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentAllExchangeCurrenciesBinding implements ViewBinding {
    /**
     * The root as passed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ShapeableImageView ivCardBackground;

    @NonNull
    public final LinearLayout llHeaderBlock;

    @NonNull
    public final RecyclerView rvCurrencyType;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ViewPager2 vpCurrency;

    /**
     * Stores the seven references as given, checking neither them nor whether they share one tree.
     */
    public FragmentAllExchangeCurrenciesBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull ShapeableImageView ivCardBackground,
            @NonNull LinearLayout llHeaderBlock,
            @NonNull RecyclerView rvCurrencyType,
            @NonNull AppCompatTextView tvTitle,
            @NonNull ViewPager2 vpCurrency) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCardBackground = ivCardBackground;
        this.llHeaderBlock = llHeaderBlock;
        this.rvCurrencyType = rvCurrencyType;
        this.tvTitle = tvTitle;
        this.vpCurrency = vpCurrency;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllExchangeCurrenciesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllExchangeCurrenciesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the root is attached only by the explicit addView,
        // and only when attachToParent is true; parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_all_exchange_currencies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllExchangeCurrenciesBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in this order, so when several views are missing the exception names the
            // earliest, starting with ivBack, then ivCardBackground, and so on.
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            ShapeableImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.llHeaderBlock;
            LinearLayout llHeaderBlock = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderBlock == null) {
                break missingId;
            }

            id = R.id.rvCurrencyType;
            RecyclerView rvCurrencyType = ViewBindings.findChildViewById(rootView, id);
            if (rvCurrencyType == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vpCurrency;
            // vpCurrency is the last check; once it passes, all six locals are non-null.
            ViewPager2 vpCurrency = ViewBindings.findChildViewById(rootView, id);
            if (vpCurrency == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a ConstraintLayout.
            return new FragmentAllExchangeCurrenciesBinding((ConstraintLayout) rootView, ivBack, ivCardBackground, llHeaderBlock, rvCurrencyType, tvTitle, vpCurrency);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // itself throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
