package com.bank.creditdnepr.databinding;

import com.bank.ProgressBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.motion.widget.MotionLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_to_pup_main: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentToPupMainBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivOpenAllTemplates;

    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final RecyclerView rvCards;

    @NonNull
    public final AppCompatTextView tvTitleBig;

    @NonNull
    public final AppCompatTextView tvTitleSmall;

    @NonNull
    public final AppCompatTextView tvTemplatesTitle;

    @NonNull
    public final AppCompatTextView tvCreateTemplateTitle;

    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvCreateTemplateDescription;

    @NonNull
    public final ProgressBinding mainProgress;

    @NonNull
    public final ProgressBinding cardLoadProgress;

    private FragmentToPupMainBinding(@NonNull MotionLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivOpenAllTemplates,
            @NonNull RecyclerView rvTemplates,
            @NonNull RecyclerView rvCards,
            @NonNull AppCompatTextView tvTitleBig,
            @NonNull AppCompatTextView tvTitleSmall,
            @NonNull AppCompatTextView tvTemplatesTitle,
            @NonNull AppCompatTextView tvCreateTemplateTitle,
            @NonNull AppCompatTextView tvCreateTemplateDescription,
            @NonNull ProgressBinding mainProgress,
            @NonNull ProgressBinding cardLoadProgress) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivOpenAllTemplates = ivOpenAllTemplates;
        this.rvTemplates = rvTemplates;
        this.rvCards = rvCards;
        this.tvTitleBig = tvTitleBig;
        this.tvTitleSmall = tvTitleSmall;
        this.tvTemplatesTitle = tvTemplatesTitle;
        this.tvCreateTemplateTitle = tvCreateTemplateTitle;
        this.tvCreateTemplateDescription = tvCreateTemplateDescription;
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutProgress));
        this.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        this.mainProgress = mainProgress;
        this.cardLoadProgress = cardLoadProgress;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToPupMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToPupMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_to_pup_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToPupMainBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivOpenAllTemplates;
            AppCompatImageView ivOpenAllTemplates = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenAllTemplates == null) {
                break missingId;
            }

            id = R.id.rvTemplates;
            RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

            id = R.id.rvCards;
            RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
            if (rvCards == null) {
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

            id = R.id.tvTemplatesTitle;
            AppCompatTextView tvTemplatesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTemplatesTitle == null) {
                break missingId;
            }

            id = R.id.tvCreateTemplateTitle;
            AppCompatTextView tvCreateTemplateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTemplateTitle == null) {
                break missingId;
            }

            id = R.id.tvCreateTemplateDescription;
            AppCompatTextView tvCreateTemplateDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTemplateDescription == null) {
                break missingId;
            }

            id = R.id.mainProgress;
            View mainProgress = ViewBindings.findChildViewById(rootView, id);
            if (mainProgress == null) {
                break missingId;
            }
            ProgressBinding binding_mainProgress = ProgressBinding.bind(mainProgress);

            id = R.id.cardLoadProgress;
            View cardLoadProgress = ViewBindings.findChildViewById(rootView, id);
            if (cardLoadProgress == null) {
                break missingId;
            }
            ProgressBinding binding_cardLoadProgress = ProgressBinding.bind(cardLoadProgress);

            return new FragmentToPupMainBinding((MotionLayout) rootView, ivBack, ivOpenAllTemplates, rvTemplates, rvCards, tvTitleBig, tvTitleSmall, tvTemplatesTitle, tvCreateTemplateTitle, tvCreateTemplateDescription, binding_mainProgress, binding_cardLoadProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
