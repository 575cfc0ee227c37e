/*
 * Binds the charity-list screen, whose root is a MotionLayout. It exposes a search input,
 * empty-state and card-background images, big and small titles, back, info, clear and close icons,
 * the charity RecyclerView, and a nested progress binding. Both inflate overloads create the root
 * detached and pass it to bind. bind checks eleven ids in order and builds ProgressBinding last,
 * from the view under progress. The private constructor takes progress as its final parameter
 * although the field is declared first, so the call in bind follows the parameter list, not the
 * field order.
 */
package com.bank;

import androidx.constraintlayout.motion.widget.MotionLayout;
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
 * Binding for R.layout.fragment_charity_list: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCharityListBinding implements ViewBinding {
    /**
     * Typed MotionLayout, so bind's cast requires the layout's root to be one; getRoot returns it
     * with that type.
     */
    @NonNull
    private final MotionLayout rootView;

    /**
     * Nested binding for the included progress layout, created in bind from the view with id
     * progress.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final AppCompatImageView ivEmptyState;

    @NonNull
    public final AppCompatTextView tvTitleBig;

    @NonNull
    public final AppCompatTextView tvTitleSmall;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivInfo;

    @NonNull
    public final AppCompatImageView ivClearSearch;

    @NonNull
    public final AppCompatImageView ivCloseSearch;

    @NonNull
    public final RecyclerView rvCharityList;

    /**
     * Parameter order differs from field order: progress comes last here, and bind's call passes
     * it last to match.
     */
    private FragmentCharityListBinding(@NonNull MotionLayout rootView,
            @NonNull AppCompatEditText etInput,
            @NonNull AppCompatImageView ivEmptyState,
            @NonNull AppCompatTextView tvTitleBig,
            @NonNull AppCompatTextView tvTitleSmall,
            @NonNull AppCompatImageView ivCardBackground,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivInfo,
            @NonNull AppCompatImageView ivClearSearch,
            @NonNull AppCompatImageView ivCloseSearch,
            @NonNull RecyclerView rvCharityList, @NonNull ProgressBinding progress) {
        this.rootView = rootView;
        this.progress = progress;
        this.etInput = etInput;
        this.ivEmptyState = ivEmptyState;
        this.tvTitleBig = tvTitleBig;
        this.tvTitleSmall = tvTitleSmall;
        this.ivCardBackground = ivCardBackground;
        this.ivBack = ivBack;
        this.ivInfo = ivInfo;
        this.ivClearSearch = ivClearSearch;
        this.ivCloseSearch = ivCloseSearch;
        this.rvCharityList = rvCharityList;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCharityListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the MotionLayout root has no container layout params until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCharityListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the MotionLayout root, which the cast in bind
        // depends on; with true it would return parent instead.
        View root = inflater.inflate(R.layout.fragment_charity_list, parent, false);
        // Attaching by hand calls addView on parent, so parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCharityListBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.etInput;
            // Checked first, so it is the id reported when several are absent: with etInput and
            // rvCharityList both missing, only etInput is named.
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ivEmptyState;
            AppCompatImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyState == null) {
                break missingId;
            }

            id = R.id.tvTitleBig;
            AppCompatTextView tvTitleBig = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBig == null) {
                break missingId;
            }

            id = R.id.tvTitleSmall;
            AppCompatTextView tvTitleSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSmall == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivInfo;
            AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.ivClearSearch;
            AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearch == null) {
                break missingId;
            }

            id = R.id.ivCloseSearch;
            AppCompatImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSearch == null) {
                break missingId;
            }

            id = R.id.rvCharityList;
            RecyclerView rvCharityList = ViewBindings.findChildViewById(rootView, id);
            if (rvCharityList == null) {
                break missingId;
            }

            id = R.id.progress;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // The only lookup here that yields a binding; it is created after its null check, last
            // of all the lookups.
            ProgressBinding progress = ProgressBinding.bind(progressView);

            // The cast is the last step before construction, so a root that is not a MotionLayout
            // fails only after every child lookup succeeded.
            return new FragmentCharityListBinding((MotionLayout) rootView, etInput, ivEmptyState, tvTitleBig, tvTitleSmall, ivCardBackground, ivBack, ivInfo, ivClearSearch, ivCloseSearch, rvCharityList, progress);
        }
        // getResourceName turns the failed id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
