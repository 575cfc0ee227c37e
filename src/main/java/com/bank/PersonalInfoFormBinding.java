/*
 * Binds the views under a ConstraintLayout root into typed fields. bind finds fifteen children by
 * id in a fixed nested order and passes the root plus fourteen of them to the constructor. The
 * constructor stores each under a generic name and most again under a name matching the id used,
 * then looks up linkedInput and maskText itself. A missing required child makes bind throw
 * NullPointerException naming it, and getRoot returns the root.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatEditText;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

public final class PersonalInfoFormBinding implements ViewBinding {
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final LinearLayout progressContainer;
    @NonNull
    public final AppCompatTextView progressTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up last in bind, with its own null check and message. It gets no second name.
     */
    @NonNull
    public final AppCompatTextView tvTopTitle;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final MaterialCardView searchRoot;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * The LinearLayout found under R.id.llSwitchContainer, also exposed as llSwitchContainer.
     * progressContainer is the one found under R.id.llProgressContainer.
     */
    @NonNull
    public final LinearLayout wrapperProgress;
    /**
     * Despite their names, zoomButton, zoomContainer and zoomIcon are the views bind finds under
     * R.id.ivBack, ivClose and ivSupportLogo, and they are stored again under those names.
     */
    @NonNull
    public final AppCompatImageView zoomButton;
    @NonNull
    public final AppCompatImageView zoomContainer;
    @NonNull
    public final AppCompatImageView zoomIcon;

    // Names other callers read; each holds the same view as the constructor argument named in it.
    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final LinearLayout llSwitchContainer;

    @NonNull
    public final MaterialCardView mcvSearch;

    @NonNull
    public final RecyclerView rvFormValues;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    /**
     * The same view as tvTitle, found under R.id.tvTitle.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Found in the constructor by R.id.linkedInput rather than in bind, so bind neither requires
     * this view nor fails when it is absent.
     */
    @NonNull
    public final AppCompatEditText linkedInput;

    /**
     * Looked up in the constructor by R.id.maskText in the same way as linkedInput.
     */
    @NonNull
    public final AppCompatTextView maskText;

    /**
     * Parameter order differs from field declaration order, and tvTopTitle comes last; bind passes
     * its locals in this order. Calling the constructor directly also runs the two extra lookups
     * against rootView.
     */
    public PersonalInfoFormBinding(@NonNull final ConstraintLayout rootView, @NonNull final MaterialButton nextButton, @NonNull final ConstraintLayout toolbarLayout, @NonNull final EditText searchInput, @NonNull final AppCompatImageView zoomButton, @NonNull final AppCompatImageView zoomContainer, @NonNull final AppCompatImageView zoomIcon, @NonNull final LinearLayout progressContainer, @NonNull final LinearLayout wrapperProgress, @NonNull final MaterialCardView searchRoot, @NonNull final RecyclerView recyclerView, @NonNull final AppCompatTextView tvDescription, @NonNull final AppCompatTextView progressTitle, @NonNull final AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTopTitle) {
        this.tvTopTitle = tvTopTitle;
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.toolbarLayout = toolbarLayout;
        this.searchInput = searchInput;
        this.zoomButton = zoomButton;
        this.zoomContainer = zoomContainer;
        this.zoomIcon = zoomIcon;
        this.progressContainer = progressContainer;
        this.wrapperProgress = wrapperProgress;
        this.searchRoot = searchRoot;
        this.recyclerView = recyclerView;
        this.tvDescription = tvDescription;
        this.progressTitle = progressTitle;
        this.tvTitle = tvTitle;
        this.btnNext = nextButton;
        this.clToolBar = toolbarLayout;
        this.etInput = searchInput;
        this.ivBack = zoomButton;
        this.ivClose = zoomContainer;
        this.ivSupportLogo = zoomIcon;
        this.llProgressContainer = progressContainer;
        this.llSwitchContainer = wrapperProgress;
        this.mcvSearch = searchRoot;
        this.rvFormValues = recyclerView;
        this.tvProgressTitle = progressTitle;
        this.titleText = tvTitle;
        this.linkedInput = ViewBindings.findChildViewById(rootView, R.id.linkedInput);
        this.maskText = ViewBindings.findChildViewById(rootView, R.id.maskText);
    }

    /**
     * Each nested level first stores in id the lookup it is about to try, so a null result falls
     * out to the final throw with that id. For example, if mcvSearch is missing, id is
     * R.id.mcvSearch and the message names its resource.
     */
    @NonNull
    public static PersonalInfoFormBinding bind(@NonNull final View view) {
        int id = R.id.btnNext;
        final MaterialButton materialButton = ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.clToolBar;
            final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.etInput;
                final EditText editText = ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    id = R.id.ivBack;
                    final AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView != null) {
                        // If this view is absent, bind still stops here and reports
                        // R.id.ivClearSearch.
                        id = R.id.ivClearSearch;
                        // only checked for presence, not kept in the binding
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) != null) {
                            // This id comes from ua.telviro.R, while all the others come from
                            // com.rebbix.telviro.R.
                            id = ua.telviro.R.id.ivClose;
                            final AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, id);
                            if (appCompatImageView2 != null) {
                                id = R.id.ivSupportLogo;
                                final AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, id);
                                if (appCompatImageView3 != null) {
                                    id = R.id.llProgressContainer;
                                    final LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = R.id.llSwitchContainer;
                                        final LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                                        if (linearLayout2 != null) {
                                            id = R.id.mcvSearch;
                                            final MaterialCardView materialCardView = ViewBindings.findChildViewById(view, id);
                                            if (materialCardView != null) {
                                                id = R.id.rvFormValues;
                                                final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                                if (recyclerView != null) {
                                                    id = R.id.tvDescription;
                                                    final AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, id);
                                                    if (appCompatTextView != null) {
                                                        id = R.id.tvProgressTitle;
                                                        final AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, id);
                                                        if (appCompatTextView2 != null) {
                                                            id = R.id.tvTitle;
                                                            final AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(view, id);
                                                            if (appCompatTextView3 != null) {
                                                                // tvTopTitle has its own throw instead of going
                                                                // through id, but the message takes the same form.
                                                                AppCompatTextView tvTopTitle = ViewBindings.findChildViewById(view, R.id.tvTopTitle);
                                                                if (tvTopTitle == null) {
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTopTitle)));
                                                                }
                                                                // The root cast fails with ClassCastException if
                                                                // bind was given anything other than a
                                                                // ConstraintLayout, and only after all lookups
                                                                // succeed.
                                                                return new PersonalInfoFormBinding((ConstraintLayout)view, materialButton, constraintLayout, editText, appCompatImageView, appCompatImageView2, appCompatImageView3, linearLayout, linearLayout2, materialCardView, recyclerView, appCompatTextView, appCompatTextView2, appCompatTextView3, tvTopTitle);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup before tvTopTitle returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
