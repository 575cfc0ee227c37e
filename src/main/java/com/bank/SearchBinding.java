/*
 * Binds the search layout: a back arrow and title, a search card with its edit field and close and
 * clear icons, next and share buttons, a resend message pair, and two included layouts. bind looks
 * up each id in field order and wraps the two includes, layoutProgress and loading, in their own
 * bindings. The binding is built only when all twelve lookups succeed; otherwise bind throws,
 * naming the first id that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.search: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SearchBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so a root of another type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatTextView tvResendMessage;

    @NonNull
    public final AppCompatTextView tvResend;

    @NonNull
    public final MaterialButton btnShare;

    /**
     * Held as a FragmentSaveTemplateBinding over the view with id loading, so callers reach the
     * included layout's views through it rather than through a plain View.
     */
    @NonNull
    public final FragmentSaveTemplateBinding loading;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivCloseSearch;

    @NonNull
    public final AppCompatImageView ivClearSearch;

    @NonNull
    public final MaterialCardView searchCard;

    @NonNull
    public final AppCompatEditText searchEditText;

    /**
     * Parameters come in the same order as the lookups in bind, and each is stored as given.
     */
    private SearchBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding layoutProgress,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatTextView tvResendMessage,
            @NonNull AppCompatTextView tvResend,
            @NonNull MaterialButton btnShare,
            @NonNull FragmentSaveTemplateBinding loading,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatImageView ivCloseSearch,
            @NonNull AppCompatImageView ivClearSearch,
            @NonNull MaterialCardView searchCard,
            @NonNull AppCompatEditText searchEditText) {
        this.rootView = rootView;
        this.layoutProgress = layoutProgress;
        this.btnNext = btnNext;
        this.tvResendMessage = tvResendMessage;
        this.tvResend = tvResend;
        this.btnShare = btnShare;
        this.loading = loading;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivCloseSearch = ivCloseSearch;
        this.ivClearSearch = ivClearSearch;
        this.searchCard = searchCard;
        this.searchEditText = searchEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's root rather than the parent, which bind
        // needs; the root is added to the parent only when attachToParent is set.
        View root = inflater.inflate(R.layout.search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // The include is bound right after it is found, so any failure in ProgressBinding.bind
            // comes before btnNext or any later id is checked.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.tvResendMessage;
            AppCompatTextView tvResendMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvResendMessage == null) {
                break missingId;
            }

            id = R.id.tvResend;
            AppCompatTextView tvResend = ViewBindings.findChildViewById(rootView, id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // The second include: like layoutProgress, it is found as a plain View and then given
            // its own binding.
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            FragmentSaveTemplateBinding binding_loading = FragmentSaveTemplateBinding.bind(loading);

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

            // The close and clear icons are separate views with separate ids, and both must be
            // present.
            id = R.id.ivCloseSearch;
            AppCompatImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSearch == null) {
                break missingId;
            }

            id = R.id.ivClearSearch;
            AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearch == null) {
                break missingId;
            }

            id = R.id.searchCard;
            MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
            if (searchCard == null) {
                break missingId;
            }

            // The edit field is looked up last, so it is reported missing only when every view
            // before it was found.
            id = R.id.searchEditText;
            AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            // All twelve lookups succeeded; the two includes are passed as their bindings, and the
            // other ten as the views found.
            return new SearchBinding((LinearLayout) rootView, binding_layoutProgress, btnNext, tvResendMessage, tvResend, btnShare, binding_loading, ivBack, tvTitle, ivCloseSearch, ivClearSearch, searchCard, searchEditText);
        }
        // Example: in a layout lacking both ivBack and searchCard, ivBack is looked up first, so
        // the exception names only ivBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
