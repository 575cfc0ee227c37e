/*
 * Wraps a layout whose root is itself the only view, a text view, so bind has no child lookups and
 * no missing-view error. It only checks the root and casts it.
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

public final class AddPhotoEmptyViewBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  private AddPhotoEmptyViewBinding(@NonNull MKTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhotoEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPhotoEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_photo_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPhotoEmptyViewBinding bind(@NonNull View rootView) {
    // A null root fails here with an exception naming the argument. A root that is not an
    // MKTextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddPhotoEmptyViewBinding((MKTextView) rootView);
  }
}
