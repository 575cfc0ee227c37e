/*
 * Holds the views of a layout with a PinView, a keyboard, a title and a scroll view; toolbar and
 * progress are nested bindings rather than views, so their widgets are reached through their own
 * fields.
 */
package com.bank;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bank.creditdnepr.view.KeyboardNewDesignView;
import com.bank.creditdnepr.view.PinView;

public final class KeyboardPresenter implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding, not a view; its root view comes from its own getRoot.
   */
  @NonNull
  public final CardInfoBinding toolbar;

  @NonNull
  public final KeyboardNewDesignView keyboard;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final ProgressBinding progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  public KeyboardPresenter(@NonNull ConstraintLayout rootView, @NonNull CardInfoBinding toolbar,
      @NonNull KeyboardNewDesignView keyboard, @NonNull PinView pinView,
      @NonNull ProgressBinding progress, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.keyboard = keyboard;
    this.pinView = pinView;
    this.progress = progress;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
