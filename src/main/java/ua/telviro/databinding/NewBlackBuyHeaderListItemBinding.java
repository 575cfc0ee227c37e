/*
 * Wraps a layout whose root is itself a single MKTextView, so the binding holds one view under two
 * names: rootView and tabText are the same object. Both inflate overloads end in bind, which
 * checks the root and casts it without any child lookup.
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

public final class NewBlackBuyHeaderListItemBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView tabText;

  private NewBlackBuyHeaderListItemBinding(@NonNull MKTextView rootView,
      @NonNull MKTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBlackBuyHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBlackBuyHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_black_buy_header_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBlackBuyHeaderListItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is the only input rejected by
    // name; any root that is not an MKTextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabText is the root, not a child, so changes made through either field affect the same view.
    MKTextView tabText = (MKTextView) rootView;

    return new NewBlackBuyHeaderListItemBinding((MKTextView) rootView, tabText);
  }
}
