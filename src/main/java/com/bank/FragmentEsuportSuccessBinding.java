/*
 * Binds two buttons and a result text of the fragment_esuport_success layout under a LinearLayout
 * root. inflate builds the layout and hands the root to bind. bind checks the three views in order
 * and throws, naming the first one missing. Because the constructor is private, only bind can
 * create a binding.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_esuport_success: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentEsuportSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnOpenDiya;

    @NonNull
    public final MaterialButton btnReturn;

    @NonNull
    public final AppCompatTextView tvDiyaResult;

    /**
     * Private, so every instance comes from bind, where each argument has been checked for null.
     */
    private FragmentEsuportSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnOpenDiya,
            @NonNull MaterialButton btnReturn,
            @NonNull AppCompatTextView tvDiyaResult) {
        this.rootView = rootView;
        this.btnOpenDiya = btnOpenDiya;
        this.btnReturn = btnReturn;
        this.tvDiyaResult = tvDiyaResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent is used to build the root's layout params, and nothing
     * is attached.
     */
    @NonNull
    public static FragmentEsuportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEsuportSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the layout root, not the parent, reaches bind;
        // attaching uses addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_esuport_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEsuportSuccessBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves it naming the absent view.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnOpenDiya;
            MaterialButton btnOpenDiya = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenDiya == null) {
                break missingId;
            }

            id = R.id.btnReturn;
            MaterialButton btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.tvDiyaResult;
            AppCompatTextView tvDiyaResult = ViewBindings.findChildViewById(rootView, id);
            if (tvDiyaResult == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new FragmentEsuportSuccessBinding((LinearLayout) rootView, btnOpenDiya, btnReturn, tvDiyaResult);
        }
        // Reached only through a break. Example: if btnOpenDiya is found but btnReturn is not, id
        // is R.id.btnReturn, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
