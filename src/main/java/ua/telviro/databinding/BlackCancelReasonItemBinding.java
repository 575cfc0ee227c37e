/*
 * Wraps a layout whose root view is itself the only bound view, an MKTextView. bind does no child
 * lookup: it checks the root for null and casts it, so both fields refer to the same object.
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

public final class BlackCancelReasonItemBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView cancelReasonItem;

  private BlackCancelReasonItemBinding(@NonNull MKTextView rootView,
      @NonNull MKTextView cancelReasonItem) {
    // rootView and cancelReasonItem are assigned the same view, so changing one changes what the
    // other shows.
    this.rootView = rootView;
    this.cancelReasonItem = cancelReasonItem;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.black_cancel_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackCancelReasonItemBinding bind(@NonNull View rootView) {
    // Gives a null argument an explicit NullPointerException with the message "rootView" instead
    // of leaving the cast below to pass the null on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an MKTextView throws ClassCastException here, because the item has no
    // children to search.
    MKTextView cancelReasonItem = (MKTextView) rootView;

    return new BlackCancelReasonItemBinding((MKTextView) rootView, cancelReasonItem);
  }
}
