/*
 * Wraps the inflated card_design layout so callers reach its amount field, minimum-sum text and
 * confirm button as typed fields instead of finding them by id. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child in turn and either returns a binding
 * holding them all or throws, naming the first absent id. getRoot hands back the same root that
 * bind was given.
 */
package com.bank;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.card_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CardDesignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnConfirmCreditLimit;

    @NonNull
    public final AppCompatTextView tvMinSum;

    @NonNull
    public final AppCompatEditText etAmount;

    /**
     * Only bind calls this, after each view has been found, so no field is ever null.
     */
    private CardDesignBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvMinSum,
            @NonNull AppCompatEditText etAmount,
            @NonNull MaterialButton btnConfirmCreditLimit) {
        this.btnConfirmCreditLimit = btnConfirmCreditLimit;
        this.rootView = rootView;
        this.tvMinSum = tvMinSum;
        this.etAmount = etAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because inflating with it true would return the parent, not the
        // layout's root, and bind needs the root; parent is still passed so the root gets layout
        // params from it. When attachToParent is true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.card_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvMinSum;
            AppCompatTextView tvMinSum = ViewBindings.findChildViewById(rootView, id);
            if (tvMinSum == null) {
                break missingId;
            }

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.btnConfirmCreditLimit;
            MaterialButton btnConfirmCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmCreditLimit == null) {
                  break missingId;
            }

            return new CardDesignBinding((LinearLayout) rootView, tvMinSum, etAmount, btnConfirmCreditLimit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
