/*
 * Binds the bonuses_fragment layout, rooted at a CoordinatorLayout, to an AppBarLayout, a
 * CollapsingToolbarLayout, a Toolbar, a NestedScrollView and an MKTextView named bonusAmount.
 * Creation always passes through bind, which requires all five children and reports the first
 * missing one by resource name. The binding only stores these references; any behaviour of the
 * toolbar or scroll view is set up by the code that holds it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

/**
 * View binding for {@code bonuses_fragment.xml}
 */
public final class BonusesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found with findChildViewById, which does not match the root itself, so this id must be on a
   * descendant of the CoordinatorLayout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MKTextView bonusAmount;

  @NonNull
  public final NestedScrollView bonusScrollView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar titleToolbar;

  private BonusesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MKTextView bonusAmount,
      @NonNull NestedScrollView bonusScrollView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bonusAmount = bonusAmount;
    this.bonusScrollView = bonusScrollView;
    this.collapsingToolbar = collapsingToolbar;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is inflated detached with the
    // parent's layout params and then added explicitly, which requires a non-null parent when
    // attaching.
    View root = inflater.inflate(R.layout.bonuses_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for reporting. If both collapsing_toolbar and title_toolbar are absent,
    // the block is left at collapsing_toolbar and the message names that one.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bonus_amount;
      MKTextView bonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmount == null) {
        break missingId;
      }

      id = R.id.bonus_scroll_view;
      NestedScrollView bonusScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bonusScrollView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      // All five references are non-null at this point, which keeps the @NonNull annotations on
      // the fields true.
      return new BonusesFragmentBinding((CoordinatorLayout) rootView, appBarLayout, bonusAmount,
          bonusScrollView, collapsingToolbar, titleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
