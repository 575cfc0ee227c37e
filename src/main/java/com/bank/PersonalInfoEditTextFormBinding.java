/*
 * Binds the fragment_personal_info_edit_text_form layout to typed fields covering toolbar images,
 * edit texts, text input layouts, a RecyclerView, text views and progress containers. inflate
 * builds the tree and passes its root to bind, which looks up every child by id in a fixed order,
 * stops at the first absent one and throws naming it. Only when all are found does bind call the
 * private constructor, so every field of a binding is non-null. Unlike PdfSignedUdboBinding and
 * PersonalInfoContainerBinding, it keeps progress as a plain FrameLayout rather than wrapping it
 * in a ProgressBinding.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
public final class PersonalInfoEditTextFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * tvMask, tvProgressTitle and llProgressContainer are declared first but are the last
     * constructor parameters and the last lookups in bind; field order here carries no meaning.
     */
    @NonNull
    public final AppCompatTextView tvMask;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final LinearLayout llProgressContainer;

    /**
     * Many fields share a type, for example the AppCompatTextView fields tvError, textView,
     * tvTitle and errorText. A wrong argument position therefore compiles yet binds the wrong
     * view.
     */
    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatEditText etDate;

    /**
     * tilStreetType and tilComment are looked up as TextInputLayout. A view of another class under
     * either id ends bind with a ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final TextInputLayout tilStreetType;

    @NonNull
    public final LinearLayout thirdInputLayout;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final AppCompatEditText etComment;

    @NonNull
    public final TextInputLayout tilComment;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final RecyclerView rvMails;

    @NonNull
    public final AppCompatTextView tvPatternDescription;

    @NonNull
    public final AppCompatTextView tvCurrency;

    /**
     * A FrameLayout kept as is, not wrapped in a nested binding, so its inner views are not
     * exposed through this binding.
     */
    @NonNull
    public final FrameLayout progress;

    @NonNull
    public final View inputs;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatEditText dateInput;

    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final AppCompatTextView errorView;

    @NonNull
    public final LinearLayout commentInputLayout;

    @NonNull
    public final AppCompatTextView maskText;

    @NonNull
    public final AppCompatTextView tvPattern;

    @NonNull
    public final AppCompatEditText etValue;

    @NonNull
    public final ConstraintLayout clInputContainer;

    /**
     * Parameters follow bind's lookup order, not field order. The call at the end of bind passes
     * the same sequence, and any reordering must change both together.
     */
    private PersonalInfoEditTextFormBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvError,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatEditText etDate,
            @NonNull TextInputLayout tilStreetType,
            @NonNull LinearLayout thirdInputLayout,
            @NonNull AppCompatTextView textView,
            @NonNull AppCompatEditText etInput,
            @NonNull AppCompatEditText etComment,
            @NonNull TextInputLayout tilComment,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull RecyclerView rvMails,
            @NonNull AppCompatTextView tvPatternDescription,
            @NonNull AppCompatTextView tvCurrency,
            @NonNull FrameLayout progress,
            @NonNull View inputs,
            @NonNull AppCompatTextView errorText,
            @NonNull AppCompatEditText dateInput,
            @NonNull AppCompatEditText input,
            @NonNull AppCompatTextView errorView,
            @NonNull LinearLayout commentInputLayout,
            @NonNull AppCompatTextView maskText,
            @NonNull AppCompatTextView tvPattern,
            @NonNull AppCompatEditText etValue,
            @NonNull ConstraintLayout clInputContainer,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull AppCompatTextView tvMask) {
        // Assignment order has no effect: every final field is set exactly once before the
        // constructor returns.
        this.tvMask = tvMask;
        this.tvProgressTitle = tvProgressTitle;
        this.llProgressContainer = llProgressContainer;
        this.rootView = rootView;
        this.tvError = tvError;
        this.btnNext = btnNext;
        this.etDate = etDate;
        this.tilStreetType = tilStreetType;
        this.thirdInputLayout = thirdInputLayout;
        this.textView = textView;
        this.etInput = etInput;
        this.etComment = etComment;
        this.tilComment = tilComment;
        this.clToolBar = clToolBar;
        this.ivClose = ivClose;
        this.ivBack = ivBack;
        this.ivSupportLogo = ivSupportLogo;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.rvMails = rvMails;
        this.tvPatternDescription = tvPatternDescription;
        this.tvCurrency = tvCurrency;
        this.progress = progress;
        this.inputs = inputs;
        this.errorText = errorText;
        this.dateInput = dateInput;
        this.input = input;
        this.errorView = errorView;
        this.commentInputLayout = commentInputLayout;
        this.maskText = maskText;
        this.tvPattern = tvPattern;
        this.etValue = etValue;
        this.clInputContainer = clInputContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view passed to bind, which after inflate is the layout root, not the parent.
        return rootView;
    }

    @NonNull
    public static PersonalInfoEditTextFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, so the root gets no layout
        // params generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalInfoEditTextFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent only for layout params and without attaching, so the view
        // returned is the layout root that bind searches.
        View root = inflater.inflate(R.layout.fragment_personal_info_edit_text_form, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalInfoEditTextFormBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The lookup order below decides which id is reported: with tvError and tvMask both
            // absent, the block stops at tvError and the message names it.
            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etDate;
            AppCompatEditText etDate = ViewBindings.findChildViewById(rootView, id);
            if (etDate == null) {
                break missingId;
            }

            id = R.id.tilStreetType;
            TextInputLayout tilStreetType = ViewBindings.findChildViewById(rootView, id);
            if (tilStreetType == null) {
                break missingId;
            }

            id = R.id.thirdInputLayout;
            LinearLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.etComment;
            AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.tilComment;
            TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
            if (tilComment == null) {
                break missingId;
            }

            // clToolBar, ivClose, ivBack and ivSupportLogo are each searched from rootView, not
            // from one another, so their nesting in the layout does not change how they are found.
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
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

            // rvMails is only located here; no adapter or layout manager is attached in this
            // class.
            id = R.id.rvMails;
            RecyclerView rvMails = ViewBindings.findChildViewById(rootView, id);
            if (rvMails == null) {
                break missingId;
            }

            id = R.id.tvPatternDescription;
            AppCompatTextView tvPatternDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPatternDescription == null) {
                break missingId;
            }

            id = R.id.tvCurrency;
            AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            // progress is cast to FrameLayout directly, and no ProgressBinding.bind call follows,
            // so its children are not checked here.
            id = R.id.progress;
            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // inputs is fetched as a plain View, so this step fails only when the id is absent,
            // never because of the view's class.
            id = R.id.inputs;
            View inputs = ViewBindings.findChildViewById(rootView, id);
            if (inputs == null) {
                break missingId;
            }

            id = R.id.errorText;
            AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.dateInput;
            AppCompatEditText dateInput = ViewBindings.findChildViewById(rootView, id);
            if (dateInput == null) {
                break missingId;
            }

            // input, dateInput and etValue, like etDate, etInput and etComment, are
            // AppCompatEditText lookups. A view of another class under any of these ids makes bind
            // throw a ClassCastException.
            id = R.id.input;
            AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.errorView;
            AppCompatTextView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            // commentInputLayout is a LinearLayout lookup separate from tilComment and etComment,
            // and all three must exist for bind to succeed.
            id = R.id.commentInputLayout;
            LinearLayout commentInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentInputLayout == null) {
                break missingId;
            }

            id = R.id.maskText;
            AppCompatTextView maskText = ViewBindings.findChildViewById(rootView, id);
            if (maskText == null) {
                break missingId;
            }

            id = R.id.tvPattern;
            AppCompatTextView tvPattern = ViewBindings.findChildViewById(rootView, id);
            if (tvPattern == null) {
                break missingId;
            }

            id = R.id.etValue;
            AppCompatEditText etValue = ViewBindings.findChildViewById(rootView, id);
            if (etValue == null) {
                break missingId;
            }

            id = R.id.clInputContainer;
            ConstraintLayout clInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (clInputContainer == null) {
                break missingId;
            }

            // These three lookups run last although their fields are declared first. A new
            // required view can go anywhere in this block, as long as the constructor parameters
            // and the final call keep the same order.
            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                  break missingId;
            }

            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                  break missingId;
            }

            id = R.id.tvMask;
            AppCompatTextView tvMask = ViewBindings.findChildViewById(rootView, id);
            if (tvMask == null) {
                  break missingId;
            }

            // The arguments must match the constructor's parameter order exactly. The root cast
            // throws a ClassCastException if the layout root is not a LinearLayout.
            return new PersonalInfoEditTextFormBinding((LinearLayout) rootView, tvError, btnNext, etDate, tilStreetType, thirdInputLayout, textView, etInput, etComment, tilComment, clToolBar, ivClose, ivBack, ivSupportLogo, tvTitle, tvDescription, rvMails, tvPatternDescription, tvCurrency, progress, inputs, errorText, dateInput, input, errorView, commentInputLayout, maskText, tvPattern, etValue, clInputContainer, llProgressContainer, tvProgressTitle, tvMask);
        }
        // For example, if every view through clInputContainer is found but llProgressContainer is
        // not, id still holds R.id.llProgressContainer, and its full resource name, of the form
        // package:id/llProgressContainer, ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException carrying that name and is thrown before any
        // binding exists, so callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
