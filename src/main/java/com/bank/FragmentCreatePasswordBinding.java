package com.bank;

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
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root layout is the view the fragment shows. The other fields are views inside it.
        return rootView;
    }
}
