/*
 * Wraps an inflated fragment_pin_auth view tree and exposes its child views as final fields, so
 * callers reach them without doing their own id lookups. Both inflate methods inflate the layout
 * detached, optionally add it to a parent, and then pass the root to bind. bind looks up eleven
 * ids in a fixed order and builds the object only if every lookup succeeds. The layoutProgress
 * child is wrapped in a nested ProgressBinding rather than kept as a raw view. Because the
 * constructor is private and called only from bind, an instance always holds all eleven views.
 */
package com.bank;

import com.bank.creditdnepr.view.PinView;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_pin_auth: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentPinAuthBinding implements ViewBinding {
    /**
     * Root of the inflated layout, typed LinearLayout because bind casts whatever view it is
     * given. It is kept private and handed out through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding over the layoutProgress child, so callers reach that included layout's own
     * views through this field.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final PinView pinView;

    @NonNull
    public final MaterialButton btnPrimary;

    @NonNull
    public final MaterialButton btnSecondary;

    /**
     * Held as a plain View, so callers get only View methods on it unless they cast it themselves.
     */
    @NonNull
    public final View templatesShimmer;

    @NonNull
    public final MaterialCardView mcvOpenNewTemplateBlock;

    @NonNull
    public final RecyclerView rvTemplates;

    /**
     * Typed LinearLayout; if the view with this id is another class, the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout motionLayout;

    @NonNull
    public final AppCompatTextView tvPromo;

    @NonNull
    public final MaterialCardView mcvAction;

    @NonNull
    public final AppCompatImageView ivInfo;

    /**
     * The constructor stores the references without checking them, since bind has already tested
     * each one for null before calling it.
     */
    private FragmentPinAuthBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding layoutProgress,
            @NonNull PinView pinView,
            @NonNull MaterialButton btnPrimary,
            @NonNull MaterialButton btnSecondary,
            @NonNull View templatesShimmer,
            @NonNull MaterialCardView mcvOpenNewTemplateBlock,
            @NonNull RecyclerView rvTemplates,
            @NonNull LinearLayout motionLayout,
            @NonNull AppCompatTextView tvPromo,
            @NonNull MaterialCardView mcvAction,
            @NonNull AppCompatImageView ivInfo) {
        this.rootView = rootView;
        this.layoutProgress = layoutProgress;
        this.pinView = pinView;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.templatesShimmer = templatesShimmer;
        this.mcvOpenNewTemplateBlock = mcvOpenNewTemplateBlock;
        this.rvTemplates = rvTemplates;
        this.motionLayout = motionLayout;
        this.tvPromo = tvPromo;
        this.mcvAction = mcvAction;
        this.ivInfo = ivInfo;
    }

    /**
     * Returns the view that bind received; after inflate with attachToParent true, this is the
     * same view that was added to the parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and the caller
     * must add getRoot() to a view tree itself.
     */
    @NonNull
    public static FragmentPinAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach false lets the parent supply layout params for the root, and the
     * root is then added by hand only when asked. attachToParent true with a null parent throws at
     * addView.
     */
    @NonNull
    public static FragmentPinAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pin_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException if any required id is absent below rootView. It throws
     * ClassCastException if rootView is not a LinearLayout, or if a found view's class differs
     * from its field's type.
     */
    @NonNull
    public static FragmentPinAuthBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the id of the view that
        // failed.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Wrapped at once, and only this nested binding, not the raw view, goes on to the
            // constructor.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.pinView;
            PinView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.btnPrimary;
            MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = R.id.btnSecondary;
            MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }

            id = R.id.templatesShimmer;
            View templatesShimmer = ViewBindings.findChildViewById(rootView, id);
            if (templatesShimmer == null) {
                break missingId;
            }

            id = R.id.mcvOpenNewTemplateBlock;
            MaterialCardView mcvOpenNewTemplateBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvOpenNewTemplateBlock == null) {
                break missingId;
            }

            id = R.id.rvTemplates;
            RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

            id = R.id.motionLayout;
            LinearLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.tvPromo;
            AppCompatTextView tvPromo = ViewBindings.findChildViewById(rootView, id);
            if (tvPromo == null) {
                break missingId;
            }

            id = R.id.mcvAction;
            MaterialCardView mcvAction = ViewBindings.findChildViewById(rootView, id);
            if (mcvAction == null) {
                break missingId;
            }

            id = R.id.ivInfo;
            AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned a view. The cast assumes the layout
            // root is a LinearLayout.
            return new FragmentPinAuthBinding((LinearLayout) rootView, binding_layoutProgress, pinView, btnPrimary, btnSecondary, templatesShimmer, mcvOpenNewTemplateBlock, rvTemplates, motionLayout, tvPromo, mcvAction, ivInfo);
        }
        // Turns the failing id into its full resource name, in package:id/name form, so the
        // message names the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Absence is reported as a NullPointerException, so a caller catching some other exception
        // type will not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
