/*
 * Binds the views of the password creation layout to typed fields so that screen code reads them
 * without repeated lookups. inflate builds the layout and hands it to bind, which finds each
 * required child by id and either returns a binding with all fields set or throws, naming the
 * first missing view. Instances come only from bind, so every field holds a view once a binding
 * exists.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bank.creditdnepr.view.AppPasswordRepeatView;
import com.bank.creditdnepr.view.KeyboardNewDesignView;
import com.rebbix.telviro.R;

/**
 * Binding for R.layout.fragment_create_password: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCreatePasswordBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final KeyboardNewDesignView keyboardView;

    @NonNull
    public final LinearLayout llCreatePassword;

    @NonNull
    public final LinearLayout llRepeatPassword;

    /**
     * First of the two AppPasswordRepeatView fields; bind looks it up before repeatPasswordView,
     * so it is the one reported when both are missing.
     */
    @NonNull
    public final AppPasswordRepeatView pinView;

    @NonNull
    public final AppPasswordRepeatView repeatPasswordView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvCreatePasswordDescription;

    @NonNull
    public final AppCompatTextView tvCreatePasswordTitle;

    @NonNull
    public final AppCompatTextView tvRepeatPasswordDescription;

    @NonNull
    public final AppCompatTextView tvRepeatPasswordTitle;

    /**
     * Private, so that bind, which checks every view first, is the only way to build an instance.
     */
    private FragmentCreatePasswordBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clToolBar, @NonNull AppCompatImageView ivBack, @NonNull KeyboardNewDesignView keyboardView, @NonNull LinearLayout llCreatePassword, @NonNull LinearLayout llRepeatPassword, @NonNull AppPasswordRepeatView pinView, @NonNull AppPasswordRepeatView repeatPasswordView, @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvCreatePasswordDescription, @NonNull AppCompatTextView tvCreatePasswordTitle, @NonNull AppCompatTextView tvRepeatPasswordDescription, @NonNull AppCompatTextView tvRepeatPasswordTitle) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.keyboardView = keyboardView;
        this.llCreatePassword = llCreatePassword;
        this.llRepeatPassword = llRepeatPassword;
        this.pinView = pinView;
        this.repeatPasswordView = repeatPasswordView;
        this.scrollView = scrollView;
        this.tvCreatePasswordDescription = tvCreatePasswordDescription;
        this.tvCreatePasswordTitle = tvCreatePasswordTitle;
        this.tvRepeatPasswordDescription = tvRepeatPasswordDescription;
        this.tvRepeatPasswordTitle = tvRepeatPasswordTitle;
    }

    /**
     * Returns the root that was passed to bind itself, the view a fragment would hand back as its
     * content.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is never attached and gets no layout parameters from
     * a container.
     */
    @NonNull
    public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout parameters, and attaching is done below by
        // hand. attachToParent set to true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentCreatePasswordBinding bind(@NonNull View rootView) {
        // The first view not found ends the block, and id then names it.
        int id;
        // findChildViewById searches the root's descendants, not the root itself. Its result is
        // cast to the declared type at each assignment, so a view with the right id but a
        // different class throws ClassCastException instead of breaking out. The lookups run in
        // field order, so when several views are missing the exception names the earliest,
        // starting with clToolBar.
        missingId: {
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.keyboardView;
            KeyboardNewDesignView keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.llCreatePassword;
            LinearLayout llCreatePassword = ViewBindings.findChildViewById(rootView, id);
            if (llCreatePassword == null) {
                break missingId;
            }

            id = R.id.llRepeatPassword;
            LinearLayout llRepeatPassword = ViewBindings.findChildViewById(rootView, id);
            if (llRepeatPassword == null) {
                break missingId;
            }

            id = R.id.pinView;
            AppPasswordRepeatView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.repeatPasswordView;
            AppPasswordRepeatView repeatPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvCreatePasswordDescription;
            AppCompatTextView tvCreatePasswordDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatePasswordDescription == null) {
                break missingId;
            }

            id = R.id.tvCreatePasswordTitle;
            AppCompatTextView tvCreatePasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatePasswordTitle == null) {
                break missingId;
            }

            id = R.id.tvRepeatPasswordDescription;
            AppCompatTextView tvRepeatPasswordDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatPasswordDescription == null) {
                break missingId;
            }

            id = R.id.tvRepeatPasswordTitle;
            AppCompatTextView tvRepeatPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatPasswordTitle == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout, or this cast throws ClassCastException;
            // reaching this line means all twelve child views were found.
            return new FragmentCreatePasswordBinding((FrameLayout) rootView, clToolBar, ivBack, keyboardView, llCreatePassword, llRepeatPassword, pinView, repeatPasswordView, scrollView, tvCreatePasswordDescription, tvCreatePasswordTitle, tvRepeatPasswordDescription, tvRepeatPasswordTitle);
        }
        // getResourceName gives the full name, of the form package:id/pinView for a missing
        // pinView, so the message shows which entry of the layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException as soon as inflate or bind runs, not
        // later when a field is read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
