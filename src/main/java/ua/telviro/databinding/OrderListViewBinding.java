/*
 * Binds the order list layout to typed view references. `inflate` builds the view tree from
 * `R.layout.order_list_view` and passes its root to `bind`. `bind` looks up each required child by
 * id and returns a binding holding all of them, or throws an exception naming the first id it
 * could not find. The root is itself an `OrdersView`, so `getRoot()` and `orderListView` return
 * the same object. The list, the empty-state widgets, the error view and the refresh container are
 * reached through public final fields that the private constructor sets once.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import ua.telviro.R;
import ua.telviro.ui.orders.OrdersView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.WhiteErrorView;

public final class OrderListViewBinding implements ViewBinding {
  /**
   * Returned by `getRoot()` with its `OrdersView` type; it is the same reference as
   * `orderListView`.
   */
  @NonNull
  private final OrdersView rootView;

  @NonNull
  public final LinearLayout emptyOrdersContent;

  @NonNull
  public final MKTextView emptyOrdersDescription;

  @NonNull
  public final MKButton emptyOrdersGotoButton;

  @NonNull
  public final MKTextView emptyOrdersLabel;

  @NonNull
  public final FrameLayout emptyOrdersLayout;

  @NonNull
  public final WhiteErrorView errorView;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final DynamicListView listOrders;

  /**
   * Set by casting the root in `bind` rather than by an id lookup, so it cannot differ from
   * `getRoot()`.
   */
  @NonNull
  public final OrdersView orderListView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private OrderListViewBinding(@NonNull OrdersView rootView,
      @NonNull LinearLayout emptyOrdersContent, @NonNull MKTextView emptyOrdersDescription,
      @NonNull MKButton emptyOrdersGotoButton, @NonNull MKTextView emptyOrdersLabel,
      @NonNull FrameLayout emptyOrdersLayout, @NonNull WhiteErrorView errorView,
      @NonNull ImageView imageUp, @NonNull DynamicListView listOrders,
      @NonNull OrdersView orderListView, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.emptyOrdersContent = emptyOrdersContent;
    this.emptyOrdersDescription = emptyOrdersDescription;
    this.emptyOrdersGotoButton = emptyOrdersGotoButton;
    this.emptyOrdersLabel = emptyOrdersLabel;
    this.emptyOrdersLayout = emptyOrdersLayout;
    this.errorView = errorView;
    this.imageUp = imageUp;
    this.listOrders = listOrders;
    this.orderListView = orderListView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public OrdersView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attachToRoot set to false lets the inflater create layout params for
    // that parent while the add is left to the check below. When `attachToParent` is true,
    // `parent` must be non-null because `addView` is called on it.
    View root = inflater.inflate(R.layout.order_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` runs after any add, so the same lookups happen whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static OrderListViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // `id` is reassigned before every lookup, so after a break it holds the id that failed. For
    // example, if both `empty_orders_content` and `error_view` are absent, the first check breaks
    // and the message names `empty_orders_content`.
    missingId: {
      id = R.id.empty_orders_content;
      // `findChildViewById` searches the descendants of `rootView` and yields null when no view
      // has the id. The fixed order of these checks decides which missing id gets reported.
      LinearLayout emptyOrdersContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersContent == null) {
        break missingId;
      }

      id = R.id.empty_orders_description;
      MKTextView emptyOrdersDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersDescription == null) {
        break missingId;
      }

      id = R.id.empty_orders_goto_button;
      MKButton emptyOrdersGotoButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersGotoButton == null) {
        break missingId;
      }

      id = R.id.empty_orders_label;
      MKTextView emptyOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersLabel == null) {
        break missingId;
      }

      id = R.id.empty_orders_layout;
      FrameLayout emptyOrdersLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      WhiteErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.image_up;
      ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUp == null) {
        break missingId;
      }

      id = R.id.list_orders;
      DynamicListView listOrders = ViewBindings.findChildViewById(rootView, id);
      if (listOrders == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not an `OrdersView` fails here with a
      // `ClassCastException` instead of the missing-view error, and only after every earlier
      // lookup has passed.
      OrdersView orderListView = (OrdersView) rootView;

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      return new OrderListViewBinding((OrdersView) rootView, emptyOrdersContent,
          emptyOrdersDescription, emptyOrdersGotoButton, emptyOrdersLabel, emptyOrdersLayout,
          errorView, imageUp, listOrders, orderListView, swipeToRefresh);
    }
    // `getResourceName` turns the numeric id into its package:type/name text, so the message shows
    // a readable resource name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
