/*
 * Wraps the templates_widget layout and exposes its title, empty-state and list views as typed
 * fields. Unlike the other bindings, bind only checks that the root is non-null and casts it. The
 * constructor then looks each id up under the root and stores the result as returned.
 */
package com.bank;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.templates_widget: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class TemplatesWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvEmptyTitle;

    @NonNull
    public final AppCompatTextView tvEmptyDescription;

    @NonNull
    public final MaterialCardView mcvEmptyTemplates;

    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final ConstraintLayout clTitleBlock;

    @NonNull
    public final AppCompatTextView tvTemplatesTitle;

    /**
     * Each field is filled here from its own lookup under the root; unlike bind in the other
     * bindings, no missing-view exception is thrown on this path.
     */
    private TemplatesWidgetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvTemplatesTitle = ViewBindings.findChildViewById(rootView, R.id.tvTemplatesTitle);
        this.tvEmptyTitle = ViewBindings.findChildViewById(rootView, R.id.tvEmptyTitle);
        this.tvEmptyDescription = ViewBindings.findChildViewById(rootView, R.id.tvEmptyDescription);
        this.mcvEmptyTemplates = ViewBindings.findChildViewById(rootView, R.id.mcvEmptyTemplates);
        this.rvTemplates = ViewBindings.findChildViewById(rootView, R.id.rvTemplates);
        this.clTitleBlock = ViewBindings.findChildViewById(rootView, R.id.clTitleBlock);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplatesWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplatesWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout's root. When attachToParent
        // is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.templates_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplatesWidgetBinding bind(@NonNull View rootView) {
        // The only check bind makes. A non-null root that is not a LinearLayout fails at the cast
        // below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TemplatesWidgetBinding((LinearLayout) rootView);
    }
}
