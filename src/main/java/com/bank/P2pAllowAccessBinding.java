package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.p2p_allow_access: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class P2pAllowAccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnAllowAccess;

    private P2pAllowAccessBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnAllowAccess) {
        this.rootView = rootView;
        this.btnAllowAccess = btnAllowAccess;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static P2pAllowAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static P2pAllowAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.p2p_allow_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static P2pAllowAccessBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnAllowAccess;
            MaterialButton btnAllowAccess = ViewBindings.findChildViewById(rootView, id);
            if (btnAllowAccess == null) {
                break missingId;
            }

            return new P2pAllowAccessBinding((LinearLayout) rootView, btnAllowAccess);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
