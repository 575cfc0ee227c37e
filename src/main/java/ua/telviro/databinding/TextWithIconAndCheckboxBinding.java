/*
 * Binds R.layout.text_with_icon_and_checkbox, whose root view is a single MKTextView exposed as
 * both getRoot and text. There are no child ids to look up, so bind only checks for null and
 * casts.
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

public final class TextWithIconAndCheckboxBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView text;

  private TextWithIconAndCheckboxBinding(@NonNull MKTextView rootView, @NonNull MKTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextWithIconAndCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextWithIconAndCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated view itself; addView then attaches it only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.text_with_icon_and_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextWithIconAndCheckboxBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming the parameter before the cast
    // runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MKTextView text = (MKTextView) rootView;

    return new TextWithIconAndCheckboxBinding((MKTextView) rootView, text);
  }
}
