/*
 * Wraps the enter-comment dialog. inflate builds R.layout.dialog_enter_comment, and bind looks up
 * the comment field, the title, the add-comment button and the close icon, in that order. It
 * builds the binding only when all four exist and otherwise stops at the first one missing.
 * Callers reach the four views through the public fields, and getRoot returns the LinearLayout
 * root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_enter_comment: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DialogEnterCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText etComment;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final MaterialButton btnAddComment;

    @NonNull
    public final AppCompatImageView ivClose;

    private DialogEnterCommentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText etComment,
            @NonNull AppCompatTextView tvTitle,
            @NonNull MaterialButton btnAddComment,
            @NonNull AppCompatImageView ivClose) {
        this.rootView = rootView;
        this.etComment = etComment;
        this.tvTitle = tvTitle;
        this.btnAddComment = btnAddComment;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEnterCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEnterCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, with the parent giving only layout params. Attaching is
        // left to the addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_enter_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEnterCommentBinding bind(@NonNull View rootView) {
        // Keeps the last id tried. For a layout lacking both btnAddComment and ivClose it ends as
        // R.id.btnAddComment, because the lookups stop there.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.etComment;
            AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // findChildViewById's generic result is cast to the declared type on assignment, so a
            // view of another class under this id throws ClassCastException rather than returning
            // null.
            id = R.id.btnAddComment;
            MaterialButton btnAddComment = ViewBindings.findChildViewById(rootView, id);
            if (btnAddComment == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The root must be a LinearLayout for
            // this cast to pass.
            return new DialogEnterCommentBinding((LinearLayout) rootView, etComment, tvTitle, btnAddComment, ivClose);
        }
        // Builds the message from the resource name of the failed id and then throws, so a missing
        // view fails when bind runs rather than when the view is first used.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
