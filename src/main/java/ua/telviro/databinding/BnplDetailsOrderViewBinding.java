/*
 * Binds the bnpl_details_order_view layout to its BnplDetailsOrderView root and four children: two
 * text views, a RelativeLayout and a RecyclerView. Each inflate call builds the tree, attaches it
 * to the parent only on request, and passes it to bind, which checks the ids in order and throws
 * NullPointerException naming the first one absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.bnpl.profile.details.view.BnplDetailsOrderView;
import ua.telviro.ui.view.MKTextView;

public final class BnplDetailsOrderViewBinding implements ViewBinding {
  @NonNull
  private final BnplDetailsOrderView rootView;

  @NonNull
  public final MKTextView orderNumber;

  @NonNull
  public final MKTextView orderTitle;

  @NonNull
  public final RelativeLayout orderTitleView;

  /**
   * Only the RecyclerView is handed over; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView ordersInfoRecyclerView;

  private BnplDetailsOrderViewBinding(@NonNull BnplDetailsOrderView rootView,
      @NonNull MKTextView orderNumber, @NonNull MKTextView orderTitle,
      @NonNull RelativeLayout orderTitleView, @NonNull RecyclerView ordersInfoRecyclerView) {
    this.rootView = rootView;
    this.orderNumber = orderNumber;
    this.orderTitle = orderTitle;
    this.orderTitleView = orderTitleView;
    this.ordersInfoRecyclerView = ordersInfoRecyclerView;
  }

  @Override
  @NonNull
  public BnplDetailsOrderView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplDetailsOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplDetailsOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the parent shapes the layout params but
    // does not yet hold the view.
    View root = inflater.inflate(R.layout.bnpl_details_order_view, parent, false);
    // With attachToParent true, a null parent cannot be used because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplDetailsOrderViewBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.order_number;
      MKTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_title;
      MKTextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      // Example: if order_title_view is absent, the two earlier checks pass, id stays
      // R.id.order_title_view after the break, and the message carries its resource name.
      id = R.id.order_title_view;
      RelativeLayout orderTitleView = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleView == null) {
        break missingId;
      }

      id = R.id.orders_info_recycler_view;
      RecyclerView ordersInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersInfoRecyclerView == null) {
        break missingId;
      }

      // A root that is not a BnplDetailsOrderView throws ClassCastException here, after all four
      // lookups have succeeded.
      return new BnplDetailsOrderViewBinding((BnplDetailsOrderView) rootView, orderNumber, orderTitle,
          orderTitleView, ordersInfoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
