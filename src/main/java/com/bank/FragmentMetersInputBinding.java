/*
 * Wraps an inflated R.layout.fragment_meters_input tree rooted in a LinearLayout. It holds the
 * tree's back icon, header background, icon, provider title, product container and next button.
 * Both inflate overloads build the tree and delegate to bind. bind resolves the six views in
 * alphabetical order of their names and constructs the binding only once all six are found;
 * otherwise it throws with the first absent view's resource name.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_meters_input: holds the views MetersInputFragment and its design
 * handler (CallbackDispatcher3 kind 11) read, each looked up by the id of the same name.
 */
public final class FragmentMetersInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ShapeableImageView ivHeaderBackground;

    @NonNull
    public final ShapeableImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvProviderTitle;

    @NonNull
    public final LinearLayout llProductsContainer;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * Parameter order is not the field order: btnNext follows the root and tvProviderTitle comes
     * last, as in bind's lookups. ivHeaderBackground and ivIcon are both ShapeableImageView, so
     * swapping them in the call would compile and bind the wrong views.
     */
    private FragmentMetersInputBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatImageView ivBack,
            @NonNull ShapeableImageView ivHeaderBackground,
            @NonNull ShapeableImageView ivIcon,
            @NonNull LinearLayout llProductsContainer,
            @NonNull AppCompatTextView tvProviderTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivBack = ivBack;
        this.ivHeaderBackground = ivHeaderBackground;
        this.ivIcon = ivIcon;
        this.llProductsContainer = llProductsContainer;
        this.tvProviderTitle = tvProviderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMetersInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMetersInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated root rather than the parent;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_meters_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMetersInputBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // When several views are absent, the message names the earliest in this alphabetical
            // run, so an absent btnNext masks any later gap.
            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivHeaderBackground;
            // The result is cast to ShapeableImageView at this assignment; a view with this id of
            // another image class throws ClassCastException instead of the missing-view exception.
            ShapeableImageView ivHeaderBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderBackground == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.llProductsContainer;
            // Searched for below the root, never on the root itself, so the root LinearLayout
            // cannot stand in for this container even though it has the same type.
            LinearLayout llProductsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProductsContainer == null) {
                break missingId;
            }

            id = R.id.tvProviderTitle;
            AppCompatTextView tvProviderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProviderTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, not the field declarations; the cast
            // requires the layout root to be a LinearLayout.
            return new FragmentMetersInputBinding((LinearLayout) rootView, btnNext, ivBack, ivHeaderBackground, ivIcon, llProductsContainer, tvProviderTitle);
        }
        // id still holds the failed step's id, so an absent tvProviderTitle is reported as
        // "<package>:id/tvProviderTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
