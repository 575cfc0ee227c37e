/*
 * Binds the contact layout, a row with a swipe-reveal container, name, subtitle, photo, initials
 * and letter texts, and an allow-access button. bind checks nine ids in order, throws with the
 * name of the first one absent, and otherwise hands the found views to the constructor, whose
 * parameter order differs from the field order. tvAmount differs from the rest: bind does not
 * check it, and the constructor looks it up itself.
 */
package com.bank;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.contact: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvInitials;

    @NonNull
    public final AppCompatImageView ivContactPhoto;

    @NonNull
    public final AppCompatTextView tvLetter;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final MaterialButton btnAllowAccess;

    /**
     * The type comes from the SwipeRevealLayout library; a view with this id but of another class
     * throws ClassCastException at the lookup in bind.
     */
    @NonNull
    public final SwipeRevealLayout swipeLayout;

    @NonNull
    public final LinearLayout llContactContainer;

    @NonNull
    public final AppCompatTextView tvContactName;

    @NonNull
    public final AppCompatTextView tvAmount;

    @NonNull
    public final AppCompatTextView tvContactSubtitle;

    /**
     * Parameters follow bind's lookup order, with ivContactPhoto and tvInitials last, not the
     * field declaration order; any new argument has to keep this order at the call in bind.
     */
    private ContactBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvLetter,
            @NonNull AppCompatTextView tvTitle,
            @NonNull MaterialButton btnAllowAccess,
            @NonNull SwipeRevealLayout swipeLayout,
            @NonNull LinearLayout llContactContainer,
            @NonNull AppCompatTextView tvContactName,
            @NonNull AppCompatTextView tvContactSubtitle,
            @NonNull AppCompatImageView ivContactPhoto,
            @NonNull AppCompatTextView tvInitials) {
        this.tvInitials = tvInitials;
        this.ivContactPhoto = ivContactPhoto;
        this.rootView = rootView;
        this.tvLetter = tvLetter;
        this.tvTitle = tvTitle;
        this.btnAllowAccess = btnAllowAccess;
        this.swipeLayout = swipeLayout;
        this.llContactContainer = llContactContainer;
        this.tvContactName = tvContactName;
        this.tvContactSubtitle = tvContactSubtitle;
        // Looked up from the same root as the other views. bind does not check this id, so its
        // absence does not make bind throw.
        this.tvAmount = ViewBindings.findChildViewById(rootView, R.id.tvAmount);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, because with attach true it would return the parent instead
        // of the layout root. When attachToParent is set, the root is added by hand, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The order of lookups decides the reported id: with tvLetter and tvInitials both
            // absent, the message names tvLetter.
            id = R.id.tvLetter;
            AppCompatTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvLetter == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.btnAllowAccess;
            MaterialButton btnAllowAccess = ViewBindings.findChildViewById(rootView, id);
            if (btnAllowAccess == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.llContactContainer;
            LinearLayout llContactContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContactContainer == null) {
                break missingId;
            }

            id = R.id.tvContactName;
            AppCompatTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            id = R.id.tvContactSubtitle;
            AppCompatTextView tvContactSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContactSubtitle == null) {
                break missingId;
            }

            // ivContactPhoto and tvInitials are checked last, so a layout missing only these
            // passes the seven earlier checks before failing here.
            id = R.id.ivContactPhoto;
            AppCompatImageView ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivContactPhoto == null) {
                  break missingId;
            }

            id = R.id.tvInitials;
            AppCompatTextView tvInitials = ViewBindings.findChildViewById(rootView, id);
            if (tvInitials == null) {
                  break missingId;
            }

            // Reached only when all nine lookups succeed; the cast requires the root to be a
            // LinearLayout.
            return new ContactBinding((LinearLayout) rootView, tvLetter, tvTitle, btnAllowAccess, swipeLayout, llContactContainer, tvContactName, tvContactSubtitle, ivContactPhoto, tvInitials);
        }
        // id holds the id of the failed lookup, which getResourceName turns into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
