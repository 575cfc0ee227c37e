/*
 * Binds the branch_dialog layout, exposing sixteen views that bind requires. They are text, image
 * and button views, and three of them are declared only as plain View. Both inflate methods build
 * the view tree and pass its root to bind. bind checks each id in turn and either throws with the
 * first missing id's resource name or passes all sixteen to the private constructor, which only
 * stores them. A binding is therefore built only when every field refers to a found view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.branch_dialog: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class BranchDialogBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; bind's cast makes sure it is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final AppCompatTextView addressView;

    @NonNull
    public final AppCompatTextView distanceTextView;

    /**
     * Typed as View, so the layout may use any view class under the logoView id; callers must cast
     * to use anything more specific.
     */
    @NonNull
    public final View logoView;

    /**
     * Also a plain View: bind checks only that workTimeView exists, not which class it is.
     */
    @NonNull
    public final View workTimeView;

    @NonNull
    public final MaterialButton directionsButton;

    @NonNull
    public final AppCompatImageView distanceIcon;

    /**
     * Plain View as well, so it can be used for click handling without knowing its concrete class.
     */
    @NonNull
    public final View closeView;

    @NonNull
    public final AppCompatImageView ivDistance;

    @NonNull
    public final MaterialButton btnGetDirections;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvDistance;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvWorkTime;

    /**
     * Private and assignment-only: the null checks all happen in bind before this is called, so
     * nothing here needs to check again.
     */
    private BranchDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView nameView,
            @NonNull AppCompatTextView addressView,
            @NonNull AppCompatTextView distanceTextView,
            @NonNull View logoView,
            @NonNull View workTimeView,
            @NonNull MaterialButton directionsButton,
            @NonNull AppCompatImageView distanceIcon,
            @NonNull View closeView,
            @NonNull AppCompatImageView ivDistance,
            @NonNull MaterialButton btnGetDirections,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvAddress,
            @NonNull AppCompatTextView tvDistance,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvWorkTime) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.addressView = addressView;
        this.distanceTextView = distanceTextView;
        this.logoView = logoView;
        this.workTimeView = workTimeView;
        this.directionsButton = directionsButton;
        this.distanceIcon = distanceIcon;
        this.closeView = closeView;
        this.ivDistance = ivDistance;
        this.btnGetDirections = btnGetDirections;
        this.ivClose = ivClose;
        this.tvName = tvName;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.ivLogo = ivLogo;
        this.tvWorkTime = tvWorkTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BranchDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BranchDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only provides layout params here. With attachToParent true it must
        // not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.branch_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BranchDialogBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after the block it names the view whose lookup returned
        // null.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Checks run in this order, so with several views missing only the earliest is
            // reported: if both tvName and ivLogo are absent, the error names tvName.
            id = R.id.nameView;
            AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.addressView;
            AppCompatTextView addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }

            id = R.id.distanceTextView;
            AppCompatTextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (distanceTextView == null) {
                break missingId;
            }

            // A plain View lookup with no cast, so only the presence of the id is checked.
            id = R.id.logoView;
            View logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.workTimeView;
            View workTimeView = ViewBindings.findChildViewById(rootView, id);
            if (workTimeView == null) {
                break missingId;
            }

            id = R.id.directionsButton;
            MaterialButton directionsButton = ViewBindings.findChildViewById(rootView, id);
            if (directionsButton == null) {
                break missingId;
            }

            id = R.id.distanceIcon;
            AppCompatImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
            if (distanceIcon == null) {
                break missingId;
            }

            id = R.id.closeView;
            View closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.ivDistance;
            AppCompatImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
            if (ivDistance == null) {
                break missingId;
            }

            id = R.id.btnGetDirections;
            MaterialButton btnGetDirections = ViewBindings.findChildViewById(rootView, id);
            if (btnGetDirections == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvWorkTime;
            AppCompatTextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkTime == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed. Arguments must stay in the
            // constructor's order, because adjacent ones share types, such as the three
            // AppCompatTextView in a row, and a swap would still compile.
            return new BranchDialogBinding((LinearLayout) rootView, nameView, addressView, distanceTextView, logoView, workTimeView, directionsButton, distanceIcon, closeView, ivDistance, btnGetDirections, ivClose, tvName, tvAddress, tvDistance, ivLogo, tvWorkTime);
        }
        // Turns the missing id into its resource name, so the error text identifies the view
        // rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown on purpose rather than by a dereference; the message is the only place that says
        // which required view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
