/*
 * Binds the cashback-list layout: two RecyclerViews, a progress block wrapped in its own
 * ProgressBinding, empty-state, status, title and tvAll texts, a radio group, toolbar parts and
 * three buttons. bind checks all thirteen ids in order, wraps the progress view as soon as it is
 * found, and throws on the first id that is missing. The constructor only stores what bind hands
 * it and makes no lookups of its own, so every field has passed a check. Both inflate methods
 * finish in bind.
 */
package com.bank.creditdnepr.databinding;

import com.bank.ProgressBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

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
 * Binding for R.layout.fragment_cashback_list: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCashbackListBinding implements ViewBinding {
    /**
     * Holds the root that bind cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final RecyclerView rvSelectedItems;

    /**
     * A nested binding rather than a view, so callers reach the progress views through it.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final AppCompatTextView tvEmptyState;

    @NonNull
    public final MaterialButton btnApply;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final RadioGroup rgRagiogroup;

    @NonNull
    public final AppCompatTextView tvCashBackStatus;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final MaterialButton btnFromBank;

    @NonNull
    public final MaterialButton btnFromPartners;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    @NonNull
    public final AppCompatTextView tvAll;

    /**
     * All thirteen parts arrive here already checked, including the progress binding that bind has
     * already built.
     */
    private FragmentCashbackListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvCategories,
            @NonNull RecyclerView rvSelectedItems,
            @NonNull ProgressBinding progress,
            @NonNull AppCompatTextView tvEmptyState,
            @NonNull MaterialButton btnApply,
            @NonNull ConstraintLayout clToolBar,
            @NonNull RadioGroup rgRagiogroup,
            @NonNull AppCompatTextView tvCashBackStatus,
            @NonNull AppCompatImageView ivBack,
            @NonNull MaterialButton btnFromBank,
            @NonNull MaterialButton btnFromPartners,
            @NonNull AppCompatTextView tvToolbarTitle,
            @NonNull AppCompatTextView tvAll) {
        this.rootView = rootView;
        this.rvCategories = rvCategories;
        this.rvSelectedItems = rvSelectedItems;
        this.progress = progress;
        this.tvEmptyState = tvEmptyState;
        this.btnApply = btnApply;
        this.clToolBar = clToolBar;
        this.rgRagiogroup = rgRagiogroup;
        this.tvCashBackStatus = tvCashBackStatus;
        this.ivBack = ivBack;
        this.btnFromBank = btnFromBank;
        this.btnFromPartners = btnFromPartners;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvAll = tvAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCashbackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCashbackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the parent, if given, only supplies layout params
        // until the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_cashback_list, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCashbackListBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The RecyclerViews are checked first, so when several views are absent, a missing
            // rvCategories is reported before anything else.
            id = R.id.rvCategories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            id = R.id.rvSelectedItems;
            RecyclerView rvSelectedItems = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectedItems == null) {
                break missingId;
            }

            id = R.id.progress;
            // Looked up as a plain View because only the include's root is needed here.
            // ProgressBinding.bind then supplies the typed children.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // The progress view is wrapped right away, so its binding runs before tvEmptyState and
            // the later ids are looked up.
            ProgressBinding progress = ProgressBinding.bind(progressView);

            id = R.id.tvEmptyState;
            AppCompatTextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyState == null) {
                break missingId;
            }

            id = R.id.btnApply;
            MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            // Example: if every view through clToolBar is present but rgRagiogroup is not, id
            // holds R.id.rgRagiogroup at the break. The message names that view even if later
            // views are also missing.
            id = R.id.rgRagiogroup;
            RadioGroup rgRagiogroup = ViewBindings.findChildViewById(rootView, id);
            if (rgRagiogroup == null) {
                break missingId;
            }

            id = R.id.tvCashBackStatus;
            AppCompatTextView tvCashBackStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCashBackStatus == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.btnFromBank;
            MaterialButton btnFromBank = ViewBindings.findChildViewById(rootView, id);
            if (btnFromBank == null) {
                break missingId;
            }

            id = R.id.btnFromPartners;
            MaterialButton btnFromPartners = ViewBindings.findChildViewById(rootView, id);
            if (btnFromPartners == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.tvAll;
            AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            // This line is reached only after all thirteen checks passed. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentCashbackListBinding((LinearLayout) rootView, rvCategories, rvSelectedItems, progress, tvEmptyState, btnApply, clToolBar, rgRagiogroup, tvCashBackStatus, ivBack, btnFromBank, btnFromPartners, tvToolbarTitle, tvAll);
        }
        // getResourceName gives the full package:type/entry name of the last id tried, which is
        // the view reported as missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
