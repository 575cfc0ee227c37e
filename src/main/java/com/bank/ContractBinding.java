/*
 * Wraps the contract layout, whose only required view is an include bound through
 * FragmentSaveTemplateBinding. bind finds that include under the root, wraps it, casts the root to
 * LinearLayout and returns the binding. If the include is absent, its resource name is thrown in a
 * NullPointerException. The inflate overloads parse the layout unattached and add it to the parent
 * only when asked, which then needs a non-null parent.
 */
package com.bank;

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
 * Binding for R.layout.contract: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ContractBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The nested binding of the included view, not the view; callers reach the included views
     * through it.
     */
    @NonNull
    public final FragmentSaveTemplateBinding includeProgress;

    private ContractBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentSaveTemplateBinding includeProgress) {
        this.rootView = rootView;
        this.includeProgress = includeProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's own root, which bind can cast;
        // parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContractBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.includeProgress;
            View includeProgress = ViewBindings.findChildViewById(rootView, id);
            if (includeProgress == null) {
                break missingId;
            }
            FragmentSaveTemplateBinding binding_includeProgress = FragmentSaveTemplateBinding.bind(includeProgress);

            return new ContractBinding((LinearLayout) rootView, binding_includeProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
