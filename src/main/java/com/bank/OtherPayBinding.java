package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds fixed references to the views of one inflated layout. rootLayout is the view that getRoot
 * hands back for attaching.
 */
public final class OtherPayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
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

    /**
     * footerLayout and headerLayout are adjacent ConstraintLayout parameters, so swapping them
     * compiles silently. Callers must keep this order.
     */
    public OtherPayBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout headerLayout,
            @NonNull AppCompatImageView imageIcon, @NonNull RecyclerView recyclerList,
            @NonNull LinearLayout rowContainer, @NonNull AppCompatTextView textTitle) {
        this.rootLayout = rootLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.imageIcon = imageIcon;
        this.recyclerList = recyclerList;
        this.rowContainer = rowContainer;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
