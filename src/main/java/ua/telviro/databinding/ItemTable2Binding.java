/*
 * Gives typed access to the item_table2 layout, whose LinearLayout root contains one MKTextView
 * with the framework id android.R.id.text1. Both inflate overloads funnel into bind, the single
 * place where the child is looked up and the root is cast. A view inflated by other means can be
 * wrapped the same way.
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

public final class ItemTable2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView text1;

  private ItemTable2Binding(@NonNull LinearLayout rootView, @NonNull MKTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTable2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTable2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attachment is done by addView only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_table2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTable2Binding bind(@NonNull View rootView) {
    MKTextView text1 = ViewBindings.findChildViewById(rootView, android.R.id.text1);
    if (text1 == null) {
      // The message reports the full resource name of android.R.id.text1 rather than a bare
      // integer.
      String missingId = rootView.getResources().getResourceName(android.R.id.text1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTable2Binding((LinearLayout) rootView, text1);
  }
}
