/*
 * Binds the fragment_increase_credit_limit_submit_amount layout, giving typed access to its
 * toolbar, amount field, confirm button and max-limit text. inflate builds the tree and calls
 * bind, which checks the four ids in order and hands the views to the private constructor or
 * throws a NullPointerException naming the first one missing.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_increase_credit_limit_submit_amount: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentIncreaseCreditLimitSubmitAmountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * An AppCompatEditText, so the view under R.id.etAmount must be that class or a subclass for
     * bind's assignment to succeed.
     */
    @NonNull
    public final AppCompatEditText etAmount;

    @NonNull
    public final MaterialButton btnConfirmCreditLimit;

    @NonNull
    public final AppCompatTextView tvMaxLimit;

    /**
     * Private: the only caller is bind, after every one of the four views was found.
     */
    private FragmentIncreaseCreditLimitSubmitAmountBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatEditText etAmount,
            @NonNull MaterialButton btnConfirmCreditLimit,
            @NonNull AppCompatTextView tvMaxLimit) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.etAmount = etAmount;
        this.btnConfirmCreditLimit = btnConfirmCreditLimit;
        this.tvMaxLimit = tvMaxLimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIncreaseCreditLimitSubmitAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncreaseCreditLimitSubmitAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching, when asked, is done by addView and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_increase_credit_limit_submit_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncreaseCreditLimitSubmitAmountBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // clToolBar is checked first, so it is the id reported when the toolbar and other
            // views are all absent.
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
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

            id = R.id.tvMaxLimit;
            AppCompatTextView tvMaxLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxLimit == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast; all four arguments are non-null here.
            return new FragmentIncreaseCreditLimitSubmitAmountBinding((LinearLayout) rootView, clToolBar, etAmount, btnConfirmCreditLimit, tvMaxLimit);
        }
        // Example: a layout lacking btnConfirmCreditLimit ends the block there, and the message
        // ends with :id/btnConfirmCreditLimit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
