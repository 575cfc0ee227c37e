/*
 * Looks up fifteen required child views of an inflated LinearLayout root and stores them in final
 * public fields for the form screen that uses them. inflate builds the view tree from the layout
 * resource and passes it to bind. bind tries each id in a fixed order and throws with the resource
 * name of the first one it cannot find. If every id resolves, it passes all fifteen views to the
 * private constructor. One field, layoutManager, is typed as plain View, so that lookup accepts
 * any view class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_personal_info_edit_text_form: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentPersonalInfoEditTextFormBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvCurrency;

    @NonNull
    public final AppCompatTextView tvPatternDescription;

    @NonNull
    public final AppCompatTextView tvPattern;

    @NonNull
    public final ConstraintLayout clInputContainer;

    @NonNull
    public final RecyclerView rvMails;

    /**
     * Declared as plain View, so the view found for this id may be of any class without the cast
     * on assignment failing.
     */
    @NonNull
    public final View layoutManager;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatEditText etHint;

    @NonNull
    public final TextInputLayout tilInput;

    /**
     * Private and called only from bind after all fifteen lookups have succeeded, so no field is
     * left null.
     */
    private FragmentPersonalInfoEditTextFormBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatEditText etInput,
            @NonNull AppCompatTextView tvError,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvCurrency,
            @NonNull AppCompatTextView tvPatternDescription,
            @NonNull AppCompatTextView tvPattern,
            @NonNull ConstraintLayout clInputContainer,
            @NonNull RecyclerView rvMails,
            @NonNull View layoutManager,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatEditText etHint,
            @NonNull TextInputLayout tilInput) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.etInput = etInput;
        this.tvError = tvError;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvCurrency = tvCurrency;
        this.tvPatternDescription = tvPatternDescription;
        this.tvPattern = tvPattern;
        this.clInputContainer = clInputContainer;
        this.rvMails = rvMails;
        this.layoutManager = layoutManager;
        this.btnNext = btnNext;
        this.etHint = etHint;
        this.tilInput = tilInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalInfoEditTextFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalInfoEditTextFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that a non-null parent gives only layout parameters. Attaching is
        // done below with addView, which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_personal_info_edit_text_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalInfoEditTextFormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After an early exit from the labeled block, it
        // identifies the missing view for the error message.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            // The result is cast to the declared type on assignment. A view that has this id but
            // is of another class raises ClassCastException, while an absent view yields null and
            // ends the block.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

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

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvCurrency;
            AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tvPatternDescription;
            AppCompatTextView tvPatternDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPatternDescription == null) {
                break missingId;
            }

            id = R.id.tvPattern;
            AppCompatTextView tvPattern = ViewBindings.findChildViewById(rootView, id);
            if (tvPattern == null) {
                break missingId;
            }

            id = R.id.clInputContainer;
            ConstraintLayout clInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (clInputContainer == null) {
                break missingId;
            }

            id = R.id.rvMails;
            // The RecyclerView is only found and stored here. No adapter or layout manager is set
            // on it in this class.
            RecyclerView rvMails = ViewBindings.findChildViewById(rootView, id);
            if (rvMails == null) {
                break missingId;
            }

            id = R.id.layoutManager;
            View layoutManager = ViewBindings.findChildViewById(rootView, id);
            if (layoutManager == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etHint;
            AppCompatEditText etHint = ViewBindings.findChildViewById(rootView, id);
            if (etHint == null) {
                break missingId;
            }

            id = R.id.tilInput;
            // Last of the fifteen lookups, so a missing tilInput is reported only when every
            // earlier id was found.
            TextInputLayout tilInput = ViewBindings.findChildViewById(rootView, id);
            if (tilInput == null) {
                break missingId;
            }

            // Reached only when all fifteen views were found. The cast requires the layout root to
            // be a LinearLayout, the type getRoot declares.
            return new FragmentPersonalInfoEditTextFormBinding((LinearLayout) rootView, clToolBar, etInput, tvError, ivBack, tvTitle, tvDescription, tvCurrency, tvPatternDescription, tvPattern, clInputContainer, rvMails, layoutManager, btnNext, etHint, tilInput);
        }
        // Names only the first missing id in lookup order. For example, if both etInput and
        // btnNext are absent, the block is left at etInput, which is the second lookup, and
        // btnNext is never checked. getResourceName turns the integer id into its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
