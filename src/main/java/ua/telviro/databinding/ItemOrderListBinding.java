/*
 * Holds typed references to the views of the item_order_list layout, whose root is an
 * OrderItemView. Either inflate overload builds the layout and hands its root to bind. bind looks
 * up nine required children by id in a fixed order, then either builds the holder or throws for
 * the first id it cannot find. Callers may also call bind directly on a view that is already
 * inflated. Every field is final and set once in the private constructor, so one holder always
 * refers to a single view tree.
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
import ua.telviro.ui.orders.OrderItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Typed as OrderItemView rather than View so getRoot hands back the custom item class without a
   * cast at call sites.
   */
  @NonNull
  private final OrderItemView rootView;

  @NonNull
  public final View closedState;

  @NonNull
  public final MKImageView imageProduct;

  @NonNull
  public final MKTextView orderDescrinpion;

  @NonNull
  public final MKTextView status;

  @NonNull
  public final MKTextView statusTime;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final MKTextView trackNumber;

  @NonNull
  public final MKTextView trackNumberLable;

  @NonNull
  public final MKTextView waiting;

  private ItemOrderListBinding(@NonNull OrderItemView rootView, @NonNull View closedState,
      @NonNull MKImageView imageProduct, @NonNull MKTextView orderDescrinpion,
      @NonNull MKTextView status, @NonNull MKTextView statusTime, @NonNull LinearLayout title,
      @NonNull MKTextView trackNumber, @NonNull MKTextView trackNumberLable,
      @NonNull MKTextView waiting) {
    this.rootView = rootView;
    this.closedState = closedState;
    this.imageProduct = imageProduct;
    this.orderDescrinpion = orderDescrinpion;
    this.status = status;
    this.statusTime = statusTime;
    this.title = title;
    this.trackNumber = trackNumber;
    this.trackNumberLable = trackNumberLable;
    this.waiting = waiting;
  }

  /**
   * Narrows the ViewBinding return type to OrderItemView; the value is the same view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public OrderItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params; attachToRoot stays
    // false, and any attaching is done by addView below. When attachToParent is true the parent
    // must be non-null, or the addView call fails.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the root has already been attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup and breaks out on a miss, so after the block id
    // holds exactly the id that failed. For example, with closed_state present and image_product
    // absent, the error names image_product and no later id is tried.
    missingId: {
      id = R.id.closed_state;
      // ViewBindings.findChildViewById searches below rootView, so the root's own id never
      // satisfies a lookup.
      View closedState = ViewBindings.findChildViewById(rootView, id);
      if (closedState == null) {
        break missingId;
      }

      id = R.id.image_product;
      MKImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.order_descrinpion;
      MKTextView orderDescrinpion = ViewBindings.findChildViewById(rootView, id);
      if (orderDescrinpion == null) {
        break missingId;
      }

      id = R.id.status;
      MKTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_time;
      MKTextView statusTime = ViewBindings.findChildViewById(rootView, id);
      if (statusTime == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track_number;
      MKTextView trackNumber = ViewBindings.findChildViewById(rootView, id);
      if (trackNumber == null) {
        break missingId;
      }

      id = R.id.track_number_lable;
      MKTextView trackNumberLable = ViewBindings.findChildViewById(rootView, id);
      if (trackNumberLable == null) {
        break missingId;
      }

      id = R.id.waiting;
      MKTextView waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      // The cast requires the layout root to be an OrderItemView; any other root type throws
      // ClassCastException here even when all nine ids are found.
      return new ItemOrderListBinding((OrderItemView) rootView, closedState, imageProduct,
          orderDescrinpion, status, statusTime, title, trackNumber, trackNumberLable, waiting);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
