/*
 * Holds typed references to the views of the item_order_payment_datails layout, whose root is a
 * StatusView. inflate builds the layout, optionally adds it to a parent, and then calls bind. bind
 * checks eight required children one at a time and stops at the first one that is missing. The
 * public fields give callers direct access to the status text, the status icons, the created-at
 * text and the cancel button, with no findViewById calls. Once built, the holder never changes
 * which views it refers to.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.orders.details.StatusView;
import ua.telviro.ui.view.MKTextView;

public final class ItemOrderPaymentDatailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as StatusView so callers can use that
   * class's own methods.
   */
  @NonNull
  private final StatusView rootView;

  @NonNull
  public final MKTextView cancelOrderBtn;

  @NonNull
  public final MKTextView createdAt;

  @NonNull
  public final ImageView expandProlongView;

  @NonNull
  public final LinearLayout orderStatusContainer;

  @NonNull
  public final ImageView orderStatusDone;

  @NonNull
  public final MKTextView orderStatusFuture;

  @NonNull
  public final MKTextView orderStatusText;

  @NonNull
  public final RelativeLayout statusIconLayout;

  private ItemOrderPaymentDatailsBinding(@NonNull StatusView rootView,
      @NonNull MKTextView cancelOrderBtn, @NonNull MKTextView createdAt,
      @NonNull ImageView expandProlongView, @NonNull LinearLayout orderStatusContainer,
      @NonNull ImageView orderStatusDone, @NonNull MKTextView orderStatusFuture,
      @NonNull MKTextView orderStatusText, @NonNull RelativeLayout statusIconLayout) {
    this.rootView = rootView;
    this.cancelOrderBtn = cancelOrderBtn;
    this.createdAt = createdAt;
    this.expandProlongView = expandProlongView;
    this.orderStatusContainer = orderStatusContainer;
    this.orderStatusDone = orderStatusDone;
    this.orderStatusFuture = orderStatusFuture;
    this.orderStatusText = orderStatusText;
    this.statusIconLayout = statusIconLayout;
  }

  /**
   * Returns the StatusView that bind received, not a copy.
   */
  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPaymentDatailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that will be added to a container later by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPaymentDatailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching
    // happens separately so bind always receives the inflated root itself. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_order_payment_datails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs first, a missing child view throws only after the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderPaymentDatailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives one shared exit for every missing view. For example, if
    // cancel_order_btn and created_at are found but expand_prolong_view is not, id still holds
    // expand_prolong_view when control leaves the block.
    missingId: {
      id = R.id.cancel_order_btn;
      // The lookup searches the root's descendants rather than the root itself, and its generic
      // return type lets the result be assigned straight to MKTextView.
      MKTextView cancelOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderBtn == null) {
        break missingId;
      }

      id = R.id.created_at;
      MKTextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.expand_prolong_view;
      ImageView expandProlongView = ViewBindings.findChildViewById(rootView, id);
      if (expandProlongView == null) {
        break missingId;
      }

      id = R.id.order_status_container;
      LinearLayout orderStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusContainer == null) {
        break missingId;
      }

      id = R.id.order_status_done;
      ImageView orderStatusDone = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusDone == null) {
        break missingId;
      }

      id = R.id.order_status_future;
      MKTextView orderStatusFuture = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusFuture == null) {
        break missingId;
      }

      id = R.id.order_status_text;
      MKTextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      // This is the last check; a holder is created only after all eight lookups return non-null.
      id = R.id.status_icon_layout;
      RelativeLayout statusIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusIconLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a StatusView, otherwise a ClassCastException
      // replaces the missing-view error.
      return new ItemOrderPaymentDatailsBinding((StatusView) rootView, cancelOrderBtn, createdAt,
          expandProlongView, orderStatusContainer, orderStatusDone, orderStatusFuture,
          orderStatusText, statusIconLayout);
    }
    // Resolves the failing id to a name such as its package, type and entry, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception instead of a null field, so each field's NonNull
    // annotation holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
