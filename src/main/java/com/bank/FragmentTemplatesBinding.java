package com.bank;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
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
 * Binding for R.layout.fragment_templates (TemplatesFragment, the templates block inside MainFragmentHost):
 * holds the views that its users read, each looked up by the id of the same name.
 */
public final class FragmentTemplatesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View templatesShimmer;

    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final MaterialCardView mcvOpenNewTemplateBlock;

    private FragmentTemplatesBinding(@NonNull LinearLayout rootView, @NonNull View templatesShimmer,
            @NonNull RecyclerView rvTemplates, @NonNull MaterialCardView mcvOpenNewTemplateBlock) {
        this.rootView = rootView;
        this.templatesShimmer = templatesShimmer;
        this.rvTemplates = rvTemplates;
        this.mcvOpenNewTemplateBlock = mcvOpenNewTemplateBlock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_templates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplatesBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.templatesShimmer;
            View templatesShimmer = ViewBindings.findChildViewById(rootView, id);
            if (templatesShimmer == null) {
                break missingId;
            }

            id = R.id.rvTemplates;
            RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

            id = R.id.mcvOpenNewTemplateBlock;
            MaterialCardView mcvOpenNewTemplateBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvOpenNewTemplateBlock == null) {
                break missingId;
            }

            return new FragmentTemplatesBinding((LinearLayout) rootView, templatesShimmer, rvTemplates,
                    mcvOpenNewTemplateBlock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
