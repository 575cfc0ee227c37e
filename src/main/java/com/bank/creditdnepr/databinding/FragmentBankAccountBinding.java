/*
 * Binds the bank-account layout: balance, IBAN, name and title texts, a card, a blocked-account
 * block, and a plain view named viewDoubleClick. bind checks all seven ids in order and throws on
 * the first missing one. The private constructor only stores the results and makes no lookups of
 * its own. Both inflate methods finish in bind.
 */
package com.bank.creditdnepr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_bank_account: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentBankAccountBinding implements ViewBinding {
    /**
     * Holds the root that bind cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvBalanceAccount;

    /**
     * Typed as plain View, so the lookup accepts any view type under this id.
     */
    @NonNull
    public final View viewDoubleClick;

    @NonNull
    public final MaterialCardView mcvAccount;

    @NonNull
    public final AppCompatTextView tvIban;

    @NonNull
    public final AppCompatTextView tvAccountName;

    @NonNull
    public final AppCompatTextView tvAccountTitle;

    @NonNull
    public final ConstraintLayout clBlockedAccountBlock;

    /**
     * Every field except the root arrives here already checked by bind.
     */
    private FragmentBankAccountBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvBalanceAccount,
            @NonNull View viewDoubleClick,
            @NonNull MaterialCardView mcvAccount,
            @NonNull AppCompatTextView tvIban,
            @NonNull AppCompatTextView tvAccountName,
            @NonNull AppCompatTextView tvAccountTitle,
            @NonNull ConstraintLayout clBlockedAccountBlock) {
        this.rootView = rootView;
        this.tvBalanceAccount = tvBalanceAccount;
        this.viewDoubleClick = viewDoubleClick;
        this.mcvAccount = mcvAccount;
        this.tvIban = tvIban;
        this.tvAccountName = tvAccountName;
        this.tvAccountTitle = tvAccountTitle;
        this.clBlockedAccountBlock = clBlockedAccountBlock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBankAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the parent, if given, only supplies layout params
        // until the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_bank_account, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankAccountBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Example: if tvBalanceAccount is present but mcvAccount is absent, the check for
            // viewDoubleClick passes, and id holds R.id.mcvAccount when the break runs.
            id = R.id.tvBalanceAccount;
            AppCompatTextView tvBalanceAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceAccount == null) {
                break missingId;
            }

            id = R.id.viewDoubleClick;
            View viewDoubleClick = ViewBindings.findChildViewById(rootView, id);
            if (viewDoubleClick == null) {
                break missingId;
            }

            id = R.id.mcvAccount;
            MaterialCardView mcvAccount = ViewBindings.findChildViewById(rootView, id);
            if (mcvAccount == null) {
                break missingId;
            }

            id = R.id.tvIban;
            AppCompatTextView tvIban = ViewBindings.findChildViewById(rootView, id);
            if (tvIban == null) {
                break missingId;
            }

            id = R.id.tvAccountName;
            AppCompatTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.tvAccountTitle;
            AppCompatTextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountTitle == null) {
                break missingId;
            }

            id = R.id.clBlockedAccountBlock;
            ConstraintLayout clBlockedAccountBlock = ViewBindings.findChildViewById(rootView, id);
            if (clBlockedAccountBlock == null) {
                break missingId;
            }

            // This line is reached only when all seven lookups succeeded. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentBankAccountBinding((LinearLayout) rootView, tvBalanceAccount, viewDoubleClick, mcvAccount, tvIban, tvAccountName, tvAccountTitle, clBlockedAccountBlock);
        }
        // getResourceName gives the full package:type/entry name of the last id tried, which the
        // message then reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
