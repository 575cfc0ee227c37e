/*
 * Binds the fragment_put_iban_pay_info layout, whose root is a MotionLayout holding an IBAN input,
 * a clear icon, a create button and a title. inflate inflates detached and then calls bind. bind
 * resolves the four ids in order and constructs the object only when all of them are found;
 * otherwise it throws with the first missing id's resource name.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.motion.widget.MotionLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_put_iban_pay_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentPutIbanPayInfoBinding implements ViewBinding {
    /**
     * Typed MotionLayout, so getRoot callers can drive its transitions without casting; bind's
     * cast fails if the layout root is another class.
     */
    @NonNull
    private final MotionLayout rootView;

    /**
     * Text input for the IBAN; ivClearSearch is looked up alongside it as a separate view.
     */
    @NonNull
    public final AppCompatEditText etIban;

    @NonNull
    public final AppCompatImageView ivClearSearch;

    @NonNull
    public final MaterialButton btnCreatePay;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so bind is the only way to build an instance; the arguments arrive already
     * null-checked.
     */
    private FragmentPutIbanPayInfoBinding(@NonNull MotionLayout rootView,
            @NonNull AppCompatEditText etIban,
            @NonNull AppCompatImageView ivClearSearch,
            @NonNull MaterialButton btnCreatePay,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.etIban = etIban;
        this.ivClearSearch = ivClearSearch;
        this.btnCreatePay = btnCreatePay;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPutIbanPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach false lets it supply layout params; the manual addView runs only
     * when attachToParent is true and throws if parent is null.
     */
    @NonNull
    public static FragmentPutIbanPayInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_put_iban_pay_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPutIbanPayInfoBinding bind(@NonNull View rootView) {
        // Holds the current lookup's id, so the code after the labelled block can name the view
        // that was not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.etIban;
            AppCompatEditText etIban = ViewBindings.findChildViewById(rootView, id);
            if (etIban == null) {
                break missingId;
            }

            id = R.id.ivClearSearch;
            AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearch == null) {
                break missingId;
            }

            id = R.id.btnCreatePay;
            MaterialButton btnCreatePay = ViewBindings.findChildViewById(rootView, id);
            if (btnCreatePay == null) {
                break missingId;
            }

            // Checked last, so when etIban and tvTitle are both absent the message names etIban.
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all four views were found.
            return new FragmentPutIbanPayInfoBinding((MotionLayout) rootView, etIban, ivClearSearch, btnCreatePay, tvTitle);
        }
        // getResourceName gives the package:id/name form of the failing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
