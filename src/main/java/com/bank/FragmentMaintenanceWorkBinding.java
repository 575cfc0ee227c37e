/*
 * Wraps an inflated R.layout.fragment_maintenance_work tree rooted in a LinearLayout and exposes
 * its logo, title, description and done button as final fields. Callers get an instance from
 * either inflate overload or from bind on an existing tree. bind resolves the four views in a
 * fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent one.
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

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_maintenance_work: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentMaintenanceWorkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final MaterialButton btnDone;

    /**
     * Private; bind calls it only after every lookup succeeded. tvTitle and tvDescription share a
     * type, so swapping them in the call would compile and put each view in the other's field.
     */
    private FragmentMaintenanceWorkBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription, @NonNull MaterialButton btnDone) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnDone = btnDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMaintenanceWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaintenanceWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater derive layout params for the root without adding it, so the
        // returned view is the root itself. addView then attaches it only when asked, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_maintenance_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaintenanceWorkBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // This order sets what the message names when several views are absent: ivLogo first,
            // btnDone last.
            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            // All four were found; the cast needs the layout root to be a LinearLayout.
            return new FragmentMaintenanceWorkBinding((LinearLayout) rootView, ivLogo, tvTitle,
                    tvDescription, btnDone);
        }
        // Turns the id left by the failed step into its resource name; for example, an absent
        // btnDone yields "Missing required view with ID: <package>:id/btnDone".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
