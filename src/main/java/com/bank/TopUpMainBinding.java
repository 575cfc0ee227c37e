/*
 * Wraps an inflated R.layout.top_up_main tree and hands callers eleven of its views through typed
 * final fields, one of them as a nested ProgressBinding. inflate builds the tree and passes its
 * root to bind. bind checks each id in field order, wraps the included progress view first and
 * hands all views to the private constructor. When an id is missing, bind throws and names it
 * instead of returning a partial binding.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.top_up_main: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class TopUpMainBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as LinearLayout rather than the View that ViewBinding
     * declares.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the binding that bind builds from the included view with ProgressBinding.bind, not the
     * view itself.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final MaterialCardView mcvNextCreditPayment;

    @NonNull
    public final AppCompatTextView tvResendMessage;

    @NonNull
    public final MaterialButton btnResend;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final AppCompatImageView ivMoreCurrency;

    /**
     * Typed only as View, so bind accepts any view class under this id, and callers cast it for
     * anything beyond View methods.
     */
    @NonNull
    public final View templatesShimmer;

    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final MaterialCardView mcvOpenNewTemplateBlock;

    @NonNull
    public final AppCompatEditText etAmount;

    @NonNull
    public final MaterialButton btnTopUp;

    /**
     * The parameter order must match the argument list at the end of bind; etInput and etAmount
     * share a type and would swap without a compile error if only one side changed.
     */
    private TopUpMainBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progressLayout,
            @NonNull MaterialCardView mcvNextCreditPayment,
            @NonNull AppCompatTextView tvResendMessage,
            @NonNull MaterialButton btnResend,
            @NonNull AppCompatEditText etInput,
            @NonNull AppCompatImageView ivMoreCurrency,
            @NonNull View templatesShimmer,
            @NonNull RecyclerView rvTemplates,
            @NonNull MaterialCardView mcvOpenNewTemplateBlock,
            @NonNull AppCompatEditText etAmount,
            @NonNull MaterialButton btnTopUp) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.mcvNextCreditPayment = mcvNextCreditPayment;
        this.tvResendMessage = tvResendMessage;
        this.btnResend = btnResend;
        this.etInput = etInput;
        this.ivMoreCurrency = ivMoreCurrency;
        this.templatesShimmer = templatesShimmer;
        this.rvTemplates = rvTemplates;
        this.mcvOpenNewTemplateBlock = mcvOpenNewTemplateBlock;
        this.etAmount = etAmount;
        this.btnTopUp = btnTopUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopUpMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent no layout params are built, so the layout_ attributes of the root
        // element stay unused until the caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopUpMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given with attach false, so the root gets matching layout params while
        // bind receives the layout's own root.
        View root = inflater.inflate(R.layout.top_up_main, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopUpMainBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Wrapped straight after its null check; the constructor stores this binding in place
            // of the raw view.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            id = R.id.mcvNextCreditPayment;
            MaterialCardView mcvNextCreditPayment = ViewBindings.findChildViewById(rootView, id);
            if (mcvNextCreditPayment == null) {
                break missingId;
            }

            id = R.id.tvResendMessage;
            AppCompatTextView tvResendMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvResendMessage == null) {
                break missingId;
            }

            id = R.id.btnResend;
            MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
                break missingId;
            }

            id = R.id.etInput;
            // The generic lookup is cast to AppCompatEditText at this assignment, so a view of
            // another class under this id throws ClassCastException here.
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ivMoreCurrency;
            AppCompatImageView ivMoreCurrency = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreCurrency == null) {
                break missingId;
            }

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

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.btnTopUp;
            MaterialButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
            if (btnTopUp == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new TopUpMainBinding((LinearLayout) rootView, binding_progressLayout, mcvNextCreditPayment, tvResendMessage, btnResend, etInput, ivMoreCurrency, templatesShimmer, rvTemplates, mcvOpenNewTemplateBlock, etAmount, btnTopUp);
        }
        // getResourceName turns the last id tried into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
