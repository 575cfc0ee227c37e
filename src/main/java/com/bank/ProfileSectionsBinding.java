/*
 * View binding holder for a profile sections layout. It keeps typed references to the root
 * ConstraintLayout and eleven child views, one of them a nested ProgressBinding, and returns the
 * root from getRoot. Instances are built only from views passed to the constructor, since this
 * class performs no lookup of its own.
 */
package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ProfileSectionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconPrimary;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * Typed as another binding rather than a View, so its views are reached through that binding's
   * own fields.
   */
  @NonNull
  public final ProgressBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public ProfileSectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView iconPrimary, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatImageView iconClose, @NonNull LinearLayout progressContainer,
      @NonNull ProgressBinding toolbar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.iconPrimary = iconPrimary;
    this.logoImage = logoImage;
    this.iconClose = iconClose;
    this.progressContainer = progressContainer;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout passed to the constructor.
    return rootView;
  }

}
