/*
 * Binds R.layout.item_product_info_feature_item, a FrameLayout root with two required descendants,
 * a divider and a text view. bind looks them up in order, divider first, and throws with the first
 * missing view's resource name. Otherwise it casts the root and builds the binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ItemProductInfoFeatureItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The divider is itself a FrameLayout, so container members are reachable on it without a cast.
   */
  @NonNull
  public final FrameLayout itemProductInfoFeatureItemDivider;

  @NonNull
  public final MKTextView itemProductInfoFeatureItemText;

  private ItemProductInfoFeatureItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemProductInfoFeatureItemDivider,
      @NonNull MKTextView itemProductInfoFeatureItemText) {
    this.rootView = rootView;
    this.itemProductInfoFeatureItemDivider = itemProductInfoFeatureItemDivider;
    this.itemProductInfoFeatureItemText = itemProductInfoFeatureItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout root is returned; a true attachToParent needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_product_info_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoFeatureItemBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the error path can name the view that broke out.
    int id;
    missingId: {
      id = R.id.item_product_info_feature_item_divider;
      FrameLayout itemProductInfoFeatureItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemProductInfoFeatureItemDivider == null) {
        break missingId;
      }

      id = R.id.item_product_info_feature_item_text;
      MKTextView itemProductInfoFeatureItemText = ViewBindings.findChildViewById(rootView, id);
      if (itemProductInfoFeatureItemText == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemProductInfoFeatureItemBinding((FrameLayout) rootView,
          itemProductInfoFeatureItemDivider, itemProductInfoFeatureItemText);
    }
    // Example: when both children are absent, only the divider is reported, since its lookup runs
    // first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
