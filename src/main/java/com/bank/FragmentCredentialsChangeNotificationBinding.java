/*
 * Gives the credentials-change notification layout typed access to a toolbar, two card views and
 * six text views. inflate inflates the layout unattached, optionally adds it to a parent, then
 * calls bind. bind searches the root's children for nine ids in a fixed order and either builds
 * the binding or throws an exception naming the first id not found. The constructor is public, so
 * a binding can also be assembled directly from views the caller already holds. In that case none
 * of bind's lookups or checks run, and the fields are whatever was passed.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_credentials_change_notification: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCredentialsChangeNotificationBinding implements ViewBinding {
    /**
     * Set from the LinearLayout cast in bind, or from whatever a direct constructor call supplies.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView mcvCall;

    @NonNull
    public final MaterialCardView mcvCallFromAbroad;

    @NonNull
    public final MaterialToolbar tbBack;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvCallFromAbroad;

    @NonNull
    public final TextView tvCallFromAbroadTitle;

    @NonNull
    public final TextView tvCallTitle;

    @NonNull
    public final TextView tvNotificationMessage;

    @NonNull
    public final TextView tvNotificationTitle;

    /**
     * Public, unlike a constructor reachable only through bind. Arguments are positional: the two
     * MaterialCardViews and the six TextViews each share a type, so passing tvCallTitle where
     * tvCall belongs compiles and silently crosses the fields.
     */
    public FragmentCredentialsChangeNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView mcvCall,
            @NonNull MaterialCardView mcvCallFromAbroad,
            @NonNull MaterialToolbar tbBack,
            @NonNull TextView tvCall,
            @NonNull TextView tvCallFromAbroad,
            @NonNull TextView tvCallFromAbroadTitle,
            @NonNull TextView tvCallTitle,
            @NonNull TextView tvNotificationMessage,
            @NonNull TextView tvNotificationTitle) {
        this.rootView = rootView;
        this.mcvCall = mcvCall;
        this.mcvCallFromAbroad = mcvCallFromAbroad;
        this.tbBack = tbBack;
        this.tvCall = tvCall;
        this.tvCallFromAbroad = tvCallFromAbroad;
        this.tvCallFromAbroadTitle = tvCallFromAbroadTitle;
        this.tvCallTitle = tvCallTitle;
        this.tvNotificationMessage = tvNotificationMessage;
        this.tvNotificationTitle = tvNotificationTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCredentialsChangeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, leaving the caller to place the returned root in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCredentialsChangeNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root that bind expects,
        // not the parent.
        View root = inflater.inflate(R.layout.fragment_credentials_change_notification, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here, before any lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCredentialsChangeNotificationBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the nine lookups. For example, if tvCallTitle is absent,
        // the seven before it were found, id equals R.id.tvCallTitle, and the two notification
        // text views are never searched.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.mcvCall;
            // findChildViewById searches only the root's children and returns null for an absent
            // id or a root that is not a ViewGroup.
            MaterialCardView mcvCall = ViewBindings.findChildViewById(rootView, id);
            if (mcvCall == null) {
                break missingId;
            }

            id = R.id.mcvCallFromAbroad;
            MaterialCardView mcvCallFromAbroad = ViewBindings.findChildViewById(rootView, id);
            if (mcvCallFromAbroad == null) {
                break missingId;
            }

            id = R.id.tbBack;
            // The result is cast to MaterialToolbar on assignment, so a view with this id of
            // another class throws ClassCastException instead of breaking out of the block.
            MaterialToolbar tbBack = ViewBindings.findChildViewById(rootView, id);
            if (tbBack == null) {
                break missingId;
            }

            id = R.id.tvCall;
            TextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tvCallFromAbroad;
            TextView tvCallFromAbroad = ViewBindings.findChildViewById(rootView, id);
            if (tvCallFromAbroad == null) {
                break missingId;
            }

            id = R.id.tvCallFromAbroadTitle;
            TextView tvCallFromAbroadTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCallFromAbroadTitle == null) {
                break missingId;
            }

            id = R.id.tvCallTitle;
            TextView tvCallTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTitle == null) {
                break missingId;
            }

            id = R.id.tvNotificationMessage;
            TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationMessage == null) {
                break missingId;
            }

            id = R.id.tvNotificationTitle;
            TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationTitle == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The cast fails if the root is not a
            // LinearLayout.
            return new FragmentCredentialsChangeNotificationBinding((LinearLayout) rootView, mcvCall, mcvCallFromAbroad, tbBack, tvCall, tvCallFromAbroad, tvCallFromAbroadTitle, tvCallTitle, tvNotificationMessage, tvNotificationTitle);
        }
        // Converts the failing int id to its package:type/entry name. An id unknown to the
        // resources throws Resources.NotFoundException here.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though the cause is a missing view, so
        // callers catching it see only this message to tell the cases apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
