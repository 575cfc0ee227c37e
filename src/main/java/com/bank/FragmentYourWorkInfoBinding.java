/*
 * Wraps the inflated fragment_your_work_info layout in one object whose public fields reach nine
 * of its views, among them a progress bar and a RecyclerView list. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each view in a fixed order and throws at the
 * first that is absent. Only a complete set reaches the private constructor, so each view field of
 * a returned binding is set. bind also wraps a root inflated by other code.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_your_work_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentYourWorkInfoBinding implements ViewBinding {
    /**
     * Root of the layout as a LinearLayout, which the cast in bind enforces; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView checkBoxList;

    /**
     * Private; bind is its only caller and passes views already checked for null.
     */
    private FragmentYourWorkInfoBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnNext,
            @NonNull ConstraintLayout clToolBar,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull AppCompatTextView titleText,
            @NonNull RecyclerView checkBoxList) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.clToolBar = clToolBar;
        this.progressBar = progressBar;
        this.ivClose = ivClose;
        this.tvDescription = tvDescription;
        this.ivBack = ivBack;
        this.ivSupportLogo = ivSupportLogo;
        this.titleText = titleText;
        this.checkBoxList = checkBoxList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYourWorkInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater builds no container layout params and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYourWorkInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, shapes the root's layout params; attaching is left to the check
        // below.
        View root = inflater.inflate(R.layout.fragment_your_work_info, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind may throw here for a missing view, so inflate does too.
        return bind(root);
    }

    @NonNull
    public static FragmentYourWorkInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Nine lookups run in a fixed order, and the first absent view ends the search. With
            // ivClose and titleText both absent, the message names ivClose, the fourth lookup.
            id = R.id.btnNext;
            // findChildViewById searches the root's descendants and returns null, rather than
            // throwing, when the id is absent.
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.checkBoxList;
            RecyclerView checkBoxList = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxList == null) {
                break missingId;
            }

            // The root must be a LinearLayout; a layout with another root type throws
            // ClassCastException here.
            return new FragmentYourWorkInfoBinding((LinearLayout) rootView, btnNext, clToolBar, progressBar, ivClose, tvDescription, ivBack, ivSupportLogo, titleText, checkBoxList);
        }
        // Reached only through a break, with id set to the failed lookup. getResourceName gives
        // its full name, for example ending in id/checkBoxList.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, with its resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
