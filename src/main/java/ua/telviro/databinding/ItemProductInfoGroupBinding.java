/*
 * Holds typed references to the expand icon and the type label inside the item_product_info_group
 * layout, whose root is a ProductInfoGroupItem. inflate creates the layout and passes its root to
 * bind, which checks both children and either builds the holder or throws naming the missing id.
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
import ua.telviro.ui.product.pane.ProductInfoGroupItem;
import ua.telviro.ui.view.MKTextView;

public final class ItemProductInfoGroupBinding implements ViewBinding {
  /**
   * ItemProductInfoGroupNewBinding uses the same root type, so a ProductInfoGroupItem can be bound
   * through either layout's holder.
   */
  @NonNull
  private final ProductInfoGroupItem rootView;

  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final MKTextView textType;

  private ItemProductInfoGroupBinding(@NonNull ProductInfoGroupItem rootView,
      @NonNull ImageView imageExpand, @NonNull MKTextView textType) {
    this.rootView = rootView;
    this.imageExpand = imageExpand;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ProductInfoGroupItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent set to true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_product_info_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // image_expand is looked up before text_type, so if both are missing the message names
    // image_expand.
    missingId: {
      id = R.id.image_expand;
      ImageView imageExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageExpand == null) {
        break missingId;
      }

      id = R.id.text_type;
      MKTextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The cast ties this holder to a ProductInfoGroupItem root; a different root type throws
      // ClassCastException here.
      return new ItemProductInfoGroupBinding((ProductInfoGroupItem) rootView, imageExpand,
          textType);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
