/*
 * Holds the views of an onboarding screen: toolbar, dot indicator, pager, titles, button container
 * and progress overlays, all under one ConstraintLayout. The static bind finds ten required
 * children in a fixed order and throws an exception naming the first missing ID. The constructor
 * then looks up two more progress layouts by ID under the root and binds them itself. The root
 * view is stored twice, as rootView and as clRoot.
 */
package com.bank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bank.creditdnepr.view.DotIndicatorView;
import com.rebbix.telviro.R;

public final class OnboardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;


    /**
     * When built through bind this is the same object as rootView, since bind passes the root for
     * both parameters.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ConstraintLayout clToolBar;
    @NonNull
    public final DotIndicatorView dotIndicator;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final LinearLayout llBtnContainer;
    @NonNull
    public final ProgressBinding progress;
    @NonNull
    public final AppCompatTextView tvScreenTitle;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final ViewPager2 vpItems;

    /**
     * Unlike progress, these two are not constructor parameters; the constructor fills them from
     * R.id.layoutProgress and R.id.container.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final ProgressBinding container;

    /**
     * Any caller of this constructor, not just bind, triggers the two lookups at the end, which
     * search under rootView and pass whatever they find straight to ProgressBinding.bind.
     */
    public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clToolBar, @NonNull DotIndicatorView dotIndicator, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llBtnContainer, @NonNull ProgressBinding progress, @NonNull AppCompatTextView tvScreenTitle, @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 vpItems) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.clToolBar = clToolBar;
        this.dotIndicator = dotIndicator;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.llBtnContainer = llBtnContainer;
        this.progress = progress;
        this.tvScreenTitle = tvScreenTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.vpItems = vpItems;
        // Runs after the twelve stored fields are set; the result of findChildViewById goes to
        // ProgressBinding.bind without the null check that bind applies to its own lookups.
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutProgress));
        this.container = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.container));
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even if every child exists.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // id tracks the lookup in progress so the exception at the end can name it.
        int id = R.id.clToolBar;
        ConstraintLayout clToolBar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clToolBar);
        if (clToolBar != null) {
            id = R.id.dotIndicator;
            DotIndicatorView dotIndicator = (DotIndicatorView) ViewBindings.findChildViewById(view, R.id.dotIndicator);
            if (dotIndicator != null) {
                id = R.id.ivBack;
                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                if (ivBack != null) {
                    id = R.id.ivLogo;
                    AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
                    if (ivLogo != null) {
                        id = R.id.llBtnContainer;
                        LinearLayout llBtnContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBtnContainer);
                        if (llBtnContainer != null) {
                            id = R.id.progress;
                            View progressView = ViewBindings.findChildViewById(view, R.id.progress);
                            if (progressView != null) {
                                FrameLayout frameLayout = (FrameLayout) progressView;
                                // The progress child is cast to FrameLayout and passed twice to
                                // the ProgressBinding constructor, the same way as in
                                // CheckBoxListBinding.
                                ProgressBinding progressBinding = new ProgressBinding(frameLayout, frameLayout);
                                id = R.id.tvScreenTitle;
                                AppCompatTextView tvScreenTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvScreenTitle);
                                if (tvScreenTitle != null) {
                                    id = R.id.tvSubtitle;
                                    AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSubtitle);
                                    if (tvSubtitle != null) {
                                        id = R.id.tvTitle;
                                        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                        if (tvTitle != null) {
                                            id = R.id.vpItems;
                                            ViewPager2 vpItems = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vpItems);
                                            if (vpItems != null) {
                                                // rootLayout fills both the rootView and clRoot
                                                // parameters; the constructor then performs its two
                                                // extra lookups.
                                                return new OnboardingBinding(rootLayout, rootLayout, clToolBar, dotIndicator, ivBack, ivLogo, llBtnContainer, progressBinding, tvScreenTitle, tvSubtitle, tvTitle, vpItems);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view up to tvSubtitle present but tvTitle missing, id is
        // R.id.tvTitle, and getResourceName supplies its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root ConstraintLayout, the same object that is also held in clRoot when
        // built by bind.
        return this.rootView;
    }
}
