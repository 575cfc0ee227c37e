/*
 * Binds the order_cancel_view layout, whose root is an OrderCancelView containing a cancel
 * LinearLayout, an error view, a RelativeLayout, a progress view, a reasons RecyclerView and a
 * title text. bind looks up five children by id in order and reuses the root as orderCancelView.
 * The first absent id is reported in a NullPointerException; otherwise bind returns a binding
 * whose getRoot and orderCancelView are the same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.orders.details.OrderCancelView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.view.WhiteErrorView;

public final class OrderCancelViewBinding implements ViewBinding {
  @NonNull
  private final OrderCancelView rootView;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final WhiteErrorView errorView;

  @NonNull
  public final RelativeLayout orderCancelLayout;

  /**
   * Same object as rootView, exposed under its own field; it is not found by id.
   */
  @NonNull
  public final OrderCancelView orderCancelView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView reasons;

  @NonNull
  public final MKTextView title;

  private OrderCancelViewBinding(@NonNull OrderCancelView rootView, @NonNull LinearLayout cancel,
      @NonNull WhiteErrorView errorView, @NonNull RelativeLayout orderCancelLayout,
      @NonNull OrderCancelView orderCancelView, @NonNull ProgressView progressView,
      @NonNull RecyclerView reasons, @NonNull MKTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.errorView = errorView;
    this.orderCancelLayout = orderCancelLayout;
    this.orderCancelView = orderCancelView;
    this.progressView = progressView;
    this.reasons = reasons;
    this.title = title;
  }

  @Override
  @NonNull
  public OrderCancelView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_cancel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaks leave id at the failing lookup; only a full set of children reaches the return
    // inside.
    missingId: {
      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.error_view;
      WhiteErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.order_cancel_layout;
      RelativeLayout orderCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelLayout == null) {
        break missingId;
      }

      // This is the root itself, so no id is set and no lookup happens; a root that is not an
      // OrderCancelView throws ClassCastException here, before progress_view is checked.
      OrderCancelView orderCancelView = (OrderCancelView) rootView;

      // Lookups resume after the cast, so with error_view and reasons both absent the message
      // names error_view.
      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.reasons;
      RecyclerView reasons = ViewBindings.findChildViewById(rootView, id);
      if (reasons == null) {
        break missingId;
      }

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as orderCancelView, with both cast to
      // the same type.
      return new OrderCancelViewBinding((OrderCancelView) rootView, cancel, errorView,
          orderCancelLayout, orderCancelView, progressView, reasons, title);
    }
    // Builds the message from the full resource name of id; for example, it ends in id/title when
    // only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
