/*
 * Binds the delivery_item layout: a LinearLayout root with two required MKTextView children, hint
 * and lable. inflate builds the layout, optionally adds it to a parent, and delegates to bind,
 * which returns a binding only when both children are found.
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

public final class DeliveryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView hint;

  @NonNull
  public final MKTextView lable;

  private DeliveryItemBinding(@NonNull LinearLayout rootView, @NonNull MKTextView hint,
      @NonNull MKTextView lable) {
    this.rootView = rootView;
    this.hint = hint;
    this.lable = lable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.delivery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is reported after leaving the block.
    int id;
    // Trace: if hint is found but lable is not, id holds R.id.lable at the break and the message
    // names it; if hint is missing, lable is never looked up.
    missingId: {
      id = R.id.hint;
      MKTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.lable;
      MKTextView lable = ViewBindings.findChildViewById(rootView, id);
      if (lable == null) {
        break missingId;
      }

      return new DeliveryItemBinding((LinearLayout) rootView, hint, lable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
