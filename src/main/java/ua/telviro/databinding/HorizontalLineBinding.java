/*
 * Binds a layout made of one plain View, which serves as both the root and the topLine field.
 * inflate builds R.layout.horizontal_line, and bind only rejects null, with no cast, so any View
 * type is accepted.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class HorizontalLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View topLine;

  private HorizontalLineBinding(@NonNull View rootView, @NonNull View topLine) {
    this.rootView = rootView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching needs a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLineBinding bind(@NonNull View rootView) {
    // No cast is involved, so without this check a null root would give a binding with null
    // fields; instead it throws with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View topLine = rootView;

    return new HorizontalLineBinding(rootView, topLine);
  }
}
