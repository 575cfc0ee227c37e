/*
 * Binds the location search layout: a LinearLayout root, a search input, a close icon, a results
 * list, an input row and two included blocks exposed as bindings of their own. bind checks ids in
 * field order and builds each nested binding as soon as its view is found. A failure inside a
 * nested bind ends the whole call, so the order decides which missing view gets reported.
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
 * Binding for R.layout.fragment_search_location: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSearchLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rvSearchResult;

    /**
     * Built by FragmentSaveTemplateBinding.bind, so callers reach the included block's flProgress
     * and layoutProgress through it.
     */
    @NonNull
    public final FragmentSaveTemplateBinding searchProgress;

    @NonNull
    public final LayoutSearchStateBinding searchState;

    @NonNull
    public final LinearLayout llInputBlock;

    private FragmentSearchLocationBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText etSearch,
            @NonNull AppCompatImageView ivClose,
            @NonNull RecyclerView rvSearchResult,
            @NonNull FragmentSaveTemplateBinding searchProgress,
            @NonNull LayoutSearchStateBinding searchState,
            @NonNull LinearLayout llInputBlock) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.rvSearchResult = rvSearchResult;
        this.searchProgress = searchProgress;
        this.searchState = searchState;
        this.llInputBlock = llInputBlock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; addView below requires it to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_search_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchLocationBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.etSearch;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvSearchResult;
            RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchResult == null) {
                break missingId;
            }

            id = R.id.searchProgress;
            // Fetched as View and handed whole to the nested bind instead of being cast here.
            View searchProgress = ViewBindings.findChildViewById(rootView, id);
            if (searchProgress == null) {
                break missingId;
            }
            // FragmentSaveTemplateBinding.bind casts this view to LinearLayout and looks up
            // flProgress and layoutProgress inside it. If flProgress is absent there, its
            // NullPointerException names flProgress and leaves this method before searchState and
            // llInputBlock are checked.
            FragmentSaveTemplateBinding binding_searchProgress = FragmentSaveTemplateBinding.bind(searchProgress);

            id = R.id.searchState;
            View searchState = ViewBindings.findChildViewById(rootView, id);
            if (searchState == null) {
                break missingId;
            }
            // Wrapped the same way by LayoutSearchStateBinding.bind; anything that call throws
            // also leaves this method directly.
            LayoutSearchStateBinding binding_searchState = LayoutSearchStateBinding.bind(searchState);

            id = R.id.llInputBlock;
            // Checked last; for example, with every other view present and this one missing, id
            // holds R.id.llInputBlock when the break runs.
            LinearLayout llInputBlock = ViewBindings.findChildViewById(rootView, id);
            if (llInputBlock == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a LinearLayout; the two nested bindings go
            // where the constructor expects bindings rather than raw views.
            return new FragmentSearchLocationBinding((LinearLayout) rootView, etSearch, ivClose, rvSearchResult, binding_searchProgress, binding_searchState, llInputBlock);
        }
        // Only a break reaches here, so the message always names one of this layout's own ids,
        // never an id inside the included blocks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
