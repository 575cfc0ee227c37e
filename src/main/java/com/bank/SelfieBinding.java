/*
 * Binds the selfie layout's views to typed fields. inflate builds the view tree without attaching
 * it, then adds it to the parent only when asked, and hands the root to bind. bind looks up eleven
 * child views in a fixed order and wraps the progress view in its own binding. It builds an
 * instance only if every lookup succeeds; otherwise it throws, naming the first id it could not
 * find. The root is cast to LinearLayout, so a layout with another root type fails with
 * ClassCastException.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.selfie: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SelfieBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; it is private, so callers reach it only through that
     * method.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding over the included progress layout. ProgressBinding.bind builds it from the
     * view with id layoutProgress, so callers get that binding rather than the raw view.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final AppCompatImageView ivLeft;

    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final SwitchCompat switchAutoContinue;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final PreviewView pvCamera;

    @NonNull
    public final MaterialButton btnStart;

    @NonNull
    public final View indicator;

    @NonNull
    public final ViewPager2 vpInfo;

    private SelfieBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding layoutProgress,
            @NonNull AppCompatImageView ivLeft,
            @NonNull AppCompatImageView ivRight,
            @NonNull AppCompatTextView tvTitle,
            @NonNull SwitchCompat switchAutoContinue,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull PreviewView pvCamera,
            @NonNull MaterialButton btnStart,
            @NonNull View indicator,
            @NonNull ViewPager2 vpInfo) {
        this.rootView = rootView;
        this.layoutProgress = layoutProgress;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
        this.switchAutoContinue = switchAutoContinue;
        this.llProgressContainer = llProgressContainer;
        this.tvProgressTitle = tvProgressTitle;
        this.pvCamera = pvCamera;
        this.btnStart = btnStart;
        this.indicator = indicator;
        this.vpInfo = vpInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfieBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated tree takes no layout params from a parent and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false even when attaching is asked, so inflate returns the
        // root rather than the parent. The root is then added by hand below.
        View root = inflater.inflate(R.layout.selfie, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfieBinding bind(@NonNull View rootView) {
        // Holds the id last tried. It is declared outside the block so the code after the block
        // can name the missing view.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // The included layout gets its own binding at once, before the later ids here are
            // checked.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.ivLeft;
            AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.ivRight;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.switchAutoContinue;
            SwitchCompat switchAutoContinue = ViewBindings.findChildViewById(rootView, id);
            if (switchAutoContinue == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }

            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            id = R.id.pvCamera;
            PreviewView pvCamera = ViewBindings.findChildViewById(rootView, id);
            if (pvCamera == null) {
                break missingId;
            }

            id = R.id.btnStart;
            MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.vpInfo;
            ViewPager2 vpInfo = ViewBindings.findChildViewById(rootView, id);
            if (vpInfo == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view; the cast assumes the layout's
            // root is a LinearLayout.
            return new SelfieBinding((LinearLayout) rootView, binding_layoutProgress, ivLeft, ivRight, tvTitle, switchAutoContinue, llProgressContainer, tvProgressTitle, pvCamera, btnStart, indicator, vpInfo);
        }
        // getResourceName gives the full resource name in package:type/entry form. For a missing
        // btnStart, for example, the message ends with that id's full name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, at bind time, stops a mismatched layout from reaching callers as a binding
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
