package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_select_exchange_currency: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSelectExchangeCurrencyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView mcvExchangeActions;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    @NonNull
    public final LinearLayout llHeaderBlock;

    private FragmentSelectExchangeCurrencyBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView mcvExchangeActions,
            @NonNull AppCompatImageView ivCardBackground,
            @NonNull LinearLayout llHeaderBlock) {
        this.rootView = rootView;
        this.mcvExchangeActions = mcvExchangeActions;
        this.ivCardBackground = ivCardBackground;
        this.llHeaderBlock = llHeaderBlock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectExchangeCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectExchangeCurrencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_exchange_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectExchangeCurrencyBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.mcvExchangeActions;
            MaterialCardView mcvExchangeActions = ViewBindings.findChildViewById(rootView, id);
            if (mcvExchangeActions == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.llHeaderBlock;
            LinearLayout llHeaderBlock = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderBlock == null) {
                break missingId;
            }

            return new FragmentSelectExchangeCurrencyBinding((LinearLayout) rootView, mcvExchangeActions, ivCardBackground, llHeaderBlock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
