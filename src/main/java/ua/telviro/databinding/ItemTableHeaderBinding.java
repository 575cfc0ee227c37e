/*
 * Wraps the item_table_header layout in a holder that exposes its LinearLayout root and the
 * MKTextView found under android.R.id.text1. Creation flows from inflate to bind. bind rejects a
 * tree lacking that child with a NullPointerException that names the id, and rejects a root that
 * is not a LinearLayout with a ClassCastException.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ItemTableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView text1;

  private ItemTableHeaderBinding(@NonNull LinearLayout rootView, @NonNull MKTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root's layout attributes are resolved
    // against it.
    View root = inflater.inflate(R.layout.item_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableHeaderBinding bind(@NonNull View rootView) {
    MKTextView text1 = ViewBindings.findChildViewById(rootView, android.R.id.text1);
    if (text1 == null) {
      // getResourceName turns the numeric id into its package:type/name form for the error
      // message.
      String missingId = rootView.getResources().getResourceName(android.R.id.text1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTableHeaderBinding((LinearLayout) rootView, text1);
  }
}
