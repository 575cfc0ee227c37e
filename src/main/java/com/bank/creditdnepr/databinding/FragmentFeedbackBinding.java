/*
 * Gives typed access to the views of the fragment_feedback layout, either by inflating it or by
 * binding a tree that is already inflated. Both inflate overloads end in bind, which looks up five
 * required children by id in a fixed order and throws on the first one absent. Otherwise bind
 * hands the root and all five views to the private constructor. The object keeps final references
 * only, so it reflects the tree as it was at bind time.
 */
package com.bank.creditdnepr.databinding;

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
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_feedback: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to LinearLayout, so a root of another class
     * fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnToMainScreen;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final MaterialButton btnFeedback;

    /**
     * Private, so instances come only from bind, which has already found every argument.
     */
    private FragmentFeedbackBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnToMainScreen,
            @NonNull AppCompatImageView ivLogo,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull MaterialButton btnFeedback) {
        this.rootView = rootView;
        this.btnToMainScreen = btnToMainScreen;
        this.ivLogo = ivLogo;
        this.clToolBar = clToolBar;
        this.tvScreenTitle = tvScreenTitle;
        this.btnFeedback = btnFeedback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with false lets the inflater take layout params from parent without
        // attaching; attachToParent true with a null parent then fails at addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnToMainScreen;
            // The generic result is cast to the local's type, so a view with this id but of
            // another class throws ClassCastException instead of counting as missing.
            MaterialButton btnToMainScreen = ViewBindings.findChildViewById(rootView, id);
            if (btnToMainScreen == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.btnFeedback;
            MaterialButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnFeedback == null) {
                break missingId;
            }

            return new FragmentFeedbackBinding((LinearLayout) rootView, btnToMainScreen, ivLogo, clToolBar, tvScreenTitle, btnFeedback);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if btnToMainScreen is found but ivLogo is not, id still holds R.id.ivLogo and
        // the message ends with its full package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
