/*
 * Holds typed references to the views of an item that shows a WebView with an icon, image, title
 * and error state. The constructor stores each argument, and getRoot returns the rootView
 * argument. wvConfirmPayment is a second name for the same WebView as webView.
 */
package com.bank;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class WebViewItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView_;

  @NonNull public final ConstraintLayout container;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final ShapeableImageView image;

  /**
   * Unlike the other fields, errorState holds a nested ProgressBinding rather than a single view.
   */
  @NonNull public final ProgressBinding errorState;

  @NonNull public final AppCompatTextView title;

  @NonNull public final WebView webView;

  // Names other callers read; each holds the same view as the constructor argument named in it.
  @NonNull
  public final WebView wvConfirmPayment;

  public WebViewItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView icon,
      @NonNull ShapeableImageView image,
      @NonNull ProgressBinding errorState,
      @NonNull AppCompatTextView title,
      @NonNull WebView webView) {
    this.rootView_ = rootView;
    this.container = container;
    this.icon = icon;
    this.image = image;
    this.errorState = errorState;
    this.title = title;
    this.webView = webView;
    // Both fields are assigned from the one webView argument, so reading either name returns the
    // same WebView instance.
    this.wvConfirmPayment = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This returns the rootView argument, not container, even though both are ConstraintLayouts.
    return rootView_;
  }
}
