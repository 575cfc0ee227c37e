/*
 * Binds the views of the fragment_other_pay_new_design layout to typed fields. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by id and throws on the
 * first one missing. The constructor then stores each view under two field names and looks up
 * rvPayments separately. getRoot returns the ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

public final class OtherPayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * bind does not check this view. The constructor fills it with its own lookup, so it is null
     * if the layout has no R.id.rvPayments.
     */
    @NonNull
    public final RecyclerView rvPayments;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final LinearLayout rowContainer;
    @NonNull
    public final AppCompatTextView textTitle;

    // Names the screen code reads; each holds the same view as the constructor argument named in it.
    @NonNull
    public final ConstraintLayout clToolBar;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final RecyclerView rvCategories;
    @NonNull
    public final LinearLayout shimmerOtherPay;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Callers outside bind must keep this order, because the root, footerLayout and headerLayout
     * share a type and a swap still compiles.
     */
    public OtherPayBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout headerLayout,
            @NonNull AppCompatImageView imageIcon, @NonNull RecyclerView recyclerList,
            @NonNull LinearLayout rowContainer, @NonNull AppCompatTextView textTitle) {
        this.rootLayout = rootLayout;
        this.rvPayments = ViewBindings.findChildViewById(rootLayout, R.id.rvPayments);
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.imageIcon = imageIcon;
        this.recyclerList = recyclerList;
        this.rowContainer = rowContainer;
        this.textTitle = textTitle;
        this.clToolBar = headerLayout;
        this.ivBack = imageIcon;
        this.rvCategories = recyclerList;
        this.shimmerOtherPay = rowContainer;
        this.tvTitle = textTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OtherPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the inflated root as the value that bind
        // receives, while parent still supplies layout params. A true attachToParent needs a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_other_pay_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherPayBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in a fixed order, so when several views are missing, only the first is
            // reported; footerLayout is checked before all the others.
            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.rvCategories;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.shimmerOtherPay;
            LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
            if (rowContainer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so another root type throws ClassCastException
            // even when all six children are present.
            return new OtherPayBinding((ConstraintLayout) rootView, footerLayout, headerLayout, imageIcon, recyclerList, rowContainer, textTitle);
        }
        // getResourceName returns the full package:type/entry form, so the message reads like
        // "Missing required view with ID: <package>:id/tvTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
