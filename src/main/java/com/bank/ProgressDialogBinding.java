/*
 * View binding for a progress dialog layout that looks up eight child views by id under a root
 * ConstraintLayout and keeps typed references to them. bind searches each id in turn, and the
 * first one not found breaks out of the labelled block so its resource name can be reported in a
 * NullPointerException. Only when all eight are found is the binding constructed. getRoot returns
 * the root given to bind.
 */
package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * Plain LinearLayout reference, found directly rather than through a nested binding.
   */
  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView progressTitleText;

  @NonNull
  public final AppCompatTextView titleText;

  public ProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView logoImage,
      @NonNull LinearLayout progressContainer, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView progressTitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.closeButton = closeButton;
    this.logoImage = logoImage;
    this.progressContainer = progressContainer;
    this.descriptionText = descriptionText;
    this.progressTitleText = progressTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root must be the layout's top-level ConstraintLayout containing every id below.
   */
  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id that was
    // missing.
    int id;
    // Each break jumps straight past the return to the error path, skipping any later lookups.
    missingId: {
      id = R.id.btnAction;
      // The result's type comes from the assignment, so a view of another class under this id
      // fails with ClassCastException rather than returning null.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.clToolBar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id comes from the ua.telviro R class, not the imported com.rebbix.telviro one, so
      // both resource sets must define their ids.
      id = ua.telviro.R.id.ivClose;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.llProgressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      AppCompatTextView progressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (progressTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so passing any other kind of root throws
      // ClassCastException here even when all children were found.
      return new ProgressDialogBinding((ConstraintLayout) rootView, actionButton, toolbar,
          closeButton, logoImage, progressContainer, descriptionText, progressTitleText, titleText);
    }
    // Example: if tvDescription is absent, the first five lookups succeed, id holds
    // R.id.tvDescription at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
