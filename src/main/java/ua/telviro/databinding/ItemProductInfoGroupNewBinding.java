/*
 * Holds typed references to the views of the item_product_info_group_new layout, whose root is a
 * ProductInfoGroupItem. This layout adds a description, a separator and an included divider to the
 * expand icon and type label. bind looks up five children in a fixed order. For the divider, it
 * wraps the found view in its own NewProductInfoDividerBinding, so callers reach the divider's
 * children through a nested holder. Any missing child stops binding and throws with its resource
 * name.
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

public final class ItemProductInfoGroupNewBinding implements ViewBinding {
  /**
   * Has the same root type as ItemProductInfoGroupBinding, so one item class can be backed by
   * either layout.
   */
  @NonNull
  private final ProductInfoGroupItem rootView;

  @NonNull
  public final MKTextView description;

  @NonNull
  public final ImageView imageExpand;

  /**
   * A nested binding rather than a plain View, built from the view found under info_divider.
   */
  @NonNull
  public final NewProductInfoDividerBinding infoDivider;

  @NonNull
  public final View separatorView;

  @NonNull
  public final MKTextView textType;

  private ItemProductInfoGroupNewBinding(@NonNull ProductInfoGroupItem rootView,
      @NonNull MKTextView description, @NonNull ImageView imageExpand,
      @NonNull NewProductInfoDividerBinding infoDivider, @NonNull View separatorView,
      @NonNull MKTextView textType) {
    this.rootView = rootView;
    this.description = description;
    this.imageExpand = imageExpand;
    this.infoDivider = infoDivider;
    this.separatorView = separatorView;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ProductInfoGroupItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoGroupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoGroupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true, addView below attaches the root and the
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_product_info_group_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoGroupNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order description, image_expand, info_divider, separator_view, text_type;
    // for example, if only separator_view is missing, the message names separator_view.
    missingId: {
      id = R.id.description;
      MKTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_expand;
      ImageView imageExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageExpand == null) {
        break missingId;
      }

      id = R.id.info_divider;
      // Held as a plain View because it is only handed to the nested bind on the next line.
      View infoDivider = ViewBindings.findChildViewById(rootView, id);
      if (infoDivider == null) {
        break missingId;
      }
      // The nested bind runs before separator_view and text_type are checked, so the divider is
      // bound even when a later lookup then fails.
      NewProductInfoDividerBinding infoDividerBinding = NewProductInfoDividerBinding.bind(infoDivider);

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.text_type;
      MKTextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The root is cast to ProductInfoGroupItem, and the constructor receives the nested divider
      // binding, not the raw divider view.
      return new ItemProductInfoGroupNewBinding((ProductInfoGroupItem) rootView, description,
          imageExpand, infoDividerBinding, separatorView, textType);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
