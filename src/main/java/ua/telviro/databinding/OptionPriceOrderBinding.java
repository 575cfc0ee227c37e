/*
 * Binds a layout consisting of one MKTextView, exposing it both as the root and as textItem
 * without any lookups by ID.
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

public final class OptionPriceOrderBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView textItem;

  private OptionPriceOrderBinding(@NonNull MKTextView rootView, @NonNull MKTextView textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionPriceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionPriceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching happens only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.option_price_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionPriceOrderBinding bind(@NonNull View rootView) {
    // Beyond this null check, only the cast below validates the view: anything that is not an
    // MKTextView fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textItem is the root itself, so textItem and getRoot() always hold the same object.
    MKTextView textItem = (MKTextView) rootView;

    return new OptionPriceOrderBinding((MKTextView) rootView, textItem);
  }
}
