/*
 * Binds the order_cancel_reason_item layout, whose root is a ReasonCancelItem holding a check
 * ImageView and a name MKTextView. bind looks up check, then name, and either builds the binding
 * or throws, naming the id it failed on; inflate only creates the tree and delegates to bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.orders.details.ReasonCancelItem;
import ua.telviro.ui.view.MKTextView;

public final class OrderCancelReasonItemBinding implements ViewBinding {
  @NonNull
  private final ReasonCancelItem rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final MKTextView name;

  private OrderCancelReasonItemBinding(@NonNull ReasonCancelItem rootView, @NonNull ImageView check,
      @NonNull MKTextView name) {
    this.rootView = rootView;
    this.check = check;
    this.name = name;
  }

  @Override
  @NonNull
  public ReasonCancelItem getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_cancel_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelReasonItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id at the lookup that failed; returning from inside skips the throw
    // below.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // Checked after check, so when both views are absent the error names check.
      id = R.id.name;
      MKTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ReasonCancelItem, even when both children
      // were found.
      return new OrderCancelReasonItemBinding((ReasonCancelItem) rootView, check, name);
    }
    // Only reached by a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
