/*
 * Binds the advantage_subitem layout, which is a single MKTextView with no children to look up.
 * inflate builds it and bind only casts the root and wraps it.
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

public final class AdvantageSubitemBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  private AdvantageSubitemBinding(@NonNull MKTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvantageSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvantageSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is bound as returned, so attaching to parent happens separately below.
    View root = inflater.inflate(R.layout.advantage_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvantageSubitemBinding bind(@NonNull View rootView) {
    // A cast lets null through, so without this check bind would return a binding holding a null
    // root; the check fails early with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdvantageSubitemBinding((MKTextView) rootView);
  }
}
