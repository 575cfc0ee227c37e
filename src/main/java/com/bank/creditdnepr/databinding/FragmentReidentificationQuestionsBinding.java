/*
 * Wraps a view tree inflated from R.layout.fragment_reidentification_questions so callers get its
 * toolbar, title, button and two images as typed fields. inflate builds the tree and hands its
 * root to bind. bind looks up each required id in turn, throws at the first absent one, and
 * otherwise builds the binding. The root must be a LinearLayout.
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
 * Binding for R.layout.fragment_reidentification_questions: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentReidentificationQuestionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final MaterialButton btnReIdentificationStart;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Private and called only from bind, after every argument was found; it stores them with no
     * further lookups.
     */
    private FragmentReidentificationQuestionsBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvTitle,
            @NonNull MaterialButton btnReIdentificationStart,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull AppCompatImageView ivBack) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.tvTitle = tvTitle;
        this.btnReIdentificationStart = btnReIdentificationStart;
        this.ivSupportLogo = ivSupportLogo;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReidentificationQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReidentificationQuestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind needs,
        // while parent still shapes the root's layout params. When attachToParent is true, parent
        // must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_reidentification_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks clToolBar, tvTitle, btnReIdentificationStart, ivSupportLogo, then ivBack. For
     * example, with ivSupportLogo absent the walk stops there, id holds R.id.ivSupportLogo, and
     * ivBack is never searched.
     */
    @NonNull
    public static FragmentReidentificationQuestionsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.btnReIdentificationStart;
            MaterialButton btnReIdentificationStart = ViewBindings.findChildViewById(rootView, id);
            if (btnReIdentificationStart == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The cast to LinearLayout comes after all checks, so a root of another class throws
            // ClassCastException, not the missing-view error.
            return new FragmentReidentificationQuestionsBinding((LinearLayout) rootView, clToolBar, tvTitle, btnReIdentificationStart, ivSupportLogo, ivBack);
        }
        // id still holds the absent view's id; its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
