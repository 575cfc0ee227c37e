package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMoreProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final RecyclerView footer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBinding progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * The parameter names differ from the fields. Position decides the target: second goes to
   * rootLayout, fourth to progressBar, fifth to content, sixth to footer, seventh to subtitle.
   */
  public FragmentMoreProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iconView, @NonNull AppCompatImageView iconImageView,
      @NonNull ProgressBinding titleView, @NonNull RecyclerView subtitleView,
      @NonNull RecyclerView actionsContainer, @NonNull AppCompatTextView actionsView) {
    this.rootView = rootView;
    this.rootLayout = iconView;
    this.icon = iconImageView;
    this.progressBar = titleView;
    this.content = subtitleView;
    this.footer = actionsContainer;
    this.subtitle = actionsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
