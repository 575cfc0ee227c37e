/*
 * Wraps the delivery-address layout, whose root is a LinearLayout, giving typed access to its
 * address text, its delivery-type image and its edit icon. The inflate overloads inflate the
 * layout and pass the root to bind, which looks up those three children in order and throws,
 * naming the absent ID, if one is missing. The root is also exposed under its own ID as
 * warehouseView.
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
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class WarehouseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView deliveryAddressTextView;

  @NonNull
  public final MKImageView deliveryTypeImageView;

  @NonNull
  public final MKImageView editAddress;

  /**
   * The same object as the root, exposed under the root's own ID.
   */
  @NonNull
  public final LinearLayout warehouseView;

  private WarehouseViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView deliveryAddressTextView, @NonNull MKImageView deliveryTypeImageView,
      @NonNull MKImageView editAddress, @NonNull LinearLayout warehouseView) {
    this.rootView = rootView;
    this.deliveryAddressTextView = deliveryAddressTextView;
    this.deliveryTypeImageView = deliveryTypeImageView;
    this.editAddress = editAddress;
    this.warehouseView = warehouseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.warehouse_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup so that breaking out leaves it set to the ID that was not
    // found.
    missingId: {
      id = R.id.delivery_address_text_view;
      MKTextView deliveryAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTextView == null) {
        break missingId;
      }

      id = R.id.delivery_type_image_view;
      MKImageView deliveryTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeImageView == null) {
        break missingId;
      }

      id = R.id.edit_address;
      MKImageView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root's own ID
      // cannot be found that way; the root is cast and reused instead.
      LinearLayout warehouseView = (LinearLayout) rootView;

      return new WarehouseViewBinding((LinearLayout) rootView, deliveryAddressTextView,
          deliveryTypeImageView, editAddress, warehouseView);
    }
    // Only a break reaches this line; the failed ID is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
