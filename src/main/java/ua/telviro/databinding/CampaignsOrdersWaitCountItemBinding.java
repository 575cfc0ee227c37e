/*
 * Binds the campaigns_orders_wait_count_item layout by resolving the root OrdersCountView and one
 * text view inside it and holding both as final fields. inflate builds the tree and optionally
 * attaches it. bind then looks up the text view by id and throws a NullPointerException naming
 * that id if it is absent.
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
import ua.telviro.ui.campaigns.orders.OrdersCountView;
import ua.telviro.ui.view.MKTextView;

public final class CampaignsOrdersWaitCountItemBinding implements ViewBinding {
  @NonNull
  private final OrdersCountView rootView;

  @NonNull
  public final MKTextView campaignsOrdersWaitCountValue;

  /**
   * Same object as rootView, also available as a public field.
   */
  @NonNull
  public final OrdersCountView campaignsOrdersWaitCountView;

  private CampaignsOrdersWaitCountItemBinding(@NonNull OrdersCountView rootView,
      @NonNull MKTextView campaignsOrdersWaitCountValue,
      @NonNull OrdersCountView campaignsOrdersWaitCountView) {
    this.rootView = rootView;
    this.campaignsOrdersWaitCountValue = campaignsOrdersWaitCountValue;
    this.campaignsOrdersWaitCountView = campaignsOrdersWaitCountView;
  }

  @Override
  @NonNull
  public OrdersCountView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsOrdersWaitCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsOrdersWaitCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the OrdersCountView root that bind casts,
    // not the parent.
    View root = inflater.inflate(R.layout.campaigns_orders_wait_count_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsOrdersWaitCountItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Only one lookup can fail, so on the error path id is always
    // campaigns_orders_wait_count_value.
    missingId: {
      id = R.id.campaigns_orders_wait_count_value;
      MKTextView campaignsOrdersWaitCountValue = ViewBindings.findChildViewById(rootView, id);
      if (campaignsOrdersWaitCountValue == null) {
        break missingId;
      }

      // The root is cast rather than searched for because it is the view itself; a root of another
      // type throws ClassCastException.
      OrdersCountView campaignsOrdersWaitCountView = (OrdersCountView) rootView;

      return new CampaignsOrdersWaitCountItemBinding((OrdersCountView) rootView,
          campaignsOrdersWaitCountValue, campaignsOrdersWaitCountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
