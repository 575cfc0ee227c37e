/*
 * Binds the views of fragment_enter_provider_fields under a LinearLayout root. inflate builds the
 * layout and hands its root to bind. bind looks up ten views in a fixed order and throws, naming
 * the first one absent. The constructor stores those ten, then fills the remaining two fields,
 * layoutProgress and fieldsContainer, with its own lookups from the root. The layout therefore
 * holds two ProgressBinding fields: progress, built in bind, and layoutProgress, built in the
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_enter_provider_fields: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentEnterProviderFieldsBinding implements ViewBinding {
    /**
     * Returned by getRoot and searched again by the constructor; bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding built in bind from the child whose id is progress, before the later views are
     * checked.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final AppCompatImageView ivHeaderBackground;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvCategoryName;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    @NonNull
    public final AppCompatImageView ivUtlilityProviderLogo;

    @NonNull
    public final AppCompatTextView tvUPPlaceholder;

    @NonNull
    public final MaterialButton btnContinuePayment;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * A second ProgressBinding, for the child whose id is layoutProgress; it is not among the
     * views bind looks up.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    /**
     * Found by the constructor from the root rather than passed in by bind.
     */
    @NonNull
    public final LinearLayout fieldsContainer;

    @NonNull
    public final LinearLayout llToolbar;

    /**
     * Takes the ten views that bind found. After storing them it runs two more lookups on
     * rootView, so building this binding searches the view tree beyond the searches made in bind.
     */
    private FragmentEnterProviderFieldsBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progress,
            @NonNull AppCompatImageView ivHeaderBackground,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvCategoryName,
            @NonNull AppCompatTextView tvToolbarTitle,
            @NonNull AppCompatImageView ivUtlilityProviderLogo,
            @NonNull AppCompatTextView tvUPPlaceholder,
            @NonNull MaterialButton btnContinuePayment,
            @NonNull LinearLayout llContainer,
            @NonNull LinearLayout llToolbar) {
        this.rootView = rootView;
        this.progress = progress;
        this.ivHeaderBackground = ivHeaderBackground;
        this.ivBack = ivBack;
        this.tvCategoryName = tvCategoryName;
        this.tvToolbarTitle = tvToolbarTitle;
        this.ivUtlilityProviderLogo = ivUtlilityProviderLogo;
        this.tvUPPlaceholder = tvUPPlaceholder;
        this.btnContinuePayment = btnContinuePayment;
        this.llContainer = llContainer;
        this.llToolbar = llToolbar;
        // Looks up the layoutProgress child and wraps it with ProgressBinding.bind in one step,
        // after all the passed-in fields are stored.
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutProgress));
        this.fieldsContainer = ViewBindings.findChildViewById(rootView, R.id.fieldsContainer);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent is used to build the root's layout params, and nothing
     * is attached.
     */
    @NonNull
    public static FragmentEnterProviderFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterProviderFieldsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind gets the layout root rather than the parent;
        // attaching is done below, and with attachToParent true it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_enter_provider_fields, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterProviderFieldsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves it on the missing view's id.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progress;
            // Looked up as a plain View because it is only passed to ProgressBinding.bind on the
            // next step.
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.ivHeaderBackground;
            AppCompatImageView ivHeaderBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderBackground == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvCategoryName;
            AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.ivUtlilityProviderLogo;
            AppCompatImageView ivUtlilityProviderLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivUtlilityProviderLogo == null) {
                break missingId;
            }

            id = R.id.tvUPPlaceholder;
            AppCompatTextView tvUPPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tvUPPlaceholder == null) {
                break missingId;
            }

            id = R.id.btnContinuePayment;
            MaterialButton btnContinuePayment = ViewBindings.findChildViewById(rootView, id);
            if (btnContinuePayment == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.llToolbar;
            LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new FragmentEnterProviderFieldsBinding((LinearLayout) rootView, binding_progress, ivHeaderBackground, ivBack, tvCategoryName, tvToolbarTitle, ivUtlilityProviderLogo, tvUPPlaceholder, btnContinuePayment, llContainer, llToolbar);
        }
        // Reached only through a break. Example: if the progress child and ivHeaderBackground are
        // found but ivBack is not, id is R.id.ivBack, and the message carries its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
