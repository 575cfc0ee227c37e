package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_referral_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentReferralInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View applyDesign;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final View bindInfo;

    @NonNull
    public final ConstraintLayout clToolBar;

    private FragmentReferralInfoBinding(@NonNull LinearLayout rootView,
            @NonNull View applyDesign,
            @NonNull AppCompatImageView ivBack,
            @NonNull View bindInfo,
            @NonNull ConstraintLayout clToolBar) {
        this.rootView = rootView;
        this.applyDesign = applyDesign;
        this.ivBack = ivBack;
        this.bindInfo = bindInfo;
        this.clToolBar = clToolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReferralInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReferralInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_referral_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReferralInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.applyDesign;
            View applyDesign = ViewBindings.findChildViewById(rootView, id);
            if (applyDesign == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.bindInfo;
            View bindInfo = ViewBindings.findChildViewById(rootView, id);
            if (bindInfo == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            return new FragmentReferralInfoBinding((LinearLayout) rootView, applyDesign, ivBack, bindInfo, clToolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
