/*
 * Holds the card and text views of item_time, found by bind under the inflated root. inflate
 * creates the tree and passes it to bind, which throws when either view is absent.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.item_time: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ItemTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView mcvTime;

    @NonNull
    public final TextView tvTime;

    /**
     * Unlike bind, this public constructor checks nothing, so callers that use it directly must
     * pass non-null views themselves.
     */
    public ItemTimeBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView mcvTime,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.mcvTime = mcvTime;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes the inflater return the layout root; the parent, if any, only provides
        // layout params.
        View root = inflater.inflate(R.layout.item_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up mcvTime, then tvTime. tvTime must be a plain TextView or a subclass, matching its
     * field type.
     */
    @NonNull
    public static ItemTimeBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.mcvTime;
            MaterialCardView mcvTime = ViewBindings.findChildViewById(rootView, id);
            if (mcvTime == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Both views were found; the root must be a LinearLayout for the cast.
            return new ItemTimeBinding((LinearLayout) rootView, mcvTime, tvTime);
        }
        // id names the lookup that failed, turned into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
