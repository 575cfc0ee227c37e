/*
 * Wraps an inflated order return info layout whose root is a ReturnOrderInfoView, and exposes that
 * root and its single text child as typed fields. Callers either inflate the layout through one of
 * the two inflate overloads or pass an existing view to bind. Both paths end in bind, which looks
 * up the child and throws a NullPointerException naming the id if it is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.orders.details.view.ReturnOrderInfoView;
import ua.telviro.ui.view.MKTextView;

public final class OrderReturnInfoViewBinding implements ViewBinding {
  @NonNull
  private final ReturnOrderInfoView rootView;

  @NonNull
  public final MKTextView orderReturnInfoTextView;

  @NonNull
  public final ReturnOrderInfoView returnOrderInfoLayout;

  private OrderReturnInfoViewBinding(@NonNull ReturnOrderInfoView rootView,
      @NonNull MKTextView orderReturnInfoTextView,
      @NonNull ReturnOrderInfoView returnOrderInfoLayout) {
    this.rootView = rootView;
    this.orderReturnInfoTextView = orderReturnInfoTextView;
    this.returnOrderInfoLayout = returnOrderInfoLayout;
  }

  @Override
  @NonNull
  public ReturnOrderInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReturnInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReturnInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent supply layout params to the root. The
    // explicit addView then attaches only when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.order_return_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReturnInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block lands on the throw below, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.order_return_info_text_view;
      MKTextView orderReturnInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderReturnInfoTextView == null) {
        break missingId;
      }

      // The root is reused here rather than searched for, so this field and getRoot() return the
      // same object. A root of another type throws ClassCastException.
      ReturnOrderInfoView returnOrderInfoLayout = (ReturnOrderInfoView) rootView;

      return new OrderReturnInfoViewBinding((ReturnOrderInfoView) rootView,
          orderReturnInfoTextView, returnOrderInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
