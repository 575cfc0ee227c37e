/*
 * Holds direct references to the views of one card layout, so screen code can reach the card's two
 * buttons, title, subtitle, icon and progress view through fields.
 */
package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * A nested binding object rather than a view; its own fields give the views of the included
   * progress layout.
   */
  @NonNull
  public final ProgressBinding progressBar;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  public CardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull MaterialButton closeButton, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView icon, @NonNull ProgressBinding layout, @NonNull
      AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.container = container;
    this.icon = icon;
    // The constructor parameter is named layout but is stored in progressBar; callers pass the
    // progress binding as the sixth argument.
    this.progressBar = layout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
