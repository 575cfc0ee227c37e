/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayout, including a
 * Material Slider and a BlurView from an imported library. The inflate methods inflate it and pass
 * the root to bind. bind requires ten ids in a fixed order and throws naming the first one absent.
 * Otherwise it hands all ten to the private constructor, which only stores them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_blur_settings: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentBlurSettingsBinding implements ViewBinding {
    /**
     * The layout's top view as cast by bind; read only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvBlurSliderTitle;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final MaterialButton btnApplyChanges;

    @NonNull
    public final AppCompatTextView tvCardNumber;

    @NonNull
    public final AppCompatTextView tvCardBalance;

    @NonNull
    public final AppCompatTextView tvUsedCreditLimitTitle;

    /**
     * A Material Slider found by bind; this class only holds it, and reading or listening to its
     * value is left to callers.
     */
    @NonNull
    public final Slider sliderBlurSettings;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * A BlurView from an imported library; bind only finds it, and this class sets nothing on it.
     */
    @NonNull
    public final BlurView blurView;

    /**
     * Only stores its arguments. With five AppCompatTextView parameters, the order in bind's final
     * call must match this list, since a swap between same-typed parameters would still compile.
     */
    private FragmentBlurSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvBlurSliderTitle,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull MaterialButton btnApplyChanges,
            @NonNull AppCompatTextView tvCardNumber,
            @NonNull AppCompatTextView tvCardBalance,
            @NonNull AppCompatTextView tvUsedCreditLimitTitle,
            @NonNull Slider sliderBlurSettings,
            @NonNull AppCompatImageView ivBack,
            @NonNull ConstraintLayout clToolBar,
            @NonNull BlurView blurView) {
        this.rootView = rootView;
        this.tvBlurSliderTitle = tvBlurSliderTitle;
        this.tvScreenTitle = tvScreenTitle;
        this.btnApplyChanges = btnApplyChanges;
        this.tvCardNumber = tvCardNumber;
        this.tvCardBalance = tvCardBalance;
        this.tvUsedCreditLimitTitle = tvUsedCreditLimitTitle;
        this.sliderBlurSettings = sliderBlurSettings;
        this.ivBack = ivBack;
        this.clToolBar = clToolBar;
        this.blurView = blurView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same object that was passed to bind, after its cast.
        return rootView;
    }

    @NonNull
    public static FragmentBlurSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is attached
        // nowhere; the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlurSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by hand below so the call
        // returns the layout's root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.fragment_blur_settings, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires ten ids under rootView, checked in the order below. A view under a listed id but of
     * another class raises ClassCastException at its assignment instead of the missing-view error.
     */
    @NonNull
    public static FragmentBlurSettingsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvBlurSliderTitle;
            AppCompatTextView tvBlurSliderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBlurSliderTitle == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.btnApplyChanges;
            MaterialButton btnApplyChanges = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyChanges == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.tvCardBalance;
            AppCompatTextView tvCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBalance == null) {
                break missingId;
            }

            id = R.id.tvUsedCreditLimitTitle;
            AppCompatTextView tvUsedCreditLimitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedCreditLimitTitle == null) {
                break missingId;
            }

            id = R.id.sliderBlurSettings;
            Slider sliderBlurSettings = ViewBindings.findChildViewById(rootView, id);
            if (sliderBlurSettings == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            // The last check; a layout lacking only blurView still fails here after the nine views
            // before it were all found.
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            // Reached only when all ten checks passed; the cast requires a LinearLayout root.
            return new FragmentBlurSettingsBinding((LinearLayout) rootView, tvBlurSliderTitle, tvScreenTitle, btnApplyChanges, tvCardNumber, tvCardBalance, tvUsedCreditLimitTitle, sliderBlurSettings, ivBack, clToolBar, blurView);
        }
        // Example: if tvBlurSliderTitle is found but tvScreenTitle is not, the block breaks at the
        // second check, and the message names tvScreenTitle in the form package:id/tvScreenTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
