/*
 * Builds a typed binding for the dialog_confirm_failed layout. inflate creates the view tree,
 * checks that each required view exists, and hands the views to the constructor, which only stores
 * them. The lookup stops at the first missing id and throws with that id's resource name. getRoot
 * returns the layout root, which must be a ConstraintLayout.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

public final class DialogConfirmFailedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialCardView mcvContainer;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the given views as they are, with no checks; inflate is the path that verifies them
     * first.
     */
    public DialogConfirmFailedBinding(@NonNull ConstraintLayout rootView,
            @NonNull BlurView blurView, @NonNull MaterialButton btnBack,
            @NonNull MaterialCardView mcvContainer, @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.btnBack = btnBack;
        this.mcvContainer = mcvContainer;
        this.tvDescription = tvDescription;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflating with a null parent and attachToRoot false returns a detached root, so the caller
     * must add it to a window or dialog itself.
     */
    @NonNull
    public static DialogConfirmFailedBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_confirm_failed, null, false);
        // id always holds the id being looked up, so on failure the message names the first missing
        // view.
        int id = R.id.blurView;
        BlurView blurView = ViewBindings.findChildViewById(root, R.id.blurView);
        if (blurView != null) {
            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(root, R.id.btnBack);
            if (btnBack != null) {
                // llBottomContainer must exist for inflate to succeed, yet it is not passed to the
                // constructor and no field keeps it.
                id = R.id.llBottomContainer;
                ConstraintLayout llBottomContainer = ViewBindings.findChildViewById(root, R.id.llBottomContainer);
                if (llBottomContainer != null) {
                    id = R.id.mcvContainer;
                    MaterialCardView mcvContainer = ViewBindings.findChildViewById(root, R.id.mcvContainer);
                    if (mcvContainer != null) {
                        id = R.id.tvDescription;
                        AppCompatTextView tvDescription = ViewBindings.findChildViewById(root, R.id.tvDescription);
                        if (tvDescription != null) {
                            id = R.id.tvSubtitle;
                            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(root, R.id.tvSubtitle);
                            if (tvSubtitle != null) {
                                id = R.id.tvTitle;
                                AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
                                if (tvTitle != null) {
                                    // The cast requires the layout's root element to be a
                                    // ConstraintLayout; otherwise a ClassCastException is thrown
                                    // instead of the missing-view error.
                                    return new DialogConfirmFailedBinding((ConstraintLayout) root, blurView, btnBack, mcvContainer, tvDescription, tvSubtitle, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to tvSubtitle is found but tvTitle is not, id holds
        // R.id.tvTitle and the message ends with its full resource name in package:type/entry
        // form.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
