package com.bank;

import com.rebbix.telviro.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bank.creditdnepr.view.AppPasswordRepeatView;
import com.bank.creditdnepr.view.KeyboardNewDesignView;

/**
 * View binding for the create password screen. It keeps a reference to each view, and the
 * constructor requires every one to be non-null.
 */
public final class FragmentCreatePasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llCreatePassword;

    @NonNull
    public final LinearLayout llRepeatPassword;

    @NonNull
    public final AppCompatTextView tvCreatePasswordTitle;

    @NonNull
    public final AppCompatTextView tvCreatePasswordDescription;

    @NonNull
    public final AppCompatTextView tvRepeatPasswordTitle;

    @NonNull
    public final AppCompatTextView tvRepeatPasswordDescription;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;


    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final KeyboardNewDesignView keyboardView;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final AppPasswordRepeatView repeatPasswordView;
    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView hintView;

    @NonNull
    public final AppCompatTextView buttonView;

    /**
     * Arguments are stored in order without checks. Passing two views of the same type in swapped
     * positions would not fail, but would bind the wrong view.
     */
    public FragmentCreatePasswordBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout contentLayout,
                                          @NonNull AppCompatImageView iconView,
                                          @NonNull KeyboardNewDesignView keyboardView,
                                          @NonNull LinearLayout leftPanel,
                                          @NonNull LinearLayout rightPanel,
                                          @NonNull AppPasswordRepeatView repeatPasswordView,
                                          @NonNull ScrollView scrollContainer,
                                          @NonNull AppCompatTextView titleView,
                                          @NonNull AppCompatTextView subtitleView,
                                          @NonNull AppCompatTextView hintView,
                                          @NonNull AppCompatTextView buttonView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.keyboardView = keyboardView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.repeatPasswordView = repeatPasswordView;
        this.scrollContainer = scrollContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.buttonView = buttonView;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
        this.llCreatePassword = ViewBindings.findChildViewById(rootView, R.id.llCreatePassword);
        this.llRepeatPassword = ViewBindings.findChildViewById(rootView, R.id.llRepeatPassword);
        this.tvCreatePasswordTitle = ViewBindings.findChildViewById(rootView, R.id.tvCreatePasswordTitle);
        this.tvCreatePasswordDescription = ViewBindings.findChildViewById(rootView, R.id.tvCreatePasswordDescription);
        this.tvRepeatPasswordTitle = ViewBindings.findChildViewById(rootView, R.id.tvRepeatPasswordTitle);
        this.tvRepeatPasswordDescription = ViewBindings.findChildViewById(rootView, R.id.tvRepeatPasswordDescription);
        this.clToolBar = ViewBindings.findChildViewById(rootView, R.id.clToolBar);
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root layout is the view the fragment shows. The other fields are views inside it.
        return rootView;
    }
}
