/*
 * Gives typed access to the five views of the select-value screen. Either inflate overload
 * inflates the layout and passes its root to bind, which looks the views up one id at a time. It
 * throws a NullPointerException naming the first one it cannot find, and otherwise hands all five
 * to the private constructor, which only stores them.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the SDK's select-value screen; its layout is bank_fragment_select_value, since the app holds fragment_select_value. */
/**
 * Binding for R.layout.bank_fragment_select_value: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSelectValueBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; it is read only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Bind requires an AppCompatEditText under R.id.etInput; another view class there fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final RecyclerView rvOptions;

    /**
     * Private, so bind is the only route in and every argument has passed its null check.
     */
    private FragmentSelectValueBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatEditText etInput,
            @NonNull RecyclerView rvOptions) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.etInput = etInput;
        this.rvOptions = rvOptions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true, so the layout's own root is returned and
        // not the parent; addView below attaches it and then requires a non-null parent.
        View root = inflater.inflate(R.layout.bank_fragment_select_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout or the cast before construction throws ClassCastException.
     * If both ivBack and rvOptions are absent, the message names ivBack, the earlier check.
     */
    @NonNull
    public static FragmentSelectValueBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.rvOptions;
            RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvOptions == null) {
                break missingId;
            }

            return new FragmentSelectValueBinding((LinearLayout) rootView, clToolBar, ivBack, tvTitle, etInput, rvOptions);
        }
        // getResourceName gives the package:type/entry form, so an absent etInput produces a
        // message ending in :id/etInput.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
