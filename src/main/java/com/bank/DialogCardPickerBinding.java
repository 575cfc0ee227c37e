/*
 * Wraps the card picker dialog layout. The two-argument inflate builds R.layout.dialog_card_picker
 * and always hands the tree to bind. bind looks up the title, the close icon and the card list
 * under the root and builds the binding only when all three are found. Callers then reach those
 * views through the public final fields, and getRoot returns the LinearLayout root to use as the
 * dialog's content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_card_picker: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DialogCardPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rvCards;

    private DialogCardPickerBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatImageView ivClose,
            @NonNull RecyclerView rvCards) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
        this.rvCards = rvCards;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCardPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCardPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so the parent, when given, only supplies its layout
        // params; attaching is the separate addView step below.
        View root = inflater.inflate(R.layout.dialog_card_picker, parent, false);
        // With attachToParent true the parent must not be null, or addView throws a
        // NullPointerException. The one-argument inflate passes null and false, so it never
        // attaches.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCardPickerBinding bind(@NonNull View rootView) {
        // Holds the id being searched for, so that after a failed lookup the exception below can
        // name the missing view.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvCards;
            RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
            if (rvCards == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new DialogCardPickerBinding((LinearLayout) rootView, tvTitle, ivClose, rvCards);
        }
        // getResourceName turns the numeric id into its full "package:type/entry" name for the
        // message, for example one ending in "id/rvCards" when the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
