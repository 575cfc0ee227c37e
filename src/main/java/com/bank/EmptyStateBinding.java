/*
 * Holds the views of a layout with a header plus title, subtitle, amount, date and status texts;
 * the constructor stores them in final fields, and getRoot returns the LinearLayout root.
 */
package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView status;

  /**
   * Five AppCompatTextView parameters sit side by side, so swapping title and subtitle, for
   * instance, compiles but shows the text in the wrong view.
   */
  public EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView amount, @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView status) {
    this.rootView = rootView;
    this.header = header;
    this.subtitle = subtitle;
    this.title = title;
    this.amount = amount;
    this.date = date;
    this.status = status;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
