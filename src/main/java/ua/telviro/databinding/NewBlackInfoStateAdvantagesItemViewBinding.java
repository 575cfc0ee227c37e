/*
 * Wraps the new_black_info_state_advantages_item_view layout, whose root is itself the only view
 * exposed. inflate builds and optionally attaches it, and bind checks the root for null and casts
 * it to MKTextView, with no child lookups.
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

public final class NewBlackInfoStateAdvantagesItemViewBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  private NewBlackInfoStateAdvantagesItemViewBinding(@NonNull MKTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBlackInfoStateAdvantagesItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBlackInfoStateAdvantagesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_black_info_state_advantages_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBlackInfoStateAdvantagesItemViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view; any class other than MKTextView throws ClassCastException.
    return new NewBlackInfoStateAdvantagesItemViewBinding((MKTextView) rootView);
  }
}
