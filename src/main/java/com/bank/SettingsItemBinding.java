/*
 * View binding holder for a settings item layout, keeping typed references to its root
 * ConstraintLayout and ten children, among them a nested ProgressBinding and a SwitchCompat, and
 * returning the root from getRoot.
 */
package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  /**
   * Typed as another binding rather than a View, so its views are reached through that binding's
   * own fields.
   */
  @NonNull
  public final ProgressBinding header;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * This class declares no static bind, so callers must find all eleven references and pass them
   * here themselves; nothing checks them for null.
   */
  public SettingsItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
      @NonNull ProgressBinding header, @NonNull SwitchCompat toggle,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.icon = icon;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.header = header;
    this.toggle = toggle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout passed to the constructor.
    return rootView;
  }

}
