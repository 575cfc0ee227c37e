/*
 * Gives typed access to the views of the fragment_enter_data_other_card layout: card number, date
 * and CVV inputs with their titles and pattern texts, an error text, navigation images, divider
 * lines and an included progress layout. Either inflate method inflates the layout and passes its
 * root to bind. bind looks up each required view under the root in a fixed order and throws,
 * naming the first id it failed to find, before anything is built. Its constructor is public and
 * also does one lookup of its own, for etCardNumber. So an instance made by bind has every field
 * set, while a direct constructor call relies on the root containing that view.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_enter_data_other_card: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CardDateBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout there; getRoot hands it back.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatEditText etEnterCardCvv;

    @NonNull
    public final AppCompatEditText etEnterCardDate;

    @NonNull
    public final AppCompatEditText etEnterCardNumber;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCardScan;

    @NonNull
    public final AppCompatImageView ivCardType;

    @NonNull
    public final ShapeableImageView ivScreenBackground;

    /**
     * A nested binding for the included layout whose root has the id progress, not a view itself;
     * its own views are reached through it.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvCardNumberTitle;

    @NonNull
    public final AppCompatTextView tvCvvTitle;

    @NonNull
    public final AppCompatTextView tvDateTitle;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvPatternCardCvv;

    @NonNull
    public final AppCompatTextView tvPatternCardDate;

    @NonNull
    public final AppCompatTextView tvPatternCardNumber;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine4;

    /**
     * Set by the constructor from the root, not from a parameter. bind checks beforehand that this
     * id exists, so it is non-null for instances bind builds; a direct constructor call stores
     * null when the root has no such view.
     */
    @NonNull
    public final AppCompatEditText etCardNumber;

    /**
     * Public, unlike bind's usual private counterpart, so other code can pass the views itself.
     * Parameter order must match bind's final call; many parameters share a type (four edit texts,
     * three images, eight text views, four plain views), and a swapped pair would still compile.
     */
    public CardDateBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatEditText etEnterCardCvv,
            @NonNull AppCompatEditText etEnterCardDate,
            @NonNull AppCompatEditText etEnterCardNumber,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCardScan,
            @NonNull AppCompatImageView ivCardType,
            @NonNull ShapeableImageView ivScreenBackground,
            @NonNull ProgressBinding progress,
            @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView tvCardNumberTitle,
            @NonNull AppCompatTextView tvCvvTitle,
            @NonNull AppCompatTextView tvDateTitle,
            @NonNull AppCompatTextView tvError,
            @NonNull AppCompatTextView tvPatternCardCvv,
            @NonNull AppCompatTextView tvPatternCardDate,
            @NonNull AppCompatTextView tvPatternCardNumber,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull View viewLine1,
            @NonNull View viewLine2,
            @NonNull View viewLine3,
            @NonNull View viewLine4) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etEnterCardCvv = etEnterCardCvv;
        this.etEnterCardDate = etEnterCardDate;
        this.etEnterCardNumber = etEnterCardNumber;
        this.ivBack = ivBack;
        this.ivCardScan = ivCardScan;
        this.ivCardType = ivCardType;
        this.ivScreenBackground = ivScreenBackground;
        this.progress = progress;
        this.scrollView = scrollView;
        this.tvCardNumberTitle = tvCardNumberTitle;
        this.tvCvvTitle = tvCvvTitle;
        this.tvDateTitle = tvDateTitle;
        this.tvError = tvError;
        this.tvPatternCardCvv = tvPatternCardCvv;
        this.tvPatternCardDate = tvPatternCardDate;
        this.tvPatternCardNumber = tvPatternCardNumber;
        this.tvScreenTitle = tvScreenTitle;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.etCardNumber = ViewBindings.findChildViewById(rootView, R.id.etCardNumber);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflated root gets no layout params from a container, and nothing is
     * attached.
     */
    @NonNull
    public static CardDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params; when
        // attaching is asked for, the view is added explicitly before bind runs.
        View root = inflater.inflate(R.layout.fragment_enter_data_other_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the view when a required id is absent, and
     * ClassCastException when a found view's type differs from its variable's type or the root is
     * not a ConstraintLayout.
     */
    @NonNull
    public static CardDateBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in the order of the fields, so the order here decides which view is
            // named when several are missing.
            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etEnterCardCvv;
            AppCompatEditText etEnterCardCvv = ViewBindings.findChildViewById(rootView, id);
            if (etEnterCardCvv == null) {
                break missingId;
            }

            id = R.id.etEnterCardDate;
            AppCompatEditText etEnterCardDate = ViewBindings.findChildViewById(rootView, id);
            if (etEnterCardDate == null) {
                break missingId;
            }

            id = R.id.etEnterCardNumber;
            AppCompatEditText etEnterCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (etEnterCardNumber == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCardScan;
            AppCompatImageView ivCardScan = ViewBindings.findChildViewById(rootView, id);
            if (ivCardScan == null) {
                break missingId;
            }

            id = R.id.ivCardType;
            AppCompatImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardType == null) {
                break missingId;
            }

            id = R.id.ivScreenBackground;
            ShapeableImageView ivScreenBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenBackground == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Wraps the found view before the remaining lookups, so what ProgressBinding.bind does
            // with that view happens before any later id is checked.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvCardNumberTitle;
            AppCompatTextView tvCardNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumberTitle == null) {
                break missingId;
            }

            id = R.id.tvCvvTitle;
            AppCompatTextView tvCvvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCvvTitle == null) {
                break missingId;
            }

            id = R.id.tvDateTitle;
            AppCompatTextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTitle == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvPatternCardCvv;
            AppCompatTextView tvPatternCardCvv = ViewBindings.findChildViewById(rootView, id);
            if (tvPatternCardCvv == null) {
                break missingId;
            }

            id = R.id.tvPatternCardDate;
            AppCompatTextView tvPatternCardDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPatternCardDate == null) {
                break missingId;
            }

            id = R.id.tvPatternCardNumber;
            AppCompatTextView tvPatternCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPatternCardNumber == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            // The four lines are looked up as plain Views, so only their presence is checked, not
            // their type.
            id = R.id.viewLine1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.viewLine2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.viewLine3;
            View viewLine3 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine3 == null) {
                break missingId;
            }

            id = R.id.viewLine4;
            View viewLine4 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine4 == null) {
                break missingId;
            }

            // Only checked for presence: the variable is not passed on, and the constructor finds
            // the same id again under the root. Removing this check would let bind return an
            // instance whose etCardNumber is null.
            id = R.id.etCardNumber;
            AppCompatEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (etCardNumber == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded.
            return new CardDateBinding((ConstraintLayout) rootView, btnNext, etEnterCardCvv, etEnterCardDate, etEnterCardNumber, ivBack, ivCardScan, ivCardType, ivScreenBackground, binding_progress, scrollView, tvCardNumberTitle, tvCvvTitle, tvDateTitle, tvError, tvPatternCardCvv, tvPatternCardDate, tvPatternCardNumber, tvScreenTitle, viewLine1, viewLine2, viewLine3, viewLine4);
        }
        // getResourceName gives the id's package:type/entry name, so the message names the missing
        // view by its id entry name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Because the checks run in order, with both viewLine3 and etCardNumber absent the message
        // names viewLine3, and fixing that alone would then surface etCardNumber on the next bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
