/*
 * Binds R.layout.textview_with_radio, a layout made of one MKTextView. bind wraps that view as
 * both root and text, and inflate feeds it a freshly inflated one.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class TextviewWithRadioBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView text;

  private TextviewWithRadioBinding(@NonNull MKTextView rootView, @NonNull MKTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewWithRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewWithRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new MKTextView without attaching it; with attachToParent true, a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.textview_with_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewWithRadioBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an MKTextView throws ClassCastException; nothing searches for a child id.
    MKTextView text = (MKTextView) rootView;

    return new TextviewWithRadioBinding((MKTextView) rootView, text);
  }
}
