/*
 * Gives the credit products layout typed access to a back icon, a title, a card-number edit field
 * and a RecyclerView. inflate inflates the layout unattached, optionally adds it to a parent, and
 * passes the root to bind. bind searches for four ids in a fixed order and either builds the
 * binding from all of them or throws an exception naming the first one that is absent.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_credit_products: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCreditProductsBinding implements ViewBinding {
    /**
     * Set only from bind, which casts the root it receives to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatEditText etCardNumber;

    @NonNull
    public final RecyclerView rvProducts;

    /**
     * Private, so instances exist only after bind has found all four views. Each argument has a
     * distinct type, so a swapped pair would not compile.
     */
    private FragmentCreditProductsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatEditText etCardNumber,
            @NonNull RecyclerView rvProducts) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.etCardNumber = etCardNumber;
        this.rvProducts = rvProducts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreditProductsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent-generated layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreditProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout root rather than the parent
        // that an attaching inflate would return.
        View root = inflater.inflate(R.layout.fragment_credit_products, parent, false);
        if (attachToParent) {
            // attachToParent requires a non-null parent, otherwise this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreditProductsBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. If etCardNumber is missing, ivBack and tvTitle were found,
        // the message names etCardNumber, and rvProducts is never searched.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.etCardNumber;
            AppCompatEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (etCardNumber == null) {
                break missingId;
            }

            id = R.id.rvProducts;
            // The generic result is cast on assignment, so a view with this id that is not a
            // RecyclerView throws ClassCastException.
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            return new FragmentCreditProductsBinding((LinearLayout) rootView, ivBack, tvTitle, etCardNumber, rvProducts);
        }
        // Resolves the failing id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
