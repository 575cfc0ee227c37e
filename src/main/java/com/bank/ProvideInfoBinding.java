/*
 * Holds typed references to the views of an information-request screen: the root layout, three
 * buttons, an icon, two text views and an included progress binding. All but one reference come
 * from the constructor. The provide-information button is looked up from the root while the
 * binding is constructed.
 */
package com.bank;

import com.rebbix.telviro.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ProvideInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnProvideInformation;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ProgressBinding includedLayout;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Six views and the progress binding are passed in. The remaining button is found below through
   * rootView, so rootView must already contain its children when this runs.
   */
  public ProvideInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull AppCompatImageView iconView, @NonNull ProgressBinding includedLayout,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    // The lookup result is stored as it is found, which is null when the root has no child with
    // that id.
    this.btnProvideInformation = ViewBindings.findChildViewById(rootView, R.id.btnProvideInformation);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.iconView = iconView;
    this.includedLayout = includedLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
