/*
 * Binds the main_base_activity layout to a banner overlay, two ComposeViews, the bottom navigation
 * LinearLayout, a fragment container and a BetterViewAnimator. Its root FrameLayout also serves as
 * mainCoordinatorContent. Inflation funnels into bind, which finds the six children by id and then
 * reuses the root for the seventh field, so getRoot() and mainCoordinatorContent return the same
 * object. Any missing child makes bind throw rather than build a binding with null fields.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.BetterViewAnimator;

public final class MainBaseActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bankBannerOverlay;

  @NonNull
  public final ComposeView bottomNavigationBankMessageCompose;

  @NonNull
  public final ComposeView bottomNavigationBarCompose;

  @NonNull
  public final LinearLayout bottomNavigationLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BetterViewAnimator layoutFragments;

  /**
   * Set from the root itself, never from a child lookup.
   */
  @NonNull
  public final FrameLayout mainCoordinatorContent;

  private MainBaseActivityBinding(@NonNull FrameLayout rootView, @NonNull View bankBannerOverlay,
      @NonNull ComposeView bottomNavigationBankMessageCompose,
      @NonNull ComposeView bottomNavigationBarCompose, @NonNull LinearLayout bottomNavigationLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull BetterViewAnimator layoutFragments,
      @NonNull FrameLayout mainCoordinatorContent) {
    this.rootView = rootView;
    this.bankBannerOverlay = bankBannerOverlay;
    this.bottomNavigationBankMessageCompose = bottomNavigationBankMessageCompose;
    this.bottomNavigationBarCompose = bottomNavigationBarCompose;
    this.bottomNavigationLayout = bottomNavigationLayout;
    this.fragmentContainer = fragmentContainer;
    this.layoutFragments = layoutFragments;
    this.mainCoordinatorContent = mainCoordinatorContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching layout params, and attaching happens
    // below. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBaseActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break reports the first absent view. If
    // bank_banner_overlay and layout_fragments are both missing, the message names
    // bank_banner_overlay.
    missingId: {
      id = R.id.bank_banner_overlay;
      View bankBannerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bankBannerOverlay == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_bank_message_compose;
      ComposeView bottomNavigationBankMessageCompose = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBankMessageCompose == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_bar_compose;
      ComposeView bottomNavigationBarCompose = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBarCompose == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_layout;
      LinearLayout bottomNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_fragments;
      BetterViewAnimator layoutFragments = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragments == null) {
        break missingId;
      }

      // The root is not looked up, so this field can never be the missing one. The cast throws
      // ClassCastException if the root is not a FrameLayout, and only after all six lookups have
      // succeeded.
      FrameLayout mainCoordinatorContent = (FrameLayout) rootView;

      return new MainBaseActivityBinding((FrameLayout) rootView, bankBannerOverlay,
          bottomNavigationBankMessageCompose, bottomNavigationBarCompose, bottomNavigationLayout,
          fragmentContainer, layoutFragments, mainCoordinatorContent);
    }
    // Converts the failing id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
