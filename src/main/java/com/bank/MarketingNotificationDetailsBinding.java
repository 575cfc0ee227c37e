/*
 * Wraps the view tree of R.layout.marketing_notification_details in typed fields: image and text
 * views, a button container, a toolbar, two ProgressBinding includes, one
 * FragmentChangeLimitsBinding include and seventeen views kept as plain View. inflate creates the
 * tree from the layout and hands the root to bind. bind looks up all 26 ids in a fixed order and
 * binds each include as soon as it is found. It throws a NullPointerException naming the first
 * missing id, so an instance exists only when every lookup found a view.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.marketing_notification_details: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class MarketingNotificationDetailsBinding implements ViewBinding {
    /**
     * The inflated root, typed LinearLayout because bind casts to it; it is the view bind was
     * given, not one looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * If several ids are missing, the message names the earliest in bind's order, and ivBack is
     * checked first.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Binding of the include found under id progress; it is a separate object from progressLayout
     * although both use ProgressBinding.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvTitleNotification;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final LinearLayout llButtonContainer;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * design and the other fields declared as View are stored untyped, so bind accepts any widget
     * under these ids.
     */
    @NonNull
    public final View design;

    /**
     * Built by FragmentChangeLimitsBinding.bind from the view under id binding; it holds that
     * wrapper, not the raw view.
     */
    @NonNull
    public final FragmentChangeLimitsBinding binding;

    @NonNull
    public final View resources;

    @NonNull
    public final View viewLifecycleOwner;

    @NonNull
    public final View activityLauncher;

    @NonNull
    public final View requireContext;

    @NonNull
    public final View startActivity;

    @NonNull
    public final View orderCardActivationViewModel;

    @NonNull
    public final View replaceWithLeftAnimation;

    @NonNull
    public final View showTopDialog;

    @NonNull
    public final View profile;

    @NonNull
    public final View requireActivity;

    @NonNull
    public final View creditLimitSettings;

    @NonNull
    public final View openUrl;

    /**
     * The second ProgressBinding, for the include under id progressLayout; bind creates it after
     * openUrl is found and before getString is looked up.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final View getString;

    @NonNull
    public final View getInstallmentItem;

    @NonNull
    public final View updateAmountHints;

    @NonNull
    public final View setButtonEnabled;

    /**
     * Private, so bind is the only way to build one. Its arguments must match the call at the end
     * of bind position by position; many share the type View, so a swapped pair would still
     * compile.
     */
    private MarketingNotificationDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull ProgressBinding progress,
            @NonNull AppCompatImageView ivImage,
            @NonNull AppCompatTextView tvTitleNotification,
            @NonNull AppCompatTextView tvDescription,
            @NonNull LinearLayout llButtonContainer,
            @NonNull ConstraintLayout clToolBar,
            @NonNull View design,
            @NonNull FragmentChangeLimitsBinding binding,
            @NonNull View resources,
            @NonNull View viewLifecycleOwner,
            @NonNull View activityLauncher,
            @NonNull View requireContext,
            @NonNull View startActivity,
            @NonNull View orderCardActivationViewModel,
            @NonNull View replaceWithLeftAnimation,
            @NonNull View showTopDialog,
            @NonNull View profile,
            @NonNull View requireActivity,
            @NonNull View creditLimitSettings,
            @NonNull View openUrl,
            @NonNull ProgressBinding progressLayout,
            @NonNull View getString,
            @NonNull View getInstallmentItem,
            @NonNull View updateAmountHints,
            @NonNull View setButtonEnabled) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.progress = progress;
        this.ivImage = ivImage;
        this.tvTitleNotification = tvTitleNotification;
        this.tvDescription = tvDescription;
        this.llButtonContainer = llButtonContainer;
        this.clToolBar = clToolBar;
        this.design = design;
        this.binding = binding;
        this.resources = resources;
        this.viewLifecycleOwner = viewLifecycleOwner;
        this.activityLauncher = activityLauncher;
        this.requireContext = requireContext;
        this.startActivity = startActivity;
        this.orderCardActivationViewModel = orderCardActivationViewModel;
        this.replaceWithLeftAnimation = replaceWithLeftAnimation;
        this.showTopDialog = showTopDialog;
        this.profile = profile;
        this.requireActivity = requireActivity;
        this.creditLimitSettings = creditLimitSettings;
        this.openUrl = openUrl;
        this.progressLayout = progressLayout;
        this.getString = getString;
        this.getInstallmentItem = getInstallmentItem;
        this.updateAmountHints = updateAmountHints;
        this.setButtonEnabled = setButtonEnabled;
    }

    /**
     * Returns the same root that bind received, not a new inflation.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketingNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build layout params from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketingNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes LayoutInflater return the layout's own root instead of parent,
        // which bind needs; parent, when given, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.marketing_notification_details, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException. The view is added after inflation, so the value passed to bind
        // stays the inflated root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketingNotificationDetailsBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so it holds the id being checked whenever the block is left
        // early.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivBack;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none has the id. Its generic result is cast to AppCompatImageView
            // on assignment, so a view of another type under ivBack throws ClassCastException
            // before the null check.
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.progress;
            // The include's root is fetched as a plain View and only then turned into a binding,
            // so a null is caught before ProgressBinding.bind sees it.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // Bound here, before ivImage is looked up, so an exception from ProgressBinding.bind
            // leaves the method before any later id is checked.
            ProgressBinding progress = ProgressBinding.bind(progressView);

            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvTitleNotification;
            AppCompatTextView tvTitleNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNotification == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.llButtonContainer;
            LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (llButtonContainer == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.design;
            // From here most lookups keep only View, so their sole check is that the id exists
            // somewhere below rootView.
            View design = ViewBindings.findChildViewById(rootView, id);
            if (design == null) {
                break missingId;
            }

            id = R.id.binding;
            View binding = ViewBindings.findChildViewById(rootView, id);
            if (binding == null) {
                break missingId;
            }
            // The local named binding holds the raw view, and binding_binding holds the wrapper
            // that goes into the field.
            FragmentChangeLimitsBinding binding_binding = FragmentChangeLimitsBinding.bind(binding);

            id = R.id.resources;
            View resources = ViewBindings.findChildViewById(rootView, id);
            if (resources == null) {
                break missingId;
            }

            id = R.id.viewLifecycleOwner;
            View viewLifecycleOwner = ViewBindings.findChildViewById(rootView, id);
            if (viewLifecycleOwner == null) {
                break missingId;
            }

            id = R.id.activityLauncher;
            View activityLauncher = ViewBindings.findChildViewById(rootView, id);
            if (activityLauncher == null) {
                break missingId;
            }

            id = R.id.requireContext;
            View requireContext = ViewBindings.findChildViewById(rootView, id);
            if (requireContext == null) {
                break missingId;
            }

            id = R.id.startActivity;
            View startActivity = ViewBindings.findChildViewById(rootView, id);
            if (startActivity == null) {
                break missingId;
            }

            id = R.id.orderCardActivationViewModel;
            View orderCardActivationViewModel = ViewBindings.findChildViewById(rootView, id);
            if (orderCardActivationViewModel == null) {
                break missingId;
            }

            id = R.id.replaceWithLeftAnimation;
            View replaceWithLeftAnimation = ViewBindings.findChildViewById(rootView, id);
            if (replaceWithLeftAnimation == null) {
                break missingId;
            }

            id = R.id.showTopDialog;
            View showTopDialog = ViewBindings.findChildViewById(rootView, id);
            if (showTopDialog == null) {
                break missingId;
            }

            id = R.id.profile;
            View profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.requireActivity;
            View requireActivity = ViewBindings.findChildViewById(rootView, id);
            if (requireActivity == null) {
                break missingId;
            }

            id = R.id.creditLimitSettings;
            View creditLimitSettings = ViewBindings.findChildViewById(rootView, id);
            if (creditLimitSettings == null) {
                break missingId;
            }

            id = R.id.openUrl;
            View openUrl = ViewBindings.findChildViewById(rootView, id);
            if (openUrl == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // progressLayout gets its own ProgressBinding, independent of the one built for
            // progress.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            id = R.id.getString;
            View getString = ViewBindings.findChildViewById(rootView, id);
            if (getString == null) {
                break missingId;
            }

            id = R.id.getInstallmentItem;
            View getInstallmentItem = ViewBindings.findChildViewById(rootView, id);
            if (getInstallmentItem == null) {
                break missingId;
            }

            id = R.id.updateAmountHints;
            View updateAmountHints = ViewBindings.findChildViewById(rootView, id);
            if (updateAmountHints == null) {
                break missingId;
            }

            // setButtonEnabled is the last of the 26 lookups; the return below is reachable only
            // after it is found.
            id = R.id.setButtonEnabled;
            View setButtonEnabled = ViewBindings.findChildViewById(rootView, id);
            if (setButtonEnabled == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The cast needs the layout root
            // to be a LinearLayout, or it throws ClassCastException.
            return new MarketingNotificationDetailsBinding((LinearLayout) rootView, ivBack, progress, ivImage, tvTitleNotification, tvDescription, llButtonContainer, clToolBar, design, binding_binding, resources, viewLifecycleOwner, activityLauncher, requireContext, startActivity, orderCardActivationViewModel, replaceWithLeftAnimation, showTopDialog, profile, requireActivity, creditLimitSettings, openUrl, binding_progressLayout, getString, getInstallmentItem, updateAmountHints, setButtonEnabled);
        }
        // Reached only through a break, with id left at the failed lookup. Example: if ivImage and
        // openUrl are both absent, ivBack and progress are found, id stops at R.id.ivImage, and
        // the message ends in ":id/ivImage"; openUrl is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
