/*
 * Wraps the condition_item layout, whose root is itself an MKTextView with no child views, so bind
 * has nothing to look up and only checks and casts the root.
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

public final class ConditionItemBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  private ConditionItemBinding(@NonNull MKTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView, before the cast; a root that is not
    // an MKTextView instead fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConditionItemBinding((MKTextView) rootView);
  }
}
