/*
 * Wraps a layout made of a single MKTextView that serves as both root and button, so rootView and
 * btnGotoBlack reference the same view. bind casts the root without any child lookup, and inflate
 * builds the view and then calls bind.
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

public final class ItemProductBlackInfoChildNewBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView btnGotoBlack;

  private ItemProductBlackInfoChildNewBinding(@NonNull MKTextView rootView,
      @NonNull MKTextView btnGotoBlack) {
    this.rootView = rootView;
    this.btnGotoBlack = btnGotoBlack;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBlackInfoChildNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBlackInfoChildNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_black_info_child_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBlackInfoChildNewBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would catch a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root itself; a root of any other type throws a ClassCastException here.
    MKTextView btnGotoBlack = (MKTextView) rootView;

    return new ItemProductBlackInfoChildNewBinding((MKTextView) rootView, btnGotoBlack);
  }
}
