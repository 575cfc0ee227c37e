/*
 * Binds the phone image preview item layout, whose root is a LinearLayout holding an
 * ImagePreviewItemNew child. inflate creates the tree and passes its root to bind. bind finds the
 * child by id, reuses the root as productPreviewLayout, and throws a NullPointerException naming
 * the id if the child is absent.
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
import ua.telviro.ui.view.ImagePreviewItemNew;

public final class ItemImagePreviewNewPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImagePreviewItemNew productItemImagePreviewView;

  /**
   * Holds the same object as the root, taken by cast rather than by id lookup.
   */
  @NonNull
  public final LinearLayout productPreviewLayout;

  private ItemImagePreviewNewPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImagePreviewItemNew productItemImagePreviewView,
      @NonNull LinearLayout productPreviewLayout) {
    this.rootView = rootView;
    this.productItemImagePreviewView = productItemImagePreviewView;
    this.productPreviewLayout = productPreviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePreviewNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePreviewNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. The root is added here only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_image_preview_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreviewNewPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With a single required child, a failure always names product_item_image_preview_view.
    missingId: {
      id = R.id.product_item_image_preview_view;
      ImagePreviewItemNew productItemImagePreviewView = ViewBindings.findChildViewById(rootView, id);
      if (productItemImagePreviewView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after the child was already found.
      LinearLayout productPreviewLayout = (LinearLayout) rootView;

      return new ItemImagePreviewNewPhoneBinding((LinearLayout) rootView,
          productItemImagePreviewView, productPreviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
