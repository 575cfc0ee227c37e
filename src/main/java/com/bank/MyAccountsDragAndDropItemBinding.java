/*
 * Gives typed access to the views of one my_accounts_drag_and_drop_item layout. inflate creates it
 * and hands the top view to bind. bind looks up six children by id in a fixed order and builds the
 * binding only if all are found. Otherwise it throws with the resource name of the first id that
 * was missing.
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

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.my_accounts_drag_and_drop_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class MyAccountsDragAndDropItemBinding implements ViewBinding {
    /**
     * Top view of the layout, exposed by getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCardLogo;

    @NonNull
    public final MaterialCardView cardName;

    @NonNull
    public final MaterialCardView cardNumber;

    @NonNull
    public final AppCompatTextView tvCardBalance;

    @NonNull
    public final AppCompatTextView tvIban;

    @NonNull
    public final AppCompatTextView tvBalance;

    /**
     * Private, so every instance passes through bind's lookups first.
     */
    private MyAccountsDragAndDropItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivCardLogo,
            @NonNull MaterialCardView cardName,
            @NonNull MaterialCardView cardNumber,
            @NonNull AppCompatTextView tvCardBalance,
            @NonNull AppCompatTextView tvIban,
            @NonNull AppCompatTextView tvBalance) {
        this.rootView = rootView;
        this.ivCardLogo = ivCardLogo;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.tvCardBalance = tvCardBalance;
        this.tvIban = tvIban;
        this.tvBalance = tvBalance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyAccountsDragAndDropItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, which leaves the root without container
        // layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAccountsDragAndDropItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false in every case, so the inflater returns the item's own view; with
        // true it would return the parent, which bind could not use.
        View root = inflater.inflate(R.layout.my_accounts_drag_and_drop_item, parent, false);
        // Attaching is done separately, and parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAccountsDragAndDropItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after an early break it names the absent view:
        // R.id.tvIban, for example, when the first four views exist but tvIban does not.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivCardLogo;
            AppCompatImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCardLogo == null) {
                break missingId;
            }

            id = R.id.cardName;
            MaterialCardView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.cardNumber;
            MaterialCardView cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.tvCardBalance;
            AppCompatTextView tvCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBalance == null) {
                break missingId;
            }

            id = R.id.tvIban;
            AppCompatTextView tvIban = ViewBindings.findChildViewById(rootView, id);
            if (tvIban == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            // All six lookups succeeded; the cast throws ClassCastException if the top view is not
            // a LinearLayout.
            return new MyAccountsDragAndDropItemBinding((LinearLayout) rootView, ivCardLogo, cardName, cardNumber, tvCardBalance, tvIban, tvBalance);
        }
        // Converts the id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
