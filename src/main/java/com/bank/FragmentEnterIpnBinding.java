package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_enter_ipn: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentEnterIpnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton view1;

    @NonNull
    public final ConstraintLayout view2;

    @NonNull
    public final AppCompatEditText view3;

    @NonNull
    public final AppCompatImageView view4;

    @NonNull
    public final AppCompatImageView view5;

    @NonNull
    public final AppCompatImageView view6;

    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final ScrollView view10;

    @NonNull
    public final AppCompatTextView view11;

    @NonNull
    public final AppCompatTextView view12;

    @NonNull
    public final AppCompatTextView view13;

    @NonNull
    public final AppCompatTextView view14;

    @NonNull
    public final NestedScrollView scrollView;

    public FragmentEnterIpnBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton view1,
            @NonNull ConstraintLayout view2,
            @NonNull AppCompatEditText view3,
            @NonNull AppCompatImageView view4,
            @NonNull AppCompatImageView view5,
            @NonNull AppCompatImageView view6,
            @NonNull ProgressBinding layoutProgress,
            @NonNull ScrollView view10,
            @NonNull AppCompatTextView view11,
            @NonNull AppCompatTextView view12,
            @NonNull AppCompatTextView view13,
            @NonNull AppCompatTextView view14) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.layoutProgress = layoutProgress;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterIpnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterIpnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_enter_ipn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterIpnBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.view1;
            MaterialButton view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            AppCompatEditText view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            AppCompatImageView view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            AppCompatImageView view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            AppCompatImageView view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.view10;
            ScrollView view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view11;
            AppCompatTextView view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view12;
            AppCompatTextView view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.view13;
            AppCompatTextView view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }

            id = R.id.view14;
            AppCompatTextView view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            return new FragmentEnterIpnBinding((ConstraintLayout) rootView, view1, view2, view3, view4, view5, view6, binding_layoutProgress, view10, view11, view12, view13, view14);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
