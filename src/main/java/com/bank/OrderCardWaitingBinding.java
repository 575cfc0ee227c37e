/*
 * Turns an inflated order_card_waiting view tree into an object whose fields point at its child
 * views. Both inflate overloads end in bind, which checks twenty-one ids in a fixed order and
 * wraps progressLayout in a nested ProgressBinding. It throws, naming the first id it cannot find.
 * The private constructor stores those views and looks up seven more on the root itself. These
 * seven are not checked, so their absence does not stop binding, and the instance does no work
 * after construction.
 */
package com.bank;

import com.google.android.material.card.MaterialCardView;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.order_card_waiting: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class OrderCardWaitingBinding implements ViewBinding {
    /**
     * The view bind received, returned by getRoot; bind casts it to LinearLayout, so a layout
     * whose top element is another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvThirdStepDescription;

    @NonNull
    public final AppCompatTextView tvThirdStep;

    @NonNull
    public final AppCompatTextView tvSecondStepDescription;

    @NonNull
    public final AppCompatTextView tvSecondStep;

    @NonNull
    public final AppCompatTextView tvFirstStepDescription;

    @NonNull
    public final AppCompatTextView tvFirstStep;

    @NonNull
    public final AppCompatTextView tvAddressTitle;

    @NonNull
    public final MaterialCardView mcvThirdStep;

    @NonNull
    public final MaterialCardView mcvSecondStep;

    @NonNull
    public final MaterialCardView mcvFirstStep;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final FrameLayout flProgress;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Not the raw view but a nested binding built by ProgressBinding.bind from the view with id
     * progressLayout.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final MaterialButton btnChangeSkin;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final AppCompatTextView tvTitleTemplatesTitle;

    /**
     * This field and the six after it, through viewStepDepartment, are not constructor parameters;
     * the constructor fills them itself from rootView.
     */
    @NonNull
    public final AppCompatTextView tvStepTransit;

    @NonNull
    public final AppCompatTextView tvStepDivision;

    @NonNull
    public final AppCompatTextView tvStepDepartment;

    @NonNull
    public final AppCompatTextView tvDepartmentAddress;

    @NonNull
    public final View viewStepTransit;

    @NonNull
    public final View viewStepDivision;

    @NonNull
    public final View viewStepDepartment;

    /**
     * Unlike the seven fields above it, this one is checked in bind and passed in.
     */
    @NonNull
    public final LinearLayout llEmptyState;

    /**
     * Parameter order follows the argument list at the end of bind, not the field order above;
     * eight parameters are AppCompatTextView and three are MaterialCardView, so swapping two of
     * the same type compiles but binds a field to the wrong view.
     */
    private OrderCardWaitingBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progressLayout,
            @NonNull MaterialButton btnChangeSkin,
            @NonNull AppCompatEditText nameInput,
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatEditText etSearch,
            @NonNull RecyclerView rvTemplates,
            @NonNull AppCompatTextView tvTitleTemplatesTitle,
            @NonNull LinearLayout llEmptyState,
            @NonNull ConstraintLayout clToolBar,
            @NonNull FrameLayout flProgress,
            @NonNull AppCompatImageView ivBack,
            @NonNull MaterialCardView mcvFirstStep,
            @NonNull MaterialCardView mcvSecondStep,
            @NonNull MaterialCardView mcvThirdStep,
            @NonNull AppCompatTextView tvAddressTitle,
            @NonNull AppCompatTextView tvFirstStep,
            @NonNull AppCompatTextView tvFirstStepDescription,
            @NonNull AppCompatTextView tvSecondStep,
            @NonNull AppCompatTextView tvSecondStepDescription,
            @NonNull AppCompatTextView tvThirdStep,
            @NonNull AppCompatTextView tvThirdStepDescription) {
        // These assignments go by name, so their order has no effect; only the parameter order has
        // to match the caller.
        this.tvThirdStepDescription = tvThirdStepDescription;
        this.tvThirdStep = tvThirdStep;
        this.tvSecondStepDescription = tvSecondStepDescription;
        this.tvSecondStep = tvSecondStep;
        this.tvFirstStepDescription = tvFirstStepDescription;
        this.tvFirstStep = tvFirstStep;
        this.tvAddressTitle = tvAddressTitle;
        this.mcvThirdStep = mcvThirdStep;
        this.mcvSecondStep = mcvSecondStep;
        this.mcvFirstStep = mcvFirstStep;
        this.ivBack = ivBack;
        this.flProgress = flProgress;
        this.clToolBar = clToolBar;
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.btnChangeSkin = btnChangeSkin;
        this.nameInput = nameInput;
        this.rootLayout = rootLayout;
        this.etSearch = etSearch;
        this.rvTemplates = rvTemplates;
        this.tvTitleTemplatesTitle = tvTitleTemplatesTitle;
        this.llEmptyState = llEmptyState;
        // Bind checks none of these seven. When an id is not in the tree, findChildViewById finds
        // nothing and the field is left null, and no exception is raised. Code that reads them
        // cannot rely on them being present the way it can for the checked fields.
        this.tvStepTransit = ViewBindings.findChildViewById(rootView, R.id.tvStepTransit);
        this.tvStepDivision = ViewBindings.findChildViewById(rootView, R.id.tvStepDivision);
        this.tvStepDepartment = ViewBindings.findChildViewById(rootView, R.id.tvStepDepartment);
        this.tvDepartmentAddress = ViewBindings.findChildViewById(rootView, R.id.tvDepartmentAddress);
        this.viewStepTransit = ViewBindings.findChildViewById(rootView, R.id.viewStepTransit);
        this.viewStepDivision = ViewBindings.findChildViewById(rootView, R.id.viewStepDivision);
        this.viewStepDepartment = ViewBindings.findChildViewById(rootView, R.id.viewStepDepartment);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the new tree is attached nowhere and its root gets no layout
     * params from a parent.
     */
    @NonNull
    public static OrderCardWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderCardWaitingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout's own root, which bind
        // needs; a given parent only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.order_card_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a tree that is already inflated and inflates nothing itself; of the twenty-eight
     * child views it covers, only the twenty-one below are required.
     */
    @NonNull
    public static OrderCardWaitingBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The order of these checks decides which id is reported when several are absent: a
            // tree lacking both etSearch and tvFirstStep reports etSearch, which comes earlier.
            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Built only after the null check, so the nested bind always receives a view that was
            // found.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            id = R.id.btnChangeSkin;
            MaterialButton btnChangeSkin = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeSkin == null) {
                break missingId;
            }

            id = R.id.nameInput;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.etSearch;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rvTemplates;
            RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

            id = R.id.tvTitleTemplatesTitle;
            AppCompatTextView tvTitleTemplatesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTemplatesTitle == null) {
                break missingId;
            }

            id = R.id.llEmptyState;
            LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyState == null) {
                break missingId;
            }

            // The toolbar, progress overlay and back icon are looked up by id among the root's
            // descendants, the same way as the views before them.
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                  break missingId;
            }

            id = R.id.flProgress;
            FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                  break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                  break missingId;
            }

            // The three step cards are required one by one, so a layout with only two of them
            // fails at mcvThirdStep.
            id = R.id.mcvFirstStep;
            MaterialCardView mcvFirstStep = ViewBindings.findChildViewById(rootView, id);
            if (mcvFirstStep == null) {
                  break missingId;
            }

            id = R.id.mcvSecondStep;
            MaterialCardView mcvSecondStep = ViewBindings.findChildViewById(rootView, id);
            if (mcvSecondStep == null) {
                  break missingId;
            }

            id = R.id.mcvThirdStep;
            MaterialCardView mcvThirdStep = ViewBindings.findChildViewById(rootView, id);
            if (mcvThirdStep == null) {
                  break missingId;
            }

            id = R.id.tvAddressTitle;
            AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                  break missingId;
            }

            // Each step title and its description are separate required ids, so both must exist
            // for every step.
            id = R.id.tvFirstStep;
            AppCompatTextView tvFirstStep = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstStep == null) {
                  break missingId;
            }

            id = R.id.tvFirstStepDescription;
            AppCompatTextView tvFirstStepDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstStepDescription == null) {
                  break missingId;
            }

            id = R.id.tvSecondStep;
            AppCompatTextView tvSecondStep = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondStep == null) {
                  break missingId;
            }

            id = R.id.tvSecondStepDescription;
            AppCompatTextView tvSecondStepDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondStepDescription == null) {
                  break missingId;
            }

            id = R.id.tvThirdStep;
            AppCompatTextView tvThirdStep = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdStep == null) {
                  break missingId;
            }

            id = R.id.tvThirdStepDescription;
            AppCompatTextView tvThirdStepDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdStepDescription == null) {
                  break missingId;
            }

            // Reached only when all twenty-one checks passed; the argument order here is what the
            // constructor's parameter order must follow.
            return new OrderCardWaitingBinding((LinearLayout) rootView, binding_progressLayout, btnChangeSkin, nameInput, rootLayout, etSearch, rvTemplates, tvTitleTemplatesTitle, llEmptyState, clToolBar, flProgress, ivBack, mcvFirstStep, mcvSecondStep, mcvThirdStep, tvAddressTitle, tvFirstStep, tvFirstStepDescription, tvSecondStep, tvSecondStepDescription, tvThirdStep, tvThirdStepDescription);
        }
        // getResourceName turns the numeric id into its full resource name, ending in ":id/ivBack"
        // when ivBack is the missing view, so the message names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches it, so it reaches whoever called inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
