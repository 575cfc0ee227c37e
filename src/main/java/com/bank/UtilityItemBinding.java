/*
 * Turns a utility_item view tree into typed references. inflate builds the tree, and bind checks
 * seven ids in the order etAmount, ivLogoAddMeter, llFeeRow, llMetersContainer, llTotalAmountRow,
 * tvMetersTitle, tiAmount. Only then does bind call the private constructor. The parameters follow
 * that lookup order, not field declaration order. The constructor assigns them in yet another
 * order, which has no effect because each is a separate final field.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.utility_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class UtilityItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvMetersTitle;

    @NonNull
    public final LinearLayout llTotalAmountRow;

    @NonNull
    public final LinearLayout llMetersContainer;

    @NonNull
    public final LinearLayout llFeeRow;

    @NonNull
    public final AppCompatImageView ivLogoAddMeter;

    @NonNull
    public final AppCompatEditText etAmount;

    /**
     * Held as a FrameLayout, so any FrameLayout subclass under this id is accepted, and callers
     * see only FrameLayout methods without a cast.
     */
    @NonNull
    public final FrameLayout tiAmount;

    /**
     * Three consecutive parameters are LinearLayouts. Swapping llFeeRow, llMetersContainer or
     * llTotalAmountRow in bind's call still compiles and binds the wrong row.
     */
    private UtilityItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText etAmount,
            @NonNull AppCompatImageView ivLogoAddMeter,
            @NonNull LinearLayout llFeeRow,
            @NonNull LinearLayout llMetersContainer,
            @NonNull LinearLayout llTotalAmountRow,
            @NonNull AppCompatTextView tvMetersTitle,
            @NonNull FrameLayout tiAmount) {
        this.tiAmount = tiAmount;
        this.tvMetersTitle = tvMetersTitle;
        this.llTotalAmountRow = llTotalAmountRow;
        this.llMetersContainer = llMetersContainer;
        this.llFeeRow = llFeeRow;
        this.ivLogoAddMeter = ivLogoAddMeter;
        this.rootView = rootView;
        this.etAmount = etAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UtilityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as a null parent and false, so the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UtilityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so bind always gets this layout's root.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.utility_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UtilityItemBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // etAmount is checked first, so any tree missing it reports etAmount, whatever else is
            // absent.
            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.ivLogoAddMeter;
            AppCompatImageView ivLogoAddMeter = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoAddMeter == null) {
                  break missingId;
            }

            id = R.id.llFeeRow;
            LinearLayout llFeeRow = ViewBindings.findChildViewById(rootView, id);
            if (llFeeRow == null) {
                  break missingId;
            }

            id = R.id.llMetersContainer;
            LinearLayout llMetersContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMetersContainer == null) {
                  break missingId;
            }

            id = R.id.llTotalAmountRow;
            LinearLayout llTotalAmountRow = ViewBindings.findChildViewById(rootView, id);
            if (llTotalAmountRow == null) {
                  break missingId;
            }

            id = R.id.tvMetersTitle;
            AppCompatTextView tvMetersTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMetersTitle == null) {
                  break missingId;
            }

            // Last lookup. If only tiAmount is missing, all six earlier views were found and the
            // message names tiAmount.
            id = R.id.tiAmount;
            FrameLayout tiAmount = ViewBindings.findChildViewById(rootView, id);
            if (tiAmount == null) {
                  break missingId;
            }
            // The LinearLayout cast comes after all seven checks, so a root of another type fails
            // with ClassCastException even when every child exists.
            return new UtilityItemBinding((LinearLayout) rootView, etAmount, ivLogoAddMeter, llFeeRow, llMetersContainer, llTotalAmountRow, tvMetersTitle, tiAmount);
        }
        // getResourceName turns the failing id into package:type/entry form, so a missing llFeeRow
        // gives a message ending in id/llFeeRow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
