/*
 * Wraps the inflated walkthrough layout in one object whose public fields reach its pager,
 * toolbar, start button and skip text. inflate reads the layout and passes the root to bind. bind
 * requires three views, throws naming the first one absent, and otherwise calls the private
 * constructor.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_walkthrough: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentWalkthroughBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvSkip;

    @NonNull
    public final ViewPager2 vpInfo;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final ExtendedFloatingActionButton btnStart;

    private FragmentWalkthroughBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull ExtendedFloatingActionButton btnStart,
            @NonNull ViewPager2 vpInfo) {
        this.vpInfo = vpInfo;
        this.rootView = rootView;
        // The only lookup outside bind: it is found here from the root with no check, so a layout
        // without tvSkip still yields a binding.
        this.tvSkip = ViewBindings.findChildViewById(rootView, R.id.tvSkip);
        this.clToolBar = clToolBar;
        this.btnStart = btnStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container-made layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_walkthrough, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWalkthroughBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The checked order is clToolBar, btnStart, vpInfo. With btnStart and vpInfo both
            // absent, the message names btnStart.
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.btnStart;
            ExtendedFloatingActionButton btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.vpInfo;
            ViewPager2 vpInfo = ViewBindings.findChildViewById(rootView, id);
            if (vpInfo == null) {
                  break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new FragmentWalkthroughBinding((LinearLayout) rootView, clToolBar, btnStart, vpInfo);
        }
        // getResourceName gives the id's full name, package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
