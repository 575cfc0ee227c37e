/*
 * Binds the cash_back_fragment layout, a FrameLayout root holding a SmartTabLayout, a ViewPager,
 * an error view and a progress view, all required. inflate produces the tree and calls bind. bind
 * reuses the root as container, resolves the four children by ID in order, and either returns a
 * full binding or throws for the first missing one. Callers reach the views through the public
 * fields only after bind succeeds.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

public final class CashBackFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartTabLayout cashBackTabLayout;

  @NonNull
  public final ViewPager cashBackViewPager;

  /**
   * Same object as rootView, assigned from the cast root rather than found by ID.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final ProgressView progressView;

  private CashBackFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SmartTabLayout cashBackTabLayout, @NonNull ViewPager cashBackViewPager,
      @NonNull FrameLayout container, @NonNull NewErrorView errorView,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.cashBackTabLayout = cashBackTabLayout;
    this.cashBackViewPager = cashBackViewPager;
    this.container = container;
    this.errorView = errorView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done on the next lines and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.cash_back_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashBackFragmentBinding bind(@NonNull View rootView) {
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // Lookups run tab layout, view pager, error view, progress view; for example, with only
    // error_view absent, the first two succeed, id becomes error_view and the throw below names
    // it.
    missingId: {
      SmartTabLayout cashBackTabLayout = ViewBindings.findChildViewById(rootView, R.id.cash_back_tab_layout);
      if (cashBackTabLayout == null) {
        id = R.id.cash_back_tab_layout;
        break missingId;
      }

      ViewPager cashBackViewPager = ViewBindings.findChildViewById(rootView, R.id.cash_back_view_pager);
      if (cashBackViewPager == null) {
        id = R.id.cash_back_view_pager;
        break missingId;
      }

      NewErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.error_view);
      if (errorView == null) {
        id = R.id.error_view;
        break missingId;
      }

      ProgressView progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
      if (progressView == null) {
        id = R.id.progress_view;
        break missingId;
      }

      // Arguments follow the constructor order, so container comes after the pager even though it
      // was resolved first.
      return new CashBackFragmentBinding((FrameLayout) rootView, cashBackTabLayout, cashBackViewPager,
          container, errorView, progressView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
