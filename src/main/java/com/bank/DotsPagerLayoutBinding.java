/*
 * Keeps the views of a paged screen with a dot indicator, an extended floating action button, a
 * subtitle and a loading layout, so the code driving the pager can reach them through fields.
 */
package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bank.creditdnepr.view.DotIndicatorView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class DotsPagerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DotIndicatorView dotIndicatorView;

  @NonNull
  public final ExtendedFloatingActionButton extendedFab;

  /**
   * Nested binding for the included loading layout, not a view itself.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final ViewPager2 vpPageContent;

  /**
   * Parameter order differs from field order: the button comes second and the inner
   * ConstraintLayout, stored as container, third, so positional callers must follow this list
   * rather than the fields.
   */
  public DotsPagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton extendedFab, @NonNull ConstraintLayout rootLayout,
      @NonNull DotIndicatorView dotIndicatorView, @NonNull LoadingViewBinding loadingView,
      @NonNull AppCompatTextView subTitle, @NonNull ViewPager2 vpPageContent) {
    this.rootView = rootView;
    this.extendedFab = extendedFab;
    this.container = rootLayout;
    this.dotIndicatorView = dotIndicatorView;
    this.loadingView = loadingView;
    this.subTitle = subTitle;
    this.vpPageContent = vpPageContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
